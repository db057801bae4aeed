/*
 * Drives one request through VALLENIXServer. It authenticates the nick "Mario" and registers that
 * session with the server under the type "jsp". It then sends a small XML select request for the
 * table tabella001 with the same session. Finally it prints the response, the working directory
 * and the session hash code.
 */
package org.vallenix.test.server.core;

import org.vallenix.server.VALLENIXServer;
import org.vallenix.server.auth.Authenticator;
import org.vallenix.server.auth.AuthenticatorImpl;
import org.vallenix.server.auth.Session;
import org.vallenix.server.exception.VALLENIXServerExecException;
import org.vallenix.server.exception.VALLENIXServerInitException;
import org.vallenix.server.exception.VALLENIXServerUserRegistrationException;
import org.vallenix.server.exception.VALLENIXServerWrongSessionException;

/**
 * Classe main di testing per {@link VALLENIXServer}
 * 
 * @see VALLENIXServer
 */
public class MainTestVALLENIXServer {

  /**
   * @param args
   */
  public static void main(String[] args) {
    String userNick = "Mario";

    VALLENIXServer coreServer = null;
    String request = "<xrequest xmlns='http://xml.netbeans.org/examples/targetNS' "
        + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' "
        + " xsi:schemaLocation='http://xml.netbeans.org/examples/targetNS xrequest.xsd' "
        + " type=\"select\">" + " <table>tabella001</table>" + "</xrequest>";
    // Stays null if any of the four caught exceptions is thrown, and in that case the RESULT line
    // prints null.
    String response = null;

    Authenticator authenticator = new AuthenticatorImpl();
    Session session = authenticator.getAuthentication(userNick);
    try {
      coreServer = new VALLENIXServer();
      // Registration comes before executeRequest and uses the same Session object that the request
      // then carries.
      coreServer.registerNewUser(userNick, session, "jsp");
      response = coreServer.executeRequest(session, request);
    } catch (VALLENIXServerInitException jsie) {
      jsie.printStackTrace();
    } catch (VALLENIXServerUserRegistrationException ure) {
      ure.printStackTrace();
    } catch (VALLENIXServerExecException jsee) {
      jsee.printStackTrace();
    } catch (VALLENIXServerWrongSessionException jswse) {
      jswse.printStackTrace();
    }

    System.out.println("RESULT: \n" + response);

    // These two lines run whether or not the request succeeded, because every catch above only
    // prints its trace.
    System.out.println("PWD: " + System.getProperty("user.dir"));
    System.out.println("SESSION HASHCODE: " + session.hashCode());
  }
}
