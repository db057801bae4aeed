/*
 * Converts between JAXB-bound objects and XML text for the classes of one package. The constructor
 * builds the context, one marshaller, one unmarshaller and one SAX reader, and every later call
 * reuses them. Each unmarshall overload wraps its input in a SAXSource over that shared reader,
 * except a Source that is not a StreamSource, which reaches the unmarshaller unchanged; the string
 * overload becomes a StreamSource and so takes the SAX path. Any JAXBException is rethrown as the
 * wrapper's own checked exception, with the class tag prefixed to its text.
 */
package org.vallenix.server.service.xml;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperInitException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperMarshallException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperUnmarshallException;

/**
 * Builds one marshaller, one unmarshaller and one parser per instance and reuses them for every
 * call; the calls that use them are synchronized on the instance, so it may be shared across
 * threads.
 */
public class JAXBMarshallerWrapperImpl implements JAXBMarshallerWrapper{
	private final JAXBContext context;
	private final Marshaller marshaller;
	private final Unmarshaller unmarshaller;
	private final XMLReader reader;
	/**
	 * Mirrors the last value given to setFormattedMarshalling and starts false; marshall never
	 * reads it, since the marshaller holds the real property.
	 */
	private boolean formattedMarshalling;
	private static String exceptionPrefix ="[JAXBMarshallerWrapperImpl Exception]: ";
	
	/**
	 * The package name must hold JAXB-bound classes; if the context, either codec or the parser
	 * fails to build, the constructor throws and no half-built wrapper exists.
	 */
	public JAXBMarshallerWrapperImpl(String packageName) throws JAXBMarshallerWrapperInitException {
		try {
			this.context = JAXBContext.newInstance(packageName);
			this.marshaller = this.context.createMarshaller();
			this.unmarshaller = this.context.createUnmarshaller();
			// Built once here, so every unmarshall overload parses through the same configured
			// reader; a parser failure arrives as a JAXBException and is caught below.
			this.reader = secureReader();
		} catch (JAXBException e) {
			throw new JAXBMarshallerWrapperInitException(exceptionPrefix + e);
		}
	}
	
	public synchronized String marshall(Object marshallable) throws JAXBMarshallerWrapperMarshallException{
		StringWriter writer = new StringWriter();
		try {
			// Output goes to an in-memory StringWriter, so there is no stream to close, and on
			// failure no partial text is returned because the method throws before toString.
			marshaller.marshal(marshallable, writer);
		} catch (JAXBException e) {
			throw new JAXBMarshallerWrapperMarshallException(exceptionPrefix + e);
		}
		return writer.toString();
	}
	
	public synchronized Object unmarshall(URL url) throws JAXBMarshallerWrapperUnmarshallException{
		Object xmlElement= null;
		try {
			// The URL's external form becomes the system id, so the reader itself opens and reads
			// the resource.
			xmlElement = unmarshaller.unmarshal(new SAXSource(reader, new InputSource(url.toExternalForm())));
		} catch (JAXBException e) {
			throw new JAXBMarshallerWrapperUnmarshallException(exceptionPrefix + e);
		}
		return xmlElement;
	}
	
	public synchronized Object unmarshall(File file) throws JAXBMarshallerWrapperUnmarshallException{
		Object xmlElement= null;
		try {
			// The file is handed over as a file URI string, so the reader opens it the same way as
			// a URL.
			xmlElement = unmarshaller.unmarshal(new SAXSource(reader, new InputSource(file.toURI().toString())));
		} catch (JAXBException e) {
			throw new JAXBMarshallerWrapperUnmarshallException(exceptionPrefix + e);
		}
		return xmlElement;
	}
	
	public synchronized Object unmarshall(InputStream inputStream) throws JAXBMarshallerWrapperUnmarshallException{
		Object xmlElement= null;
		try {
			// The reader consumes the stream but does not close it here; the caller still owns it.
			xmlElement = unmarshaller.unmarshal(new SAXSource(reader, new InputSource(inputStream)));
		} catch (JAXBException e) {
			throw new JAXBMarshallerWrapperUnmarshallException(exceptionPrefix + e);
		}
		return xmlElement;
	}
	
	public synchronized Object unmarshall(Source source) throws JAXBMarshallerWrapperUnmarshallException{
		Object xmlElement= null;
		try {
			// Only a StreamSource is turned into an InputSource and routed through the configured
			// reader; for example, a StreamSource around a StringReader parses with external
			// entities off, while a DOMSource or an existing SAXSource goes to the unmarshaller as
			// it is.
			xmlElement = unmarshaller.unmarshal(source instanceof StreamSource ?
				new SAXSource(reader, SAXSource.sourceToInputSource(source)) : source);
		} catch (JAXBException e) {
			throw new JAXBMarshallerWrapperUnmarshallException(exceptionPrefix + e);
		}
		return xmlElement;
	}
	
	/**
	 * @return a namespace-aware parser that loads no external DTD or entity
	 */
	private static XMLReader secureReader() throws JAXBException {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return factory.newSAXParser().getXMLReader();
		} catch (ParserConfigurationException e) {
			// Both parser setup failures are wrapped as JAXBException so that the constructor's
			// single catch turns them into the init exception.
			throw new JAXBException(e);
		} catch (SAXException e) {
			throw new JAXBException(e);
		}
	}
	
	public Object unmarshall(String xmlString) throws JAXBMarshallerWrapperUnmarshallException{
		Object xmlElement = null;
	    // Delegates to the Source overload, which takes the instance lock for the actual parse.
	    xmlElement =this.unmarshall(new StreamSource(new StringReader(xmlString)));
	    return xmlElement;
	}
	
	public void setFormattedMarshalling(boolean value)
		throws JAXBMarshallerWrapperMarshallException {
		// The value applies to every later marshall call on this instance, because the marshaller
		// is shared.
		this.formattedMarshalling = value;
		try{
			if (this.formattedMarshalling)
				this.marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean("true"));
			else
				this.marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,new Boolean("false"));
		} catch(JAXBException e){
			throw new JAXBMarshallerWrapperMarshallException(exceptionPrefix + e);
		}
	}
	
	public boolean isFormattedMarshalling() {
		return this.formattedMarshalling;
	}
}
