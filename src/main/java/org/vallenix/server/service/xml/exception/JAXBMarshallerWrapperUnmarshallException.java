/*
 * Checked exception that carries only a message, used when JAXB unmarshalling fails.
 */
package org.vallenix.server.service.xml.exception;

public class JAXBMarshallerWrapperUnmarshallException extends Exception {
  public JAXBMarshallerWrapperUnmarshallException (String exceptionMessage) {
    super(exceptionMessage);
  }
}
