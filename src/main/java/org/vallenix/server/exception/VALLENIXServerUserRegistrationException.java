package org.vallenix.server.exception;

/**
 * Thrown when the VALLENIX server cannot register a user.
 * 
 */
public class VALLENIXServerUserRegistrationException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public VALLENIXServerUserRegistrationException(String exceptionMessage) {
		// Message only: callers put the reason the registration was refused in the text.
		super(exceptionMessage);
	}
}
