package org.vallenix.server.service.xml;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.Source;

import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperMarshallException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperUnmarshallException;

/**
 * 
 * 
 * This interface wraps JAXB marshalling/unmarshalling ops.
 * 
 */
public interface JAXBMarshallerWrapper {
	/**
	 * 
	 * This method marshalls a JAXB object wrapping up JAXB marshalling operations.
	 * 
	 * @param marshallable
	 * 		 	The JAXB object to encode in XML
	 * @return 
	 * 			A string containing marshalled XML data
	 * @throws JAXBMarshallerWrapperMarshallException
	 * 					
	 * 		Raised when an error occurs in the marshaller.
	 */
	
	public String marshall(Object marshallable) throws JAXBMarshallerWrapperMarshallException;
	
	/**
	 * 
	 * This method unmarshalls a JAXB object wrapping up JAXB unmarshalling operations.
	 * Takes as input raw XML source from an xml string.
	 * 
	 * @param xmlString
	 * 		The string containing XML tags data
	 * @return 
	 * 		The unmarshalled JAXB object
	 * @throws JAXBMarshallerWrapperUnmarshallException
	 * 		Raised when an error occurs in the unmarshaller.
	 */
	public Object unmarshall(String xmlString) throws JAXBMarshallerWrapperUnmarshallException;
	
	/**
	 * 
	 * This method unmarshalls a JAXB object wrapping up JAXB unmarshalling operations.
	 * Takes as input raw XML source from an URL.
	 * 
	 * @param url
	 * 		The URL containing XML tags data
	 * @return 
	 * 		The unmarshalled JAXB object
	 * @throws JAXBMarshallerWrapperUnmarshallException
	 * 		Raised when an error occurs in the unmarshaller.
	 */
	public Object unmarshall(URL url) throws JAXBMarshallerWrapperUnmarshallException;
	
	/**
	 * 
	 * This method unmarshalls a JAXB object wrapping up JAXB unmarshalling operations.
	 * Takes as input raw XML source from an file.
	 * 
	 * @param file
	 * 		The file containing XML tags data
	 * @return 
	 * 		The unmarshalled JAXB object
	 * @throws JAXBMarshallerWrapperUnmarshallException
	 * 		Raised when an error occurs in the unmarshaller.
	 */
	public Object unmarshall(File file) throws JAXBMarshallerWrapperUnmarshallException;
	
	/**
	 * 
	 * This method unmarshalls a JAXB object wrapping up JAXB unmarshalling operations.
	 * Takes as input raw XML source from an inputstream.
	 * 
	 * @param inputStream
	 * 		The inputstream containing XML tags data
	 * @return 
	 * 		The unmarshalled JAXB object
	 * @throws JAXBMarshallerWrapperUnmarshallException
	 * 		Raised when an error occurs in the unmarshaller.
	 */
	public Object unmarshall(InputStream inputStream) throws JAXBMarshallerWrapperUnmarshallException;
	
	/**
	 * 
	 * This method unmarshalls a JAXB object wrapping up JAXB unmarshalling operations.
	 * Takes as input raw XML source from an source.
	 * 
	 * @param source
	 * 		The source containing XML tags data
	 * @return 
	 * 		The unmarshalled JAXB object
	 * @throws JAXBMarshallerWrapperUnmarshallException
	 * 		Raised when an error occurs in the unmarshaller.
	 */
	public Object unmarshall(Source source) throws JAXBMarshallerWrapperUnmarshallException;

	/**
	 * Set the marshaller to marshall using formatted XML spaces.
	 * 
	 * @param formattedMarshalling 
	 * 		{true} if formatted marshalling must be used.
	 * 		{false} otherwise.
	 * @throws JAXBMarshallerWrapperMarshallException
	 * 		Raised when JAXB fails marshalling.		
	 */
	public void setFormattedMarshalling(boolean formattedMarshalling) throws JAXBMarshallerWrapperMarshallException;
	
	/**
	 * Returns the current marshalling format property.
	 * 
	 * @return
	 * 		{true} if formatted marshalling is enabled.
	 * 		{false} otherwise.
	 */
	public boolean isFormattedMarshalling();
}
