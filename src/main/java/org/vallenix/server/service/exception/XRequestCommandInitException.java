package org.vallenix.server.service.exception;

/**
 * Thrown when an error occurs during the XRequestCommand initialization.
 * 
 */
public class XRequestCommandInitException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public XRequestCommandInitException(String exceptionMessage) {
		// Only the message is kept; the command's initialisation error has to be written into it.
		super(exceptionMessage);
	}
}
