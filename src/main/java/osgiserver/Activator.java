/*
 * Registers a dictionary service at bundle start, whose words come from the comma-separated
 * dictionary.words framework property.
 */
package osgiserver;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	public void start(BundleContext context) {
		final String[] words = context.getProperty("dictionary.words").split(",");
		context.registerService(DictionaryService.class.getName(), new DictionaryService() {
			public boolean check(String word) {
				for (String w : words) {
					// Linear scan that ignores case but not spaces, so the entry " osgi" from "a,
					// osgi" never matches "osgi".
					if (w.equalsIgnoreCase(word)) {
						return true;
					}
				}
				return false;
			}
		}, null);
	}

	public void stop(BundleContext context) {
	}
}
