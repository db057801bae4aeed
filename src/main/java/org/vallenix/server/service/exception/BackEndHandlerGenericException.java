package org.vallenix.server.service.exception;

/**
 * Thrown when a generic error occurs calling a backend.
 * 
 */
public class BackEndHandlerGenericException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public BackEndHandlerGenericException(String exceptionMessage) {
		// The message is passed unchanged to Exception, with no cause attached, so callers must
		// embed the original error in the text.
		super(exceptionMessage);
	}
}
