package org.vallenix.server.service.exception;

/**
 * 
 * Raised when a CommandFactory fails creating the correct Command object.
 * 
 */
public class CommandCreationException extends Exception {
	
	/**
	 * 
	 * Marks an error during command creation.
	 * 
	 * @param msg
	 * 		A complete description of the error.
	 */
	public CommandCreationException(String msg) {
		// Stores only the message; callers cannot recover a chained cause from this exception.
		super(msg);
	}
}
