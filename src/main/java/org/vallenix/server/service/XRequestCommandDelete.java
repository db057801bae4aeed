/*
 * Deletes rows from the request's table, with or without the request's where conditions, and
 * reports the row count or the error as an Xresponse.
 */
package org.vallenix.server.service;

import org.vallenix.server.service.exception.BackEndHandlerGenericException;
import org.vallenix.server.service.exception.CommandExecException;
import org.vallenix.server.service.exception.XRequestCommandInitException;
import org.vallenix.server.service.xml.exception.JAXBXResponseFactoryBuildingException;
import org.vallenix.server.service.xml.xrequest.Xrequest;

/**
 * Di Vallenix service layer.
 */

public class XRequestCommandDelete extends XRequestCommand {

    /**
     * Contructor.
     * 
     * @param xrequestObj
     *            domain Xrequest object
     * 
     * @param backEndHandler
     *            BackEndHandler
     * 
     * 
     * @throws XRequestCommandInitException
     */
    public XRequestCommandDelete(Xrequest xrequestObj,  BackEndHandlerImpl backEndHandler)
            throws XRequestCommandInitException {
        super(xrequestObj, backEndHandler);

        /* CONTROLLI OPERATIVI */

        if (!xrequestObj.getType().equalsIgnoreCase("delete")) {
            // The type is rechecked case-insensitively, so "Delete" passes and any other type
            // stops construction.
            throw new XRequestCommandInitException(exceptionPrefix
                    + "Xrequest Type does not match");
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.vallenix.server.service.XRequestCommand#execute()
     */
    public Object execute() throws CommandExecException {


        try {
            int affectedRows;
            // An empty where section selects the table-only delete; otherwise the name-to-value
            // map is passed, so where id=5 gives delete(table, {id=5}).
            if (getWhereColumnsName().size() == 0) {
                affectedRows = backEndHandler.delete(getAffectedTable());
            } else {
                affectedRows = backEndHandler.delete(getAffectedTable(),
                        getWhereColumnsValue());   
            }
            // With 3 rows deleted, the message reads "DELETE #3 ROWS".
            return xresponseFactory.buildXresponse(true, ("DELETE #" + affectedRows + " ROWS"));
        } catch (JAXBXResponseFactoryBuildingException e) {
            // Build and back end errors become failure responses; only a failure to build that
            // failure response is thrown as CommandExecException.
            try {
                return xresponseFactory.buildXresponse(false, "Internal Error - " + e.getMessage());
            } catch (JAXBXResponseFactoryBuildingException othere) { throw new CommandExecException(exceptionPrefix + othere);}
        } catch (BackEndHandlerGenericException e) {
            try {
                return xresponseFactory.buildXresponse(false, "BackEnd Error - " + e.getMessage());
            } catch (JAXBXResponseFactoryBuildingException othere) { throw new CommandExecException(exceptionPrefix + othere);}
        }
    }

}
