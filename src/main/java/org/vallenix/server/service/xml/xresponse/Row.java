/*
 * One result row: the column list, in insertion order, is written as repeated column elements, and
 * getColumn returns the live list to append to.
 */
package org.vallenix.server.service.xml.xresponse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A row of a rowset.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Row {

    @XmlElement(type = Column.class)
    protected List column = new ArrayList();

    public List getColumn() {
        return column;
    }
}
