package org.vallenix.server.service.xml.exception;

/**
 * Exception classe for JAXBMarshallerWrapperMarshall Exceptions. Usata da {@link JAXBMarshallerWrapper}
 * 
 * @see JAXBMarshallerWrapper
 * @see JAXBMarshallerWrapperImpl
 * @see JAXBMarshallerWrapperUnmarshallException
 * @see JAXBMarshallerWrapperInitException
 */
public class JAXBMarshallerWrapperMarshallException extends Exception {

  /**
   * See Exception default constructor
   */
  public JAXBMarshallerWrapperMarshallException(String msg) { super(msg); }
}
