package org.vallenix.server.service.exception;

/**
 * Thrown when a ServiceMediator object fails during the execution of a factored Command object.
 * 
 */
public class CommandExecException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public CommandExecException(String exceptionMessage) {
		// Only the message is kept, so the failing command's details must be written into the
		// string itself.
		super(exceptionMessage);
	}
}
