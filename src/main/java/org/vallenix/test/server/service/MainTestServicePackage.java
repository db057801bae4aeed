/*
 * Tests the service package end to end without the mediator. It builds a BackEndHandlerImpl and
 * unmarshals an XML file into an Xrequest. An XRequestCommandFactory bound to that handler turns
 * the request into an XRequestCommand, which is executed, and the resulting Xresponse is
 * marshalled to formatted text. Each step needs the result of the one before, so the first four
 * steps return on failure.
 */
package org.vallenix.test.server.service;

import java.io.File;

import org.vallenix.server.service.BackEndHandler;
import org.vallenix.server.service.BackEndHandlerImpl;
import org.vallenix.server.service.XRequestCommand;
import org.vallenix.server.service.XRequestCommandFactory;
import org.vallenix.server.service.exception.BackEndHandlerInitException;
import org.vallenix.server.service.exception.CommandCreationException;
import org.vallenix.server.service.exception.CommandExecException;
import org.vallenix.server.service.exception.XRequestCommandFactoryInitException;
import org.vallenix.server.service.xml.JAXBMarshallerWrapper;
import org.vallenix.server.service.xml.JAXBMarshallerWrapperImpl;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperInitException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperMarshallException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperUnmarshallException;
import org.vallenix.server.service.xml.xrequest.Xrequest;
import org.vallenix.server.service.xml.xresponse.Xresponse;

/**
 * Main di testing per il {@link org.vallenix.server.service} package
 * 
 * @see org.vallenix.server.service
 */
public class MainTestServicePackage {

  /**
   * @param args
   */
  public static void main(String[] args) {
    BackEndHandler beh = null;
    Xrequest newReq = null;
    Xresponse newRes = null;
    File sourceFile = new File("/Users/utente/workspace-nb/L2-Project-VALLENIX/xrequest-example.xml");
    XRequestCommand newCommand = null;
    String result = null;

    // ******** BACK END HANDLER INIT
    try {
      // A failure ends the run, as does a failure in each step below.
      beh = new BackEndHandlerImpl();
    } catch (BackEndHandlerInitException behie) {
      System.out.println("Errore: " + behie);
      behie.printStackTrace();
      return;
    }


    // testo con jaxb
    try {
      JAXBMarshallerWrapper marshWrap = new JAXBMarshallerWrapperImpl("org.vallenix.server.service.xml.xrequest");
      newReq = (Xrequest) marshWrap.unmarshall(sourceFile);
    } catch (JAXBMarshallerWrapperInitException inite) {
      inite.printStackTrace();
      return;
    } catch (JAXBMarshallerWrapperUnmarshallException unmarshe) {
      unmarshe.printStackTrace();
      return;
    }

    
    // CREAZIONE COMMAND
    try {
      // The factory receives the handler built above, which is never null here because a failed
      // init already returned.
      XRequestCommandFactory commFact = new XRequestCommandFactory(beh);
      newCommand = commFact.createCommand(newReq);
    } catch (XRequestCommandFactoryInitException inite) {
      inite.printStackTrace();
      return;
    } catch (CommandCreationException cce) {
      cce.printStackTrace();
      return;
    }

    // The command is printed before execution, so its contents show even if execute then fails.
    System.out.println("Command Creato: \n" + newCommand);
    
    // ESEGUO COMMAND
    try {
      // The cast holds only if execute returns an Xresponse; any other type throws a
      // ClassCastException that is not caught.
      newRes = (Xresponse) newCommand.execute();
    } catch (CommandExecException cee) {
      cee.printStackTrace();
      return;
    }

    try {
      // Built only after execution and bound to the xresponse package, unlike the request wrapper,
      // which is bound to xrequest.
      JAXBMarshallerWrapper marshWrapResp = new JAXBMarshallerWrapperImpl("org.vallenix.server.service.xml.xresponse");
      marshWrapResp.setFormattedMarshalling(true);
      result = marshWrapResp.marshall(newRes);
    } catch (JAXBMarshallerWrapperInitException inite) {
      inite.printStackTrace();
    } catch (JAXBMarshallerWrapperMarshallException marshe) {
      marshe.printStackTrace();
    }
    
    // Runs even when the marshalling step failed, because its catch blocks do not return; result
    // is then printed as null.
    System.out.println("Risultato Command: \n" + result);
  }
}
