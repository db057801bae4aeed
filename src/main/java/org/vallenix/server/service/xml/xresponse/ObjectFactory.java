/*
 * Registry JAXB reads to learn the xresponse classes; each create method returns a new, empty
 * instance. The bodies here throw no JAXBException, but callers must still handle the declared
 * one.
 */
package org.vallenix.server.service.xml.xresponse;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory of the xresponse JAXB classes.
 */
@XmlRegistry
public class ObjectFactory {

    public Xresponse createXresponse() throws JAXBException {
        return new Xresponse();
    }

    public Message createMessage() throws JAXBException {
        return new Message();
    }

    public Rowset createRowset() throws JAXBException {
        return new Rowset();
    }

    public Row createRow() throws JAXBException {
        return new Row();
    }

    public Column createColumn() throws JAXBException {
        return new Column();
    }
}
