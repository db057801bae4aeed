package org.vallenix.server.exception;

/**
 * Thrown when the VALLENIX server fails executing a user request.
 * 
 */
public class VALLENIXServerExecException extends Exception {

	/**
	 * @param exceptionMessage
	 * 		the detail message. The detail message is saved for later retrieval by the Throwable.getMessage() method. 
	 */
	public VALLENIXServerExecException(String exceptionMessage) {
		// Only a message is kept; there is no constructor taking a cause.
		super(exceptionMessage);
	}
}
