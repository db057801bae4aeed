/*
 * Base for commands that carry one Xrequest and a back end handler and turn the request's column
 * sections into the name lists and name-to-value maps the handler takes. The columns section feeds
 * getColumnsName and getColumnsValue, and the where section feeds getWhereColumnsName and
 * getWhereColumnsValue. Each is built on first call, cached in its field and returned again
 * afterwards, and an absent section gives an empty collection rather than null. Subclasses
 * implement execute, check the request type in their constructors, and share the static response
 * factory and exception prefix declared here.
 */
package org.vallenix.server.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.vallenix.server.service.exception.CommandExecException;
import org.vallenix.server.service.exception.XRequestCommandInitException;
import org.vallenix.server.service.xml.JAXBMarshallerWrapper;
import org.vallenix.server.service.xml.JAXBMarshallerWrapperImpl;
import org.vallenix.server.service.xml.JAXBXResponseFactory;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperInitException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperMarshallException;
import org.vallenix.server.service.xml.xrequest.Column;
import org.vallenix.server.service.xml.xrequest.Xrequest;

/**
 * Di Vallenix service layer: implementazione concreta di command. Wrapper di un
 * xrequest.
 */
public abstract class XRequestCommand extends Command
     {

    /** Xresponse Factory JAXB. */
    
    protected static final JAXBXResponseFactory xresponseFactory = new JAXBXResponseFactory();

    /** backendhandler. */
    protected final BackEndHandlerImpl backEndHandler;

    /** wrapper dato Xrequest. */
    protected final Xrequest xrequestObj;

    //  dati per interfaccia backendhandler
    private ArrayList columnsName = null;

    /**
     * Each cache stays null until its getter first runs; after that the getter returns the same
     * object every time, so a caller that changes it changes what later calls see.
     */
    private HashMap columnsValue = null;

    private ArrayList whereColumnsName = null;

    private HashMap whereColumnsValue = null;

    /**
     * construttore.
     * 
     * @param newXrequestObj
     *            xrequest dato
     * 
     * @param newBackEndHandlerImpl
     *            interfaccia backend per la query
     * 
     * 
     * @throws XRequestCommandInitException
     */
    public XRequestCommand( Xrequest newXrequestObj, BackEndHandlerImpl newBackEndHandlerImpl)
            throws XRequestCommandInitException {
        super();

        // Both arguments are required; a null for either is reported here as an init exception
        // instead of surfacing later in a getter or in execute.
        if ((newXrequestObj == null) || (newBackEndHandlerImpl == null)) {
            throw new XRequestCommandInitException(
                    exceptionPrefix + "Init parameter error\n");
        }
        xrequestObj= newXrequestObj;
        backEndHandler= newBackEndHandlerImpl;
    }

    /**
     * Esegue il commando e restituisce l'Xresponse corrispondente.
     * 
     * @return Xresponse
     * 
     * @throws CommandExecException
     */
    public abstract Object execute() throws CommandExecException;

    /**
     * @return command xrequest type
     */
    public String getType() {
        return xrequestObj.getType();
    }

    /**
     * @return source database table
     */
    public String getAffectedTable() {
        return xrequestObj.getTable();
    }

    /**
     * Collects names in list order and keeps duplicates; a null list gives an empty list. Every
     * element must be a Column, since each one is cast.
     */
    private ArrayList getNameFromColumnList(List columns) {
        ArrayList result = new ArrayList();
        if (columns != null) {
            Iterator iter = columns.iterator();
            Column column = null;
            while (iter.hasNext()) {
                column = (Column) iter.next();
                result.add(column
                        .getName());
            }
        }
        return result;
    }

    /**
     * Maps each column name to its value, and with a repeated name the later entry wins. For
     * example, columns a=1 then a=2 give the map {a=2}, while the name list holds a twice.
     */
    private HashMap getValueFromColumnList(List columns) {
        HashMap result = new HashMap();
        if (columns != null) {
            Iterator iter = columns.iterator();
            Column column = null;
            while (iter.hasNext()) {
                column = (Column) iter.next();
                result.put(column
                        .getName(), column
                        .getValue());
            }
        }

        return result;
    }

    /**
     * @return column's name array
     */
    public ArrayList getColumnsName() {
        // The null check is the only guard, so the list is built once per command, even when the
        // columns section is absent.
        if (columnsName == null) {
            if (xrequestObj.getColumns() != null) {
                columnsName = getNameFromColumnList(xrequestObj.getColumns()
                        .getColumn());
            } else {
                columnsName = new ArrayList();
            }
        }
        return columnsName;
    }

    /**
     * @return column's name : column's value hash map
     */
    public HashMap getColumnsValue() {
        if (columnsValue == null) {
            if (xrequestObj.getColumns() != null) {
                columnsValue = getValueFromColumnList(xrequestObj.getColumns()
                        .getColumn());

            } else {
                columnsValue = new HashMap();
            }
        }

        return columnsValue;
    }

    /**
     * get where columns name array
     * 
     * @return columns array
     */
    public ArrayList getWhereColumnsName() {
        if (whereColumnsName == null) {
            // Subclasses test the size of the where names to choose between the filtered and
            // unfiltered handler calls, while they pass the values map to the handler.
            if (xrequestObj.getWhere() != null) {
                whereColumnsName = getNameFromColumnList(xrequestObj.getWhere()
                        .getColumn());
            } else {
                whereColumnsName = new ArrayList();
            }
        }
        return whereColumnsName;
    }

    /**
     * funzione per adeguare i dati forniti dall'xrequest al parametro
     * columnsForWhereValue di backendhandler
     * 
     * @return Hashmap composto da "nome colonna"-"valore"
     */
    public HashMap getWhereColumnsValue() {
        if (whereColumnsValue == null) {
            if (xrequestObj.getWhere() != null) {

                whereColumnsValue = getValueFromColumnList(xrequestObj
                        .getWhere().getColumn());
            } else {
                whereColumnsValue = new HashMap();
            }
        }

        return whereColumnsValue;
    }

    /**
     * override metodo toString
     * 
     * @return xmlstring xrequest
     */
    public String toString() {

        // A fresh wrapper is built on each call and set to formatted output. Marshalling and
        // wrapper init failures are returned as descriptive text instead of being thrown.
        JAXBMarshallerWrapper marshWrap = null;
        String result = null;

        try {

            marshWrap = new JAXBMarshallerWrapperImpl(
                    "org.vallenix.server.service.xml.xrequest");
            marshWrap.setFormattedMarshalling(true);
            result = marshWrap.marshall(xrequestObj);

        } catch (JAXBMarshallerWrapperMarshallException e) {

            return "<XRequestCommand> toString conversion (marshalling) exception:\n"
                    + e;
        } catch (JAXBMarshallerWrapperInitException e) {

            return "<XRequestCommand> toString conversion (Marshall Wrapper Init) exception:\n"
                    + e;
        }

        return result;
    }

    /**
     * Static and shared with every subclass, which prepend it to their own init and execution
     * exception messages. Static initialisation runs before any constructor, so its place after
     * the constructor does not matter.
     */
    protected static String exceptionPrefix = "[XRequestCommand Exception]: ";
    
    
}
