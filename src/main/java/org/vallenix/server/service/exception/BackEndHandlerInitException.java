package org.vallenix.server.service.exception;

/**
 * Thrown during the backend subsystem initialization.
 * 
 */
public class BackEndHandlerInitException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public BackEndHandlerInitException(String exceptionMessage) {
		// Only a message is kept; any underlying cause must be folded into the string, because
		// none is chained.
		super(exceptionMessage);
	}
}
