/*
 * Root of an unmarshalled request: type comes from an attribute, table from element text, and
 * columns and where each wrap a Columns list. propOrder fixes the child order as table, columns,
 * where; an optional element that is absent leaves its field null, so callers must check before
 * reading the list.
 */
package org.vallenix.server.service.xml.xrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A user request: its <code>type</code> (select, insert, update, delete), the
 * <code>table</code>, and optional <code>columns</code> and <code>where</code> lists.
 */
@XmlRootElement(name = "xrequest")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"table", "columns", "where"})
public class Xrequest {

    @XmlAttribute
    protected String type;
    protected String table;
    protected Columns columns;
    protected Columns where;

    public String getType() {
        return type;
    }

    public String getTable() {
        return table;
    }

    public Columns getColumns() {
        return columns;
    }

    public Columns getWhere() {
        return where;
    }
}
