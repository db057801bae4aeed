/*
 * Inserts one row built from the request's columns into its table, and reports success or the
 * failure as an Xresponse.
 */
package org.vallenix.server.service;

import org.vallenix.server.service.exception.BackEndHandlerGenericException;
import org.vallenix.server.service.exception.BackEndHandlerSQLCreationException;
import org.vallenix.server.service.exception.CommandExecException;
import org.vallenix.server.service.exception.XRequestCommandInitException;
import org.vallenix.server.service.xml.exception.JAXBXResponseFactoryBuildingException;
import org.vallenix.server.service.xml.xrequest.Xrequest;

/**
 * Di Vallenix service layer.
 */
public class XRequestCommandInsert extends XRequestCommand {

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
    public XRequestCommandInsert(Xrequest xrequestObj, BackEndHandlerImpl backEndHandler)
            throws XRequestCommandInitException {
        super(xrequestObj, backEndHandler);

        /* CONTROLLI OPERATIVI */

        if (!xrequestObj.getType().equalsIgnoreCase("insert")) {
            // The constructor rejects any type other than insert, compared case-insensitively.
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
            // All columns go in as one name-to-value map. A request without columns passes an
            // empty map, and a repeated name keeps only its last value.
            backEndHandler.insert(getAffectedTable(), getColumnsValue());
        	
        } catch (BackEndHandlerGenericException e) {
            // Back end and SQL creation errors return failure responses at once, so the success
            // response below is reached only when the insert raised neither.
            try {
                return xresponseFactory.buildXresponse(false, "BackEnd Error - " + e.getMessage());
            } catch (JAXBXResponseFactoryBuildingException othere) { throw new CommandExecException(exceptionPrefix + othere);}
        } catch (BackEndHandlerSQLCreationException sqle) {
        	try {
        		return xresponseFactory.buildXresponse(false, "Error in Submitted Data - " + sqle.getMessage());
        	}   catch (JAXBXResponseFactoryBuildingException othere) { throw new CommandExecException(exceptionPrefix + othere);}     
        }
        try {
            // The count in this message is fixed text, not taken from the handler.
            return xresponseFactory.buildXresponse(true, ("INSERT #1 ROW"));
        } catch (JAXBXResponseFactoryBuildingException othere) { throw new CommandExecException(exceptionPrefix + othere);}
    }

}
