package org.vallenix.server.auth;

/**
 * Session issued to an authenticated user. Its identifier, unique in this JVM, is
 * also its hash code: it is the session id handed out to the clients.
 */
public class Session {

    private final String userNick;
    private final int sessionId;

    /**
     * @param userNick Nick of the authenticated user
     * @param sessionId Unique session identifier
     */
    public Session(String userNick, int sessionId) {
        this.userNick = userNick;
        this.sessionId = sessionId;
    }

    /**
     * @return the session identifier
     */
    public int hashCode() {
        // Equals is not overridden, and UserContainerImpl matches sessions by reference, so a new
        // Session with the same id finds no user.
        return sessionId;
    }

    public String toString() {
        return "[Session " + sessionId + " - " + userNick + "]";
    }
}
