/*
 * Takes a request as XML text or as an Xrequest object, turns it into a command through the
 * command factory, runs it when the validator accepts the user and command, and returns the
 * Xresponse either as an object or marshalled back to XML. The constructor builds the back end
 * handler from a properties file, then the two JAXB marshaller wrappers and both factories. The
 * wrappers and factories are held in static fields shared by all instances and replaced on each
 * construction. Every failure along the way is rethrown as one of the mediator's own exceptions,
 * carrying the cause's text after a fixed prefix.
 */
package org.vallenix.server.service;

import org.vallenix.server.core.User;
import org.vallenix.server.service.exception.BackEndHandlerInitException;
import org.vallenix.server.service.exception.CommandCreationException;
import org.vallenix.server.service.exception.CommandExecException;
import org.vallenix.server.service.exception.ServiceMediatorExecException;
import org.vallenix.server.service.exception.ServiceMediatorInitException;
import org.vallenix.server.service.exception.XRequestCommandFactoryInitException;
import org.vallenix.server.service.xml.JAXBMarshallerWrapper;
import org.vallenix.server.service.xml.JAXBMarshallerWrapperImpl;
import org.vallenix.server.service.xml.JAXBXResponseFactory;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperInitException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperMarshallException;
import org.vallenix.server.service.xml.exception.JAXBMarshallerWrapperUnmarshallException;
import org.vallenix.server.service.xml.exception.JAXBXResponseFactoryBuildingException;
import org.vallenix.server.service.xml.xrequest.Xrequest;
import org.vallenix.server.service.xml.xresponse.Xresponse;

/**
 * Implementation class of <code>ServiceMediator</code>
 */
public class ServiceMediatorImpl implements ServiceMediator {

    /** BackEndHandler. */
    private final BackEndHandler backEndHandler;


    /** JAXB Marshaller Wrapper (with xrequest schema package). */
    private static JAXBMarshallerWrapper xrequestMarshWrap;

    /** JAXB Marshaller Wrapper (with xresponse schema package). */
    private static JAXBMarshallerWrapper xresponseMarshWrap;

    /** Command Factory. */
    private static XRequestCommandFactory commFactory;

    /** Xresponse Factory. */
    private static JAXBXResponseFactory xresponseFactory;


    /** Exception handling prefix. */
    private static final String exceptionPrefix = "[ServiceMediatorImpl Exception]: ";


    /**
     * Decides per user whether a created command may run; when it refuses, executeService returns
     * a failure Xresponse instead of running the command.
     */
    private final CommandValidator validator=new XRequestCommandValidator();

    /**
     * Constructor which sets the back end handler, <code>xrequestMarshWrap</code>,
     * <code>xresponseMarshWrap</code> and the factories.
     *
     * @param backEndPropertiesFilePath
     *            back end properties file path
     * @throws ServiceMediatorInitException
     */
	public ServiceMediatorImpl(String backEndPropertiesFilePath) throws ServiceMediatorInitException {
        // The handler is built first because the command factory needs it. Any of the three init
        // failures is caught, and only its text, joined to the prefix, goes into the
        // ServiceMediatorInitException.
        try {
        	
            backEndHandler = new BackEndHandlerImpl(backEndPropertiesFilePath);
            // One wrapper is bound to the xrequest package for reading incoming XML, and the other
            // to the xresponse package for writing results in executeServiceToString.
            xrequestMarshWrap = new JAXBMarshallerWrapperImpl("org.vallenix.server.service.xml.xrequest");
            xresponseMarshWrap = new JAXBMarshallerWrapperImpl("org.vallenix.server.service.xml.xresponse");
            commFactory = new XRequestCommandFactory(backEndHandler);
            xresponseFactory = new JAXBXResponseFactory();

        } catch (BackEndHandlerInitException behie) {
            throw new ServiceMediatorInitException(
                exceptionPrefix + behie);
        } catch (JAXBMarshallerWrapperInitException jmarinite) {
            throw new ServiceMediatorInitException( exceptionPrefix + jmarinite);
        } catch (XRequestCommandFactoryInitException xreqinite) {
            throw new ServiceMediatorInitException(exceptionPrefix + xreqinite);
        }
    }
    /**
     * Uses the default back end properties file.
     *
     * @throws ServiceMediatorInitException
     */

    public ServiceMediatorImpl() throws ServiceMediatorInitException {
       // Delegates to the main constructor with a fixed file name; all set-up and error handling
       // happen there.
       this("BackEndHandlerImpl.properties");
    }
    /**
     * Text is unmarshalled, and any other object is cast to Xrequest, so a type other than String
     * or Xrequest fails with ClassCastException. Unmarshalling, creation and execution errors
     * become ServiceMediatorExecException.
     */
    public Object executeService(User user, Object request)
        throws ServiceMediatorExecException {
        Xrequest newReq = null;
        XRequestCommand newCommand = null;
        Xresponse newRes = null;

        if (request instanceof java.lang.String) { //if String then convert to Xrequest Object
            try {
                newReq = (Xrequest) xrequestMarshWrap.unmarshall((String) request);
            } catch (JAXBMarshallerWrapperUnmarshallException unmarshe) {
                throw new ServiceMediatorExecException(exceptionPrefix +  unmarshe);
            }
        } else {
            newReq = (Xrequest) request;
        }

        try {//creates the command to be executed
            newCommand = commFactory.createCommand(newReq);
        } catch (CommandCreationException cce) {
            throw new ServiceMediatorExecException(exceptionPrefix + cce);
        }
        // The validator is consulted only after the command exists, so a request with an unknown
        // type fails in creation before any user check.
        if(validator.validate(user, newCommand)){
        try {//executes the command
            newRes = (Xresponse) newCommand.execute();
        } catch (CommandExecException cee) {
            throw new ServiceMediatorExecException(exceptionPrefix + cee);
        }
        }else{
        	String errMessage="This is not a Valid Request for this User.";
            try {
				newRes=(Xresponse) xresponseFactory.buildXresponse(false, errMessage);
			} catch (JAXBXResponseFactoryBuildingException e) {
				throw new ServiceMediatorExecException(exceptionPrefix + e);
			}
        }
        return newRes;
    }



    /**
     * Runs executeService and marshals its Xresponse with the xresponse-bound wrapper. An
     * exception from executeService is wrapped again, so its message starts with the prefix twice;
     * a marshalling failure is wrapped once.
     */
    public String executeServiceToString(User user, Object request ) throws ServiceMediatorExecException {
        Xresponse xresponseResult = null;
        String result =  null;
        try {
            xresponseResult = (Xresponse) executeService(user, request);
            result = xresponseMarshWrap.marshall(xresponseResult);
        }catch (ServiceMediatorExecException smee) {
            throw new ServiceMediatorExecException(exceptionPrefix + smee);
        }catch (JAXBMarshallerWrapperMarshallException marshe) {
            throw new ServiceMediatorExecException(exceptionPrefix + marshe);
        }

        return result;
    }


}
