/*
 * Implements the client interface by turning each method into a dynamic Axis call named after that
 * method, with its arguments boxed into an Object array. Every method goes through invoke, which
 * builds a new Call against the stored endpoint, so calls share no per-call state.
 */
package org.vallenix.client.ws;

public class JAEBIWSSEI_Impl implements JAEBIWSSEI, java.rmi.Remote {
    
    private final org.apache.axis.client.Service service;
    private final String endpointAddress;
    private static final String exceptionPrefix = "[JAEBIWSSEI_Impl Exception]: ";

    public JAEBIWSSEI_Impl(org.apache.axis.client.Service service, String endpointAddress) {
        this.service = service;
        this.endpointAddress = endpointAddress;
    }
    
    public String logout(int sessionid) throws java.rmi.RemoteException {
        return (String) invoke("logout", new Object[] {new Integer(sessionid)});
    }
    
    public String getLastError() throws java.rmi.RemoteException {
        return (String) invoke("getLastError", new Object[0]);
    }
    
    public String executeRequest(int sessionid, String xrequest) throws java.rmi.RemoteException {
        return (String) invoke("executeRequest", new Object[] {new Integer(sessionid), xrequest});
    }
    
    public int login(String usernick, String usertype) throws java.rmi.RemoteException {
        // Unboxing assumes the service answers login with an Integer; the server side returns -1
        // when login fails.
        return ((Integer) invoke("login", new Object[] {usernick, usertype})).intValue();
    }

    public java.lang.String getUsersList() throws java.rmi.RemoteException {
        return (String) invoke("getUsersList", new Object[0]);
    }

    public int getUsersNumber() throws java.rmi.RemoteException {
        return ((Integer) invoke("getUsersNumber", new Object[0])).intValue();
    }

    /**
     * Calls an operation of the service.
     * @param operationName operation (method) name
     * @param params the operation's arguments
     * @return what the service returned
     * @throws java.rmi.RemoteException if the call fails
     */
    private Object invoke(String operationName, Object[] params) throws java.rmi.RemoteException {
        try {
            // A new Call each time, so no endpoint or operation setting carries over from an
            // earlier operation.
            org.apache.axis.client.Call call = (org.apache.axis.client.Call) service.createCall();
            call.setTargetEndpointAddress(endpointAddress);
            call.setOperationName(operationName);
            return call.invoke(params);
        } catch (javax.xml.rpc.ServiceException e) {
            throw new java.rmi.RemoteException(exceptionPrefix + e.getMessage(), e);
        }
    }
}
