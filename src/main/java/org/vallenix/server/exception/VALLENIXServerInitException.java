package org.vallenix.server.exception;

/**
 * Thrown when the VALLENIX server fails its initialization.
 * 
 */
public class VALLENIXServerInitException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public VALLENIXServerInitException(String exceptionMessage) {
		// Carries only a message string; any detail of the cause must go into it.
		super(exceptionMessage);
	}
}
