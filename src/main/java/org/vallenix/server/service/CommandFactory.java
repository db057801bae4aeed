package org.vallenix.server.service;

import org.vallenix.server.service.exception.CommandCreationException;

/**
 * Creates the Commands that run a request on a back end.
 */
public abstract class CommandFactory {

    /** Back end the created commands run on. */
    protected final BackEndHandler backEndHandler;

    /**
     * @param newBackEndHandler
     *            back end the created commands run on
     */
    public CommandFactory(BackEndHandler newBackEndHandler) {
        // Every command made by this factory shares this one back end; subclasses reach it through
        // the protected field.
        backEndHandler = newBackEndHandler;
    }

    /**
     * Creates the Command for a request.
     * 
     * @param request
     *            the request
     * @return the Command that runs it
     * @throws CommandCreationException
     */
    public abstract Command createCommand(Object request) throws CommandCreationException;
}
