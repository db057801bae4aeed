/*
 * Runs the web service end to end through login, executeRequest, getUsersNumber, getUsersList and
 * logout, and checks substrings of the XML answers rather than whole documents. Each test gets a
 * fresh service and a session from login, and the id-900 row is deleted both before and after, so
 * the insert, update and delete tests start without it. The select tests rely on an existing row
 * with id 1, "primo" and 1.5.
 */
package org.vallenix.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the web service, called on JAEBIWSImpl as Axis calls them; needs the database of
 * schema.sql. Rows with id 900 are the tests' own.
 */
public class JAEBIWSImplTest {

    /**
     * The prefix stops at "type=", so every caller's text must begin with the quoted type value
     * and the '>' that closes the xrequest tag; request() appends the end tag.
     */
    private static final String REQUEST = "<xrequest xmlns='http://xml.netbeans.org/examples/targetNS' type=";
    private static final String ROW_900 = "<where><column name='id'>900</column></where>";

    /**
     * A new instance per test, with the session id login returned for "mario"; -1 from login means
     * refused.
     */
    private JAEBIWSImpl service;
    private int sessionId;

    @Before
    public void login() {
        service = new JAEBIWSImpl();
        sessionId = service.login("mario", "web");
        // getLastError is passed as the assertion message, so a refused login reports its reason.
        assertTrue(service.getLastError(), sessionId != -1);
        // Deleting first means a run that stopped before cleanUp cannot leave row 900 behind for
        // the next test.
        request("'delete'><table>tabella001</table>" + ROW_900);
    }

    @After
    public void cleanUp() {
        request("'delete'><table>tabella001</table>" + ROW_900);
    }

    private String request(String rest) {
        return service.executeRequest(sessionId, REQUEST + rest + "</xrequest>");
    }

    /**
     * Only id, nome and prezzo are given, so the later selects expect data to come back as the
     * text NULL.
     */
    private String insert900() {
        return request("'insert'><table>tabella001</table><columns><column name='id'>900</column>"
                + "<column name='nome'>novecento</column><column name='prezzo'>9.5</column></columns>");
    }

    private String select900() {
        return request("'select'><table>tabella001</table>" + ROW_900);
    }

    @Test
    public void loginRefusesANickAlreadySignedIn() {
        // The same nick is refused even with a different second argument, the count stays at 1,
        // and a different nick is still accepted.
        assertEquals(-1, service.login("mario", "swing"));
        assertTrue(service.getLastError().contains("Unable to Register User"));
        assertEquals(1, service.getUsersNumber());
        assertTrue(service.login("luigi", "swing") != -1);
    }

    @Test
    public void selectReadsTheRequestedColumnsOfTheMatchingRows() {
        String response = request("'select'><table>tabella001</table><columns><column name='nome'/>"
                + "<column name='prezzo'/></columns><where><column name='id'>1</column></where>");
        // Each answered column carries a type: nome as chars, prezzo as float.
        assertTrue(response, response.contains("<rowset><row><column name=\"nome\" type=\"chars\">primo</column>"
                + "<column name=\"prezzo\" type=\"float\">1.5</column></row></rowset>"));
    }

    @Test
    public void insertAddsARow() {
        // The insert answer says "ROW" while update and delete say "ROWS"; the assertions match
        // the exact text.
        assertTrue(insert900().contains("<message result=\"ok\">INSERT #1 ROW</message>"));
        String row = select900();
        assertTrue(row, row.contains("<column name=\"id\" type=\"int\">900</column>"
                + "<column name=\"nome\" type=\"chars\">novecento</column>"
                + "<column name=\"prezzo\" type=\"float\">9.5</column><column name=\"data\" type=\"chars\">NULL</column>"));
    }

    @Test
    public void updateChangesTheMatchingRows() {
        insert900();
        // Only nome and data are set, so prezzo must keep the 9.5 written by insert900.
        String response = request("'update'><table>tabella001</table><columns><column name='nome'>cambiato</column>"
                + "<column name='data'>2007-05-06</column></columns>" + ROW_900);
        assertTrue(response, response.contains("<message result=\"ok\">UPDATE #1 ROWS</message>"));
        String row = select900();
        assertTrue(row, row.contains("<column name=\"nome\" type=\"chars\">cambiato</column>"
                + "<column name=\"prezzo\" type=\"float\">9.5</column><column name=\"data\" type=\"chars\">2007-05-06</column>"));
    }

    @Test
    public void deleteRemovesTheMatchingRows() {
        insert900();
        assertTrue(request("'delete'><table>tabella001</table>" + ROW_900)
                .contains("<message result=\"ok\">DELETE #1 ROWS</message>"));
        // A select that matches nothing answers with an empty rowset element.
        assertTrue(select900().contains("<rowset/>"));
    }

    @Test
    public void aRequestWithoutColumnsToWriteIsRefused() {
        // An insert with a table but no columns is answered as an error in the submitted data.
        String response = request("'insert'><table>tabella001</table>");
        assertTrue(response, response.contains("<message result=\"error\">Error in Submitted Data - "));
    }

    @Test
    public void aDatabaseErrorIsAnswered() {
        // A missing table is reported as a back-end error that carries the database's own message
        // naming the table.
        String response = request("'select'><table>nosuchtable</table>");
        assertTrue(response, response.contains("<message result=\"error\">BackEnd Error - "));
        assertTrue(response, response.contains("\"nosuchtable\" does not exist"));
    }

    @Test
    public void aWrongSessionIdIsAnswered() {
        // sessionId + 1 is an id other than the one this test's login issued.
        String response = service.executeRequest(sessionId + 1, REQUEST + "'select'><table>tabella001</table></xrequest>");
        assertTrue(response, response.contains("Received a Wrong Session ID"));
    }

    @Test
    public void brokenXmlAndUnknownTypesAreServiceErrors() {
        // Broken XML and an unknown type both give the same generic answer; the cause shows only
        // through getLastError.
        assertTrue(service.executeRequest(sessionId, "<xrequest broken").contains("Error during Service Execution."));
        assertTrue(service.getLastError(), service.getLastError().contains("SAXParseException"));
        assertTrue(request("'drop'><table>tabella001</table>").contains("Error during Service Execution."));
        assertTrue(service.getLastError(), service.getLastError().contains("\"/xrequest/@type\" unknown"));
    }

    @Test
    public void requestsAtTheSameTimeAreAllAnswered() throws InterruptedException {
        // A one-element final array lets the anonymous threads record a failing response or
        // exception; it stays null if all 200 requests (4 threads times 50) succeed.
        final String[] wrong = new String[1];
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread() {
                public void run() {
                    for (int i = 0; i < 50; i++) {
                        try {
                            String response = request("'select'><table>tabella001</table>"
                                    + "<where><column name='id'>1</column></where>");
                            // Checking for the row's nome value catches an answer that was
                            // replaced by an error or by another request's result.
                            if (response.indexOf(">primo<") < 0)
                                wrong[0] = response;
                        } catch (RuntimeException e) {
                            wrong[0] = e.toString();
                        }
                    }
                }
            };
            threads[t].start();
        }
        // Every thread is joined before the check, so all requests have finished.
        for (int t = 0; t < threads.length; t++)
            threads[t].join();
        assertNull(wrong[0], wrong[0]);
    }

    @Test
    public void usersListAndLogout() {
        int other = service.login("luigi", "swing");
        assertEquals(2, service.getUsersNumber());
        String list = service.getUsersList();
        // Each entry of the list ends with "] - " followed by the nick and a newline.
        assertTrue(list, list.contains("] - mario\n") && list.contains("] - luigi\n"));

        // After logout the count drops back to 1, luigi is gone from the list, and its old session
        // id is refused.
        assertTrue(service.logout(other).contains("<message result=\"ok\">Logged Out. Bye from VALLENIX Server."));
        assertEquals(1, service.getUsersNumber());
        assertTrue(service.getUsersList().indexOf("luigi") < 0);
        assertTrue(service.executeRequest(other, REQUEST + "'select'><table>tabella001</table></xrequest>")
                .contains("Received a Wrong Session ID"));
    }
}
