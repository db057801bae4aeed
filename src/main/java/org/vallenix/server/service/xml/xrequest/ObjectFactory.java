package org.vallenix.server.service.xml.xrequest;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory of the xrequest JAXB classes.
 */
@XmlRegistry
public class ObjectFactory {

    public Xrequest createXrequest() {
        return new Xrequest();
    }
}
