package org.vallenix.server.service;

import org.vallenix.server.service.exception.CommandExecException;

/**
 * A service request ready to be executed.
 */
public abstract class Command {

    /**
     * Executes the command.
     * 
     * @return the command's result
     * 
     * @throws CommandExecException
     */
    public abstract Object execute() throws CommandExecException;
}
