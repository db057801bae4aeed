package org.vallenix.test.client;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.vallenix.client.ws.JAEBIWSSEI;
import org.vallenix.client.ws.JAEBIWS_Impl;

/**
 * Main: Testing del client {@link JAEBIWS_Impl}: login, una select su tabella001, la lista
 * degli utenti e il logout.
 * 
 * @see JAEBIWS_Impl
 */
public class MainTestJAEBIWSClient {

  /**
   * @param args endpoint del servizio, es. http://localhost:8080/axis/services/JAEBIWS
   */
  public static void main(String[] args) {
    // The xmlns must match the namespace of the xrequest package, or JAXB will not bind the root
    // element.
    String request = "<xrequest xmlns='http://xml.netbeans.org/examples/targetNS' "
        + " type=\"select\">" + " <table>tabella001</table>" + "</xrequest>";

    try {
      // args[0] is the endpoint; running without an argument throws
      // ArrayIndexOutOfBoundsException, which is not caught.
      JAEBIWSSEI port = new JAEBIWS_Impl(args[0]).getJAEBIWSSEIPort();
      int sessionId = port.login("Mario", "Swing");
      System.out.println("SESSION ID: " + sessionId);
      System.out.println("RESULT: \n" + port.executeRequest(sessionId, request));
      System.out.println(port.getUsersList());
      System.out.println("USERS NUMBER: " + port.getUsersNumber());
      System.out.println("LOGOUT: \n" + port.logout(sessionId));
    } catch (ServiceException se) {
      se.printStackTrace();
    } catch (RemoteException re) {
      re.printStackTrace();
    }
  }
}
