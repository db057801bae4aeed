/*
 * Remote interface the client calls: login yields an int session id that logout and executeRequest
 * take back, and every operation may fail with RemoteException.
 */
package org.vallenix.client.ws;

public interface JAEBIWSSEI extends java.rmi.Remote {
    public int login(String usernick, String usertype) throws java.rmi.RemoteException;
    public java.lang.String logout(int sessionid) throws java.rmi.RemoteException;
    public String getLastError() throws java.rmi.RemoteException;
    public java.lang.String executeRequest(int sessionid, String xrequest) throws java.rmi.RemoteException;
    public java.lang.String getUsersList() throws java.rmi.RemoteException;
    public int getUsersNumber() throws java.rmi.RemoteException;
}
