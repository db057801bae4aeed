/*
 * Starts an embedded Jetty server with the webapp under the /axis context and points a client port
 * at its JAEBIWS service. One test then runs a session end to end: login, a select by id, the
 * users list, a request under another session id, and logout, checking each reply by a substring.
 */
package org.vallenix.client.ws;

import static org.junit.Assert.assertTrue;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client library against the webapp of src/main/webapp, served on a free local port; needs
 * the database of schema.sql.
 */
public class JAEBIWSClientTest {

    private static Server server;
    private static JAEBIWSSEI port;

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 lets the operating system choose a free port; the real one is read after start.
        server = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/axis");
        // Parent-first loading makes the webapp use the classes already on the test class path.
        webapp.setParentLoaderPriority(true);
        server.setHandler(webapp);
        server.start();
        // The local port is known only after start has bound the connector.
        int localPort = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        port = new JAEBIWS_Impl("http://localhost:" + localPort + "/axis/services/JAEBIWS").getJAEBIWSSEIPort();
    }

    @AfterClass
    public static void stopService() throws Exception {
        server.stop();
    }

    @Test
    public void loginRequestAndLogoutComeBackAsTheServiceAnswers() throws Exception {
        int sessionId = port.login("client", "web");
        String response = port.executeRequest(sessionId, "<xrequest xmlns='http://xml.netbeans.org/examples/targetNS' "
                + "type='select'><table>tabella001</table><where><column name='id'>2</column></where></xrequest>");
        assertTrue(response, response.contains("<column name=\"nome\" type=\"chars\">secondo</column>"));
        assertTrue(port.getUsersList().contains("] - client\n"));
        // The request body does not matter here; the check relies on sessionId + 1 matching no
        // logged-in session.
        assertTrue(port.executeRequest(sessionId + 1, "<xrequest/>").contains("Received a Wrong Session ID"));
        assertTrue(port.logout(sessionId).contains("<message result=\"ok\">Logged Out. Bye from VALLENIX Server."));
    }
}
