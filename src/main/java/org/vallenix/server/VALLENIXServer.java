package org.vallenix.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.vallenix.server.auth.Session;
import org.vallenix.server.core.TimeoutThreadedUserContainer;
import org.vallenix.server.core.User;
import org.vallenix.server.core.UserContainer;
import org.vallenix.server.exception.VALLENIXServerExecException;
import org.vallenix.server.exception.VALLENIXServerInitException;
import org.vallenix.server.exception.VALLENIXServerUserRegistrationException;
import org.vallenix.server.exception.VALLENIXServerWrongSessionException;
import org.vallenix.server.service.ServiceMediator;
import org.vallenix.server.service.ServiceMediatorImpl;
import org.vallenix.server.service.exception.ServiceMediatorExecException;
import org.vallenix.server.service.exception.ServiceMediatorInitException;

/**
 * Main class implementing the VALLENIX server. Its main purpose is adapting XML User
 * Requests to services mediated by the ServiceMediator component; other functions
 * are managing registered users and connections by issuing sessions, handling
 * non-prompted user disconnections by means of session timeouts.
 */
public class VALLENIXServer {
    
    private final UserContainer registeredUsers;
    private ServiceMediator serviceMediator;
    private static final String exceptionPrefix = "[VALLENIXServer Exception]: ";
    
    /** Constructor
     * @param backEndPropertiesFilePath Back End (i.e. Service Adapters) properties file
     * @throws VALLENIXServerInitException When an initialization error occurs
     */
    public VALLENIXServer(String backEndPropertiesFilePath) throws VALLENIXServerInitException{
        
        // The arguments evaluate to 300000 and 30000; read as milliseconds, that is 5 minutes and
        // 30 seconds.
        registeredUsers = new TimeoutThreadedUserContainer(5*(60*1000L), 30*1000L);
        this.serviceMediator = null;
        
        try {
            
            // A null path selects the mediator's no-argument constructor, which the no-argument
            // server constructor relies on.
            if (backEndPropertiesFilePath != null)
                this.serviceMediator = new ServiceMediatorImpl(backEndPropertiesFilePath);
                else
                this.serviceMediator = new ServiceMediatorImpl();
            
        } catch (ServiceMediatorInitException sminite) {
            
            // The mediator exception is appended only as text, not chained as a cause.
            throw new VALLENIXServerInitException(exceptionPrefix + "Server Initialization Error\n" + sminite);
        }
        
    }
    
    /** Constructor with no properties file specified
     * @throws VALLENIXServerInitException When an initialization error occurs
     */
    public VALLENIXServer()
    throws VALLENIXServerInitException{
        this(null);
    }
    
    /**
     * Registers a new authenticated user.
     * @param userNick User nickname: unique user identifier
     * @param userSession Assigned Session
     * @param userType User Type
     * @throws VALLENIXServerUserRegistrationException If user insertion into container fails
     */
    public void registerNewUser(String userNick, Session userSession, String userType)
    throws VALLENIXServerUserRegistrationException{
        
        // A false from addUser is the only rejection signal; the reason is not reported.
        if (!registeredUsers.addUser(userNick, userSession, userType))
            throw new VALLENIXServerUserRegistrationException(exceptionPrefix + "Unable to Register User\n");
        
    }
    
    /**
     * Unregisters a user.
     * @param userSession User's session identifier
     * @throws VALLENIXServerWrongSessionException If user removal from container fails
     */
    public void unregisterUser(Session userSession)
    throws VALLENIXServerWrongSessionException {
        
        if (!registeredUsers.removeUser(userSession))
            throw new VALLENIXServerWrongSessionException(exceptionPrefix + "User or Session Unknown\n");
        
    }
    
    /**
     * Returns a registered user corresponding to session.
     * @param userSession User's session identifier
     * @throws VALLENIXServerWrongSessionException If user does not exist on the container for that session
     * @return A User object containing user information
     */
    public User getRegisteredUser(Session userSession)
    throws VALLENIXServerWrongSessionException {
        
        //if the session does not exist, the exception is thrown immediately
        if(!registeredUsers.contains(userSession))
            throw new VALLENIXServerWrongSessionException(exceptionPrefix + "User or Session Unknown\n");
        
        return registeredUsers.getUser(userSession);
    }
    
    /**
     * Executes a generic user request by issuing it to the mediator.
     * User session must be specified in order to retrieve the corresponding
     * user.
     * @param userSession User's session identifier
     * @param userRequest Input request string
     * @throws VALLENIXServerExecException When an error occurs during service execution
     * @throws VALLENIXServerWrongSessionException If session does not exist or has expired
     * @return A string response with results of service execution
     */
    public String executeRequest(Session userSession, String userRequest)
    throws VALLENIXServerExecException,
    VALLENIXServerWrongSessionException {
        
        User requestingUser = null;
        String result = null;
        
        // Throws for an unknown session before the mediator is reached.
        requestingUser = getRegisteredUser(userSession);
        
        //an unknown session has already been rejected by getRegisteredUser()
        try {
            
            //string-based invocation
            result = serviceMediator.executeServiceToString(requestingUser, userRequest);
            
        } catch (ServiceMediatorExecException sermedee) {
            
            // As in the constructor, the mediator exception survives only as text.
            throw new VALLENIXServerExecException(exceptionPrefix + "Service Error\n" + sermedee);
        }
        return result;
    }
    
    public List getRegisteredUsers() {
        
        Collection coll = registeredUsers.toCollection();
        // A fresh list on each call; changes to it do not alter the container.
        ArrayList result = new ArrayList();
        result.addAll(coll);
        
        return result;
        
    }
    
}
