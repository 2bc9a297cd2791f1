/*
 * Starts an embedded Jetty server on the webapp directory with annotation scanning, requests
 * /simple over HTTP and expects the first response line to read true, stopping the server even
 * when the check fails.
 */
package sample;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.junit.Test;

public class SimpleClientServletTest {

	@Test
	public void answersWhetherTheDictionaryKnowsOsgi() throws Exception {
		// Port 0 lets the operating system choose a free port, which is read back from the first
		// connector once the server has started.
		Server server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setConfigurations(new Configuration[] {new WebInfConfiguration(), new EnvConfiguration(),
				new PlusConfiguration(), new AnnotationConfiguration()});
		// Puts compiled main classes on the webapp classpath so the annotated servlets there can
		// be found and loaded.
		webapp.setExtraClasspath("target/classes");
		server.setHandler(webapp);
		server.start();
		try {
			int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			try (Scanner in = new Scanner(new URL("http://localhost:" + port + "/simple").openStream())) {
				assertEquals("true", in.nextLine());
			}
		} finally {
			server.stop();
		}
	}
}
