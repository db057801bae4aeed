/*
 * Chooses the concrete command for an Xrequest by its type, compared case-insensitively, and hands
 * each command the factory's back end handler cast to BackEndHandlerImpl. Unknown types and
 * command init failures both come out as CommandCreationException.
 */
package org.vallenix.server.service;

import org.vallenix.server.service.exception.CommandCreationException;
import org.vallenix.server.service.exception.XRequestCommandFactoryInitException;
import org.vallenix.server.service.exception.XRequestCommandInitException;
import org.vallenix.server.service.xml.JAXBMarshallerWrapper;
import org.vallenix.server.service.xml.JAXBMarshallerWrapperImpl;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperInitException;
import org.vallenix.server.service.xml.xrequest.Xrequest;

/**
 * == Command Factory ==
 *
 * This class creates a Command that is able to process an Xrequest
 */
public class XRequestCommandFactory extends CommandFactory {

    /** JAXB Marshaller Wrapper. */
    private static JAXBMarshallerWrapper marshWrap;
    
    private static final String exceptionPrefix = "[BackEndHandlerImpl Exception]: ";
    
    /**
     * Passes the handler to CommandFactory, then builds an xrequest-bound marshaller wrapper into
     * a static field, turning an init failure into XRequestCommandFactoryInitException.
     */
    public XRequestCommandFactory(BackEndHandler newBackEndHandler) throws XRequestCommandFactoryInitException {
        super(newBackEndHandler);
        try {
            marshWrap = new JAXBMarshallerWrapperImpl(
            "org.vallenix.server.service.xml.xrequest");
        } catch (JAXBMarshallerWrapperInitException je) {
            throw new XRequestCommandFactoryInitException(
            exceptionPrefix
                    + je);
        }

    }

    /**
     * Creates the Command from an Xrequest
     *
     * @param Object request : must be an Xrequest object
     *
     * @return Command newCommand
     */
    public Command createCommand (Object request) throws  CommandCreationException {

        // The generic entry point casts to Xrequest, so any other object fails with
        // ClassCastException before type selection.
        return createCommand((Xrequest)request);
    }

    public XRequestCommand createCommand (Xrequest request) throws  CommandCreationException {

        XRequestCommand newCommand = null;

        try { //create the Command for requested Xrequest

            // The checks run in the order delete, insert, select, update, so a type such as
            // "SELECT" matches the third. The handler cast requires the handler given to the
            // constructor to be a BackEndHandlerImpl.
            if (request.getType().equalsIgnoreCase("delete")) {
                newCommand = new XRequestCommandDelete(request, (BackEndHandlerImpl)this.backEndHandler);
            } else {
                if (request.getType().equalsIgnoreCase("insert")) {
                    newCommand = new XRequestCommandInsert(
                            request, (BackEndHandlerImpl)this.backEndHandler);
                } else {
                    if (request.getType().equalsIgnoreCase("select")) {
                        newCommand = new XRequestCommandSelect(
                                request, (BackEndHandlerImpl)this.backEndHandler);
                    } else {
                        if (request.getType().equalsIgnoreCase("update")) {
                            newCommand = new XRequestCommandUpdate(
                                    request, (BackEndHandlerImpl)this.backEndHandler);
                        } else {
                            // A type matching none of the four names is rejected here, before any
                            // command is built.
                            throw new CommandCreationException(
                                    "[BackEndHandlerImpl Exception]: "
                                    + " - Malformed XML: \"/xrequest/@type\" unknown.");
                        }
                    }
                }
            }

        } catch (XRequestCommandInitException xreqe) {
            // A command constructor raises this for a null argument or a type mismatch; its text
            // is kept inside the creation error.
            throw new CommandCreationException(
                    "[BackEndHandlerImpl Exception]: "
                    + xreqe + " - Type Selection Error.");
        }

        return newCommand;
    }


}
