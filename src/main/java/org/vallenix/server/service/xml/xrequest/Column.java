/*
 * Binds one column element of a request: the name attribute gives the column and the element text
 * gives its value, and JAXB fills both through the fields because access is FIELD.
 */
package org.vallenix.server.service.xml.xrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * A column of a request: <code>&lt;column name="id"&gt;1&lt;/column&gt;</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Column {

    @XmlAttribute
    protected String name;
    @XmlValue
    protected String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
