package org.vallenix.server.auth;

import org.vallenix.server.util.UniqueRandomIntFactory;

/**
 * Implementation class of <code>Authenticator</code>: every call issues a new Session,
 * whose identifier is unique for this authenticator.
 */
public class AuthenticatorImpl implements Authenticator {

    private final UniqueRandomIntFactory idFactory = new UniqueRandomIntFactory();

    /**
     * Synchronized so that concurrent logins draw identifiers from the shared factory one at a
     * time.
     */
    public synchronized Session getAuthentication(String nick) {
        return new Session(nick, idFactory.createUniqueRandomInt());
    }
}
