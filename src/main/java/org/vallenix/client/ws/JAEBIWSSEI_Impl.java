package org.vallenix.client.ws;

public class JAEBIWSSEI_Impl implements JAEBIWSSEI, java.rmi.Remote {
    
    public JAEBIWSSEI_Impl() {
    }
    
    public String logout(int sessionid) throws java.rmi.RemoteException {
        return null;
    }
    
    public String getLastError() throws java.rmi.RemoteException {
        return null;
    }
    
    public String executeRequest(int sessionid, String xrequest) throws java.rmi.RemoteException {
        return null;
    }
    
    public int login(String usernick, String usertype) throws java.rmi.RemoteException {
        return 0;
    }

    public java.lang.String getUsersList() throws java.rmi.RemoteException {
        return null;
    }

    public int getUsersNumber() throws java.rmi.RemoteException {
        return 0;
    }
}
