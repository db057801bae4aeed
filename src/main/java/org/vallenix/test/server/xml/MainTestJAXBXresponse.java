/*
 * Builds an Xresponse through the factory, marshals it to formatted XML with a wrapper bound to
 * the xresponse package, prints that XML, then unmarshals the same string back through the same
 * wrapper. The wrapper must exist and have formatting set before marshalling, and unmarshalling
 * depends on the string that marshalling produced. A build, init or marshal failure prints its
 * stack trace and ends the run.
 */
package org.vallenix.test.server.xml;

import org.vallenix.server.service.xml.JAXBMarshallerWrapper;
import org.vallenix.server.service.xml.JAXBMarshallerWrapperImpl;
import org.vallenix.server.service.xml.JAXBXResponseFactory;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperInitException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperMarshallException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperUnmarshallException;
import org.vallenix.server.service.xml.exception.JAXBXResponseFactoryBuildingException;
import org.vallenix.server.service.xml.xresponse.Xresponse;

public class MainTestJAXBXresponse {

	public static void main(String[] args) {
		
		// Creo MarshallerWrapper JAXB
		JAXBMarshallerWrapper marshWrap = null;
		// Created outside the try because its constructor throws no checked exception; only
		// buildXresponse can fail.
		JAXBXResponseFactory xrespFactory = new JAXBXResponseFactory(); 
		
		Xresponse responseXML = null;
		String responseXMLStr = null;
		
		// Marshalling
		try {
			// Recupero l'oggetto Xresponse
			responseXML = (Xresponse) xrespFactory.buildXresponse(true, "query ok");
			
			// Caricio il Marshaller
			marshWrap = new JAXBMarshallerWrapperImpl("org.vallenix.server.service.xml.xresponse");
			
		} catch (JAXBMarshallerWrapperInitException e) {
			e.printStackTrace();
			return;
		} catch (JAXBXResponseFactoryBuildingException e) {
			e.printStackTrace();
			return;
		}
		
		// Marshalling
		try {
		    // Formatto il marshalling
			marshWrap.setFormattedMarshalling(true);			
			// The formatting flag is wrapper state, so it must be set before this call to affect
			// the output.
			responseXMLStr = marshWrap.marshall(responseXML);
		} catch (JAXBMarshallerWrapperMarshallException e) {
			e.printStackTrace();
			// The finally block still runs before this return.
			return;
		} finally {
			// Printed in finally, so a failed marshal prints "null" as the XML and ends the run.
			System.out.println("XML Marshalled:\n"+responseXMLStr);
		}
		
		
		
		// Unmarshalling
		try {
			// Eseguo l'unmarshalling
			responseXML = (Xresponse) marshWrap.unmarshall(responseXMLStr);
		} catch(JAXBMarshallerWrapperUnmarshallException e) {
			// Only printed, since nothing follows the round trip.
			e.printStackTrace();
		}

	}

}
