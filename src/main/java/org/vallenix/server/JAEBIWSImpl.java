/*
 * Server side of the web service: it maps int session ids to Session objects and forwards each
 * call to a VALLENIXServer that tracks registered users. login authenticates a nick, registers it
 * with the core server and stores the session under its hash code, which becomes the id clients
 * pass to logout and executeRequest. Handled failures return -1 or a fixed XML response instead of
 * throwing, and leave the exception text for getLastError.
 */
package org.vallenix.server;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.vallenix.server.auth.Authenticator;
import org.vallenix.server.auth.AuthenticatorImpl;
import org.vallenix.server.auth.Session;
import org.vallenix.server.core.User;
import org.vallenix.server.exception.VALLENIXServerExecException;
import org.vallenix.server.exception.VALLENIXServerInitException;
import org.vallenix.server.exception.VALLENIXServerUserRegistrationException;
import org.vallenix.server.exception.VALLENIXServerWrongSessionException;

public class JAEBIWSImpl implements JAEBIWSSEI {
    
    /**
     * Stays null when construction fails; login then returns -1 before storing anything, so the
     * other methods never reach it with a stored session.
     */
    private VALLENIXServer coreServer;
    private final Authenticator authenticator;
    /**
     * Integer session id to Session; an id missing here gets messageWrongSessionErrorID.
     */
    private final HashMap activeSessions;
    private static final String configBaseDir = "/opt/tomcat/webapps/axis/JAEBIWS/config/";
    private static final String backEndPropFile = "BackEndHandlerImpl.properties";
    private static final String messageWrongSessionErrorID ="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
    		"<xresponse xmlns='http://xml.netbeans.org/examples/targetNS' "+
    		"xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' "+
    		"xsi:schemaLocation='http://xml.netbeans.org/examples/targetNS xresponse.xsd'>"+
    		"<message result=\"error\">Received a Wrong Session ID: please, check it.</message>"+
    		"</xresponse>";
    private static final String messageServiceError ="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
    		"<xresponse xmlns='http://xml.netbeans.org/examples/targetNS' "+
    		"xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' "+
    		"xsi:schemaLocation='http://xml.netbeans.org/examples/targetNS xresponse.xsd'>"+
    		"<message result=\"error\">Error during Service Execution.</message>"+
    		"</xresponse>";
    /**
     * Returned when the id is known here but the core server no longer holds that session.
     */
    private static final String messageSessionError ="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
    		"<xresponse xmlns='http://xml.netbeans.org/examples/targetNS' "+
    		"xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' "+
    		"xsi:schemaLocation='http://xml.netbeans.org/examples/targetNS xresponse.xsd'>"+
    		"<message result=\"error\">User Session Error.</message>"+
    		"</xresponse>";
    private static final String messageLogout="<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
    		"<xresponse xmlns='http://xml.netbeans.org/examples/targetNS' "+
    		"xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' "+
    		"xsi:schemaLocation='http://xml.netbeans.org/examples/targetNS xresponse.xsd'>"+
    		"<message result=\"ok\">Logged Out. Bye from VALLENIX Server.</message>"+
    		"</xresponse>";
    /**
     * Only failure paths assign this, so it holds the text of the latest failure, or null if none
     * has occurred.
     */
    private String lastErrorMessage=null;
    
    public JAEBIWSImpl() {
        super();
        authenticator=new AuthenticatorImpl();
        activeSessions=new HashMap();
        try {
            // backEndPropFile is a bare file name handed to the core server, which passes it on to
            // its service mediator.
            coreServer= new VALLENIXServer(backEndPropFile);
        } catch (VALLENIXServerInitException e) {
            lastErrorMessage=e.getMessage();
        }
    }
    
    public int login(String usernick, String usertype) {
        // Authentication runs before the core server check, so a session is obtained even when
        // login then returns -1.
        Session userSession=authenticator.getAuthentication(usernick);
        if (this.coreServer==null) return -1;
        try {
            this.coreServer.registerNewUser(usernick, userSession,usertype);
        } catch (VALLENIXServerUserRegistrationException e) {
            lastErrorMessage=e.getMessage();
            return -1;
        }
        // Stored only after registration succeeds; the hash code doubles as the returned id, so
        // hash 12345 is later looked up as new Integer(12345).
        activeSessions.put(new Integer(userSession.hashCode()),userSession);
        return userSession.hashCode();
    }
    
    public String logout(int sessionid) {
        String xresponse=null;
        Session userSession=(Session)activeSessions.get(new Integer(sessionid));
        if (userSession==null) {
            xresponse=messageWrongSessionErrorID;
        }
        else {
            try {
                // The core server is unregistered first; if it rejects the session, the entry
                // stays in activeSessions and a repeated logout fails the same way.
                this.coreServer.unregisterUser(userSession);
                activeSessions.remove(new Integer(sessionid));
                xresponse=messageLogout;
            } catch (VALLENIXServerWrongSessionException e) {
                xresponse=messageSessionError;
                lastErrorMessage=e.getMessage();
            }
        }
        return xresponse;
    }
    
    public String getLastError() {
        return lastErrorMessage;
    }
    
    
    public String executeRequest(int sessionid, String xrequest) {
        String xresponse=null;
        Session userSession=(Session)activeSessions.get(new Integer(sessionid));
        if (userSession==null) {
            xresponse=messageWrongSessionErrorID;
        }
        else {
            try {
                // The core server checks again that it holds the session before running the
                // request, so a session known here can still yield messageSessionError.
                xresponse=this.coreServer.executeRequest(userSession,xrequest);
            } catch (VALLENIXServerExecException e) {
                lastErrorMessage=e.getMessage();
                xresponse=messageServiceError;
            } catch (VALLENIXServerWrongSessionException e) {
                lastErrorMessage=e.getMessage();
                xresponse=messageSessionError;
            }
        }
        return xresponse;
    }
    
    
    public String getUsersList() {
        StringBuffer result=new StringBuffer();
        Collection coll = activeSessions.values();
        Iterator iter = coll.iterator();
        Session currentSession=null;
        User currentUser=null;
        int i=0;
        result.append("[JAEBIWS] REGISTERED USERS:\n");
        while(iter.hasNext()) {
            currentSession=(Session)iter.next();
            try {
                // A session the core server does not know is skipped, so numbering counts only
                // listed users: with three sessions and one unknown, the list shows [1] and [2]
                // while getUsersNumber returns 3.
                currentUser = coreServer.getRegisteredUser(currentSession);
                result.append("["+(++i)+"] - "+currentUser.getNick()+"\n");
            } catch (VALLENIXServerWrongSessionException e) {
                // Overwritten for each skipped session, so only the last one is kept.
                lastErrorMessage=e.getMessage()+"Session ID: "+currentSession.toString();
            }
        }
        return result.toString();
    }
    
    public int getUsersNumber() {
        // Counts stored sessions, including any the core server no longer recognises.
        return activeSessions.size();
    }
    
}
