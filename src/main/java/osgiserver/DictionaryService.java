/*
 * Contract for asking whether a single word belongs to a dictionary.
 */
package osgiserver;

public interface DictionaryService {
	boolean check(String word);
}
