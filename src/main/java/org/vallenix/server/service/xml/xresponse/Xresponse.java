/*
 * Root of a response: propOrder writes message before rowset, and a field left null because its
 * setter was never called is omitted from the output, so a reply may carry either part or both.
 */
package org.vallenix.server.service.xml.xresponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A response: an optional <code>message</code> and an optional <code>rowset</code>.
 */
@XmlRootElement(name = "xresponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"message", "rowset"})
public class Xresponse {

    protected Message message;
    protected Rowset rowset;

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setRowset(Rowset rowset) {
        this.rowset = rowset;
    }
}
