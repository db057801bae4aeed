/*
 * The text of a message is held in a mixed-content list: callers add String pieces to getContent,
 * and JAXB writes them as the element text alongside the result attribute.
 */
package org.vallenix.server.service.xml.xresponse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMixed;

/**
 * A response message: its <code>result</code> (ok, error) and its text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Message {

    @XmlAttribute
    protected String result;
    @XmlMixed
    protected List content = new ArrayList();

    public void setResult(String result) {
        this.result = result;
    }

    public List getContent() {
        return content;
    }
}
