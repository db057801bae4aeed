/*
 * Runs one request file through ServiceMediatorImpl. A wrapper bound to the xrequest package
 * unmarshals an XML file into an Xrequest, and the mediator is built from a properties file. The
 * mediator executes the request, and a second wrapper bound to the xresponse package marshals the
 * Xresponse with formatting on for printing. Failures while reading the file or building the
 * mediator end the run, while failures in execution or marshalling are only printed.
 */
package org.vallenix.test.server.service;

import java.io.File;
import java.io.PrintStream;

import org.vallenix.server.service.ServiceMediatorImpl;
import org.vallenix.server.service.exception.ServiceMediatorExecException;
import org.vallenix.server.service.exception.ServiceMediatorInitException;
import org.vallenix.server.service.xml.JAXBMarshallerWrapper;
import org.vallenix.server.service.xml.JAXBMarshallerWrapperImpl;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperInitException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperMarshallException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperUnmarshallException;
import org.vallenix.server.service.xml.xrequest.Xrequest;
import org.vallenix.server.service.xml.xresponse.Xresponse;

/**
 * Main: Test per {@link ServiceMediatorImpl}
 * 
 * @see ServiceMediatorImpl
 */
public class MainTestServiceMediatorImpl {

  /**
   * @param args
   */
  public static void main(String[] args) {
    JAXBMarshallerWrapper marshWrapReq = null;
    JAXBMarshallerWrapper marshWrapRes = null;
    Xrequest newReq = null;
    Xresponse newRes = null;
    String newResS = null;
    File sourceFile = new File("/Users/utente/workspace-nb/VALLENIX/XML-Examples/xrequest-example.select-ok-004.xml");
    ServiceMediatorImpl mediator = null;
    PrintStream out = System.out;
    
    // *** IMPORT DA FILE DI XML
    try {
      marshWrapReq = new JAXBMarshallerWrapperImpl("org.vallenix.server.service.xml.xrequest");
      // The response wrapper is created here as well, so an init failure for the xresponse package
      // ends the run before the mediator is built.
      marshWrapRes = new JAXBMarshallerWrapperImpl("org.vallenix.server.service.xml.xresponse");
      // The cast holds only if the unmarshalled object is an Xrequest; otherwise a
      // ClassCastException escapes main, since no catch here handles it.
      newReq = (Xrequest) marshWrapReq.unmarshall(sourceFile);
      
      out.println(">> Letto File XML e Creato relativo XREQUEST");
    } catch (JAXBMarshallerWrapperInitException inite) {
      inite.printStackTrace();
      return;
    } catch (JAXBMarshallerWrapperUnmarshallException unmarshe) {
      unmarshe.printStackTrace();
      return;
    }
    
    
    // ******** SERVICE HANDLER INIT
    try {
      // If this fails, the run ends here.
      mediator = new ServiceMediatorImpl(
        "/Users/utente/workspace-nb/VALLENIX/web/BackEndHandlerImpl.properties");
      out.println(">> Istanziato il Service Mediator");
    } catch (ServiceMediatorInitException inite) {
      inite.printStackTrace();
      return;
    }

    
    
    // ******** SERVICE HANDLER EXECUTION
    try {
      // Passes null as the first argument.
      newRes = (Xresponse) mediator.executeService(null, newReq);
      marshWrapRes.setFormattedMarshalling(true);
      // Skipped when executeService throws, which leaves newResS null.
      newResS = marshWrapRes.marshall(newRes);
      out.println(">> Eseguito il Service");
    } catch (ServiceMediatorExecException exece) {
      exece.printStackTrace();
    } catch (JAXBMarshallerWrapperMarshallException marshe) {
      marshe.printStackTrace();
    }

    
    
    // ****** Testing OUTPUT
    out.println(">> Risultato:");
    // Prints null if the execution or the marshalling failed.
    out.println(newResS);
  }
}
