/*
 * Holds the column children of a columns or where element in document order; JAXB fills the list
 * through the field, and getColumn returns that live list.
 */
package org.vallenix.server.service.xml.xrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A list of <code>column</code> elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Columns {

    @XmlElement(type = Column.class)
    protected List column = new ArrayList();

    public List getColumn() {
        return column;
    }
}
