/*
 * One cell of a result row, filled through its setters and marshalled with name and type as
 * attributes and value as the element text, as in the example above.
 */
package org.vallenix.server.service.xml.xresponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * A column of a row: <code>&lt;column name="id" type="int"&gt;1&lt;/column&gt;</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Column {

    /**
     * A null attribute is omitted from the marshalled element.
     */
    @XmlAttribute
    protected String name;
    @XmlAttribute
    protected String type;
    @XmlValue
    protected String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
