/*
 * Reads rows from the request's table through the back end handler, restricted to the named
 * columns and the where values when present, and wraps the result in an Xresponse.
 */
package org.vallenix.server.service;

import java.util.ArrayList;
import java.util.HashMap;

import org.vallenix.server.service.exception.BackEndHandlerGenericException;
import org.vallenix.server.service.exception.BackEndHandlerSQLCreationException;
import org.vallenix.server.service.exception.CommandExecException;
import org.vallenix.server.service.exception.XRequestCommandInitException;
import org.vallenix.server.service.xml.exception.JAXBXResponseFactoryBuildingException;
import org.vallenix.server.service.xml.xrequest.Xrequest;

/**
 * Di Vallenix service layer.
 */
public class XRequestCommandSelect extends XRequestCommand {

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
    public XRequestCommandSelect(Xrequest xrequestObj, BackEndHandlerImpl backEndHandler)
            throws XRequestCommandInitException {
        super(xrequestObj, backEndHandler);

        /* CONTROLLI OPERATIVI */

        if (!xrequestObj.getType().equalsIgnoreCase("select")) {
            // Only a select type, in any letter case, gets past this check.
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
            ArrayList columnsName = getColumnsName();
            HashMap whereValues = getWhereColumnsValue();
           
            // An empty column list or where map is handed to the handler as null. The cached
            // collections stay untouched, because only the local variables are reset.
            if (columnsName.size() == 0) {
                columnsName = null;
            }
            if (whereValues.size() == 0) {
            	whereValues = null;
            }
            // The handler's result goes straight to the one-argument buildXresponse, so a request
            // with no columns and no where section calls select(table, null, null).
            return xresponseFactory.buildXresponse(
                    backEndHandler.select(getAffectedTable(), columnsName, whereValues));
        } catch (JAXBXResponseFactoryBuildingException e) {
            // Each error becomes a failure response with its own label; a failure to build that
            // response is thrown as CommandExecException.
            try {
                return xresponseFactory.buildXresponse(false, "Internal Error - " + e.getMessage());
            } catch (JAXBXResponseFactoryBuildingException othere) { throw new CommandExecException(exceptionPrefix + othere);}
        } catch (BackEndHandlerGenericException e) {
            try {
                return xresponseFactory.buildXresponse(false, "BackEnd Error - " + e.getMessage());
            } catch (JAXBXResponseFactoryBuildingException othere) { throw new CommandExecException(exceptionPrefix + othere);}
        } catch (BackEndHandlerSQLCreationException sqle) {
        	try {
        		return xresponseFactory.buildXresponse(false, "Error in Submitted Data - " + sqle.getMessage());
        	}   catch (JAXBXResponseFactoryBuildingException othere) { throw new CommandExecException(exceptionPrefix + othere);}     
       }
    }

}
