package org.vallenix.server.exception;

/**
 * Thrown when a session is unknown to the VALLENIX server.
 * 
 */
public class VALLENIXServerWrongSessionException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public VALLENIXServerWrongSessionException(String exceptionMessage) {
		// Message only; no session value is stored in the exception itself.
		super(exceptionMessage);
	}
}
