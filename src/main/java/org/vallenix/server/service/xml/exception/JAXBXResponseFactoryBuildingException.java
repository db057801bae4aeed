package org.vallenix.server.service.xml.exception;

/**
 * Exception classe for JAXBxResponseFactory Building of JAXB XRequests Exceptions.
 * Usata da {@link JAXBXResponseFactory}
 * 
 * @see JAXBXResponseFactory
 * @see org.vallenix.server.service.XResponseFactory
 */
public class JAXBXResponseFactoryBuildingException extends Exception {

  /**
   * See Exception default constructor
   */
  public JAXBXResponseFactoryBuildingException(String exceptionMessage) {
    // The message is the only detail kept; callers get no wrapped cause.
    super(exceptionMessage);
  }
}
