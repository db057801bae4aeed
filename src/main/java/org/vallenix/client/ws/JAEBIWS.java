/*
 * Service lookup giving callers the JAEBIWSSEI port, failing with ServiceException.
 */
package org.vallenix.client.ws;

public interface JAEBIWS extends javax.xml.rpc.Service {
    public JAEBIWSSEI getJAEBIWSSEIPort() throws javax.xml.rpc.ServiceException;
}
