/*
 * Holds the rows of a select in insertion order; getRow returns the live list that callers append
 * to.
 */
package org.vallenix.server.service.xml.xresponse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The rows of a select.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Rowset {

    @XmlElement(type = Row.class)
    protected List row = new ArrayList();

    public List getRow() {
        return row;
    }
}
