package org.vallenix.server.service.exception;

/**
 * Thrown when an error occurs creating the sql string sent to the backend.
 * 
 */
public class BackEndHandlerSQLCreationException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public BackEndHandlerSQLCreationException(String exceptionMessage) {
		// The message alone carries the detail; no cause is chained, so the failing SQL fragment
		// must appear in the text.
		super(exceptionMessage);
	}
}
