package org.vallenix.client.ws;

/**
 * The JAEBIWS web service at an endpoint address, called through Apache Axis.
 */
public class JAEBIWS_Impl extends org.apache.axis.client.Service implements JAEBIWS {

    private final String endpointAddress;

    /**
     * @param endpointAddress e.g. <code>http://localhost:8080/axis/services/JAEBIWS</code>
     */
    public JAEBIWS_Impl(String endpointAddress) {
        this.endpointAddress = endpointAddress;
    }

    /**
     * Each call builds a new port bound to this service and to the endpoint address given at
     * construction.
     */
    public JAEBIWSSEI getJAEBIWSSEIPort() throws javax.xml.rpc.ServiceException {
        return new JAEBIWSSEI_Impl(this, endpointAddress);
    }
}
