package org.vallenix.server.service.exception;

/**
 * This exception is raised by ServiceMediator objects when called execute() method,
 * during the Mediator invocation,
 * fails execution.
 * 	
 */
public class ServiceMediatorExecException extends Exception {
	
	/**
	 * Marks an error during the execute action of ServiceMediator object.
	 * 
	 * @param msg
	 * 		A complete description of the error.
	 */
	public ServiceMediatorExecException(String msg) {
		// The message is passed to Exception as is; no cause is chained, so the mediator's error
		// must be described in the text.
		super(msg);
	}
}
