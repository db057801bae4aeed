package org.vallenix.test.server.xml;

import java.io.File;
import java.util.Iterator;

import org.vallenix.server.service.xml.JAXBMarshallerWrapper;
import org.vallenix.server.service.xml.JAXBMarshallerWrapperImpl;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperInitException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperMarshallException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperUnmarshallException;
import org.vallenix.server.service.xml.xrequest.Xrequest;

/**
 * Manual round-trip check: read an Xrequest from a fixed XML file, marshal it back to text, then
 * print its columns and where clause.
 */
public class MainTestJAXBXrequest {

	/**
	 * Famo il test di marshalling-unmarshalling
	 */
	public static void main(String[] args) {
		
		// Creo MarshallerWrapper JAXB
		JAXBMarshallerWrapper marshWrap = null;
		Xrequest xreqObj = null;
				
		
		// Absolute path on one machine; the run fails at unmarshalling when this file is absent.
		File file = new File("/Users/sampleuser/workspace-nb/VALLENIX/XML-Examples/xrequest-example.select-002.xml");
		String XML = null;
				
		// PARSE
		
		// Carico il MARSHALLER Wrapper
		try {
			// A failure here, or in unmarshalling, is printed and ends the run.
			marshWrap = new JAXBMarshallerWrapperImpl (
					"org.vallenix.server.service.xml.xrequest"
					);
		} catch (JAXBMarshallerWrapperInitException e) {
			e.printStackTrace();
			return;
		}
		
		// Unmarshalling
		try {
			// The cast holds only while the context path above names the xrequest package.
			xreqObj = (Xrequest) marshWrap.unmarshall(file);
		} catch(JAXBMarshallerWrapperUnmarshallException e) {
			e.printStackTrace();
			return;
		}
		
		
		// MARSHALL
		
	    // Formatto il marshalling
	    try {
	    	marshWrap.setFormattedMarshalling(true);
	    	XML = marshWrap.marshall(xreqObj);
	    } catch(JAXBMarshallerWrapperMarshallException e) {
	    	e.printStackTrace();
	    }
	    
	    // Marshalling eseguito
	    System.out.println("output: ");
	    System.out.println(XML);
	    
				
		// READ
	    
	    // Leggo il XML creato attraverso oggetti
	    System.out.println("COLUMNS OBJECT: "+xreqObj.getColumns());
	    System.out.println("WHERE OBJECT: "+xreqObj.getWhere());
	    // Requires the file to carry a where element; otherwise getWhere() returns null and this
	    // line throws.
	    System.out.println("COLUMN LIST: "+xreqObj.getWhere().getColumn());
	    
	    // Attraverso "getColumn" posso ottenere le colonne incluse nella condizione
	    Iterator iter = xreqObj.getWhere().getColumn().iterator();
	    // Raw Iterator, so each column is printed through its own toString.
	    while (iter.hasNext())
	    	System.out.println(iter.next());

	}// method

}// class
