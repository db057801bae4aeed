package org.vallenix.server.service.exception;

/**
 * Thrown when an error occurs during the XRequestCommandFactory initialization.
 * 
 */
public class XRequestCommandFactoryInitException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public XRequestCommandFactoryInitException(String exceptionMessage) {
		// The message goes straight to Exception; no cause is chained, so the factory's failure
		// must be stated in the text.
		super(exceptionMessage);
	}
}
