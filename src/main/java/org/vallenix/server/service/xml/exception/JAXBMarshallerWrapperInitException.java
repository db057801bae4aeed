package org.vallenix.server.service.xml.exception;

/**
 * Exception classe for JAXBMarshallerWrapperInit Exceptions. Usata da {@link JAXBMarshallerWrapper}
 * 
 * @see JAXBMarshallerWrapper
 * @see JAXBMarshallerWrapperImpl
 * @see JAXBMarshallerWrapperMarshallException
 * @see JAXBMarshallerWrapperUnmarshallException
 */
public class JAXBMarshallerWrapperInitException extends Exception {

  /**
   * See Exception default constructor
   */
  public JAXBMarshallerWrapperInitException(String msg) { super(msg); }
}
