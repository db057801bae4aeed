package org.vallenix.server.core;

import java.util.Collection;

import org.vallenix.server.auth.Session;

/**
 * Container of the registered users, looked up by their Session.
 */
public interface UserContainer {

    /**
     * @param nick User nickname: unique user identifier
     * @param session Assigned Session
     * @param type User Type
     * @return <code>false</code> if the nick is already registered
     */
    public boolean addUser(String nick, Session session, String type);

    /**
     * Removes the users registered with a session.
     * @param session User's session
     * @return <code>false</code> if no user has that session
     */
    public boolean removeUser(Session session);

    /**
     * @param session User's session
     * @return <code>true</code> if a user has that session
     */
    public boolean contains(Session session);

    /**
     * @param session User's session
     * @return The user with that session, <code>null</code> if none
     */
    public User getUser(Session session);

    /**
     * @return All the registered users
     */
    public Collection toCollection();

    /**
     * @param type User Type
     * @return The registered users of that type
     */
    public Collection getUsersByType(String type);
}
