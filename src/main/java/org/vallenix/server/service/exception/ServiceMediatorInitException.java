package org.vallenix.server.service.exception;

/**
 * This exception is raised by ServiceMediator objects when instanciating themselves,
 * during the object initialization phase,
 * fails their creation.
 * 	
 */
public class ServiceMediatorInitException extends Exception {
	
	/**
	 * Marks an error during the init phase of the ServiceMediator object.
	 * 
	 * @param msg
	 * 		A complete description of the error.
	 */
	public ServiceMediatorInitException(String msg) {
		// Only a message is stored; the reason the mediator failed to initialise must be included
		// in that string.
		super(msg);
	}
}
