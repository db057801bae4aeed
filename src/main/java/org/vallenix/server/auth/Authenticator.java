package org.vallenix.server.auth;

/**
 * Authenticates users by issuing them a Session.
 */
public interface Authenticator {

    /**
     * @param nick User nickname
     * @return A new Session for that user
     */
    public Session getAuthentication(String nick);
}
