/*
 * Keeps the registered users in one list, guarded by this object's lock through the synchronized
 * public methods; subclasses reach the list directly and must hold the same lock. Nicks are kept
 * unique when users are added. Sessions are matched by reference identity, not equals, and nothing
 * stops two users from sharing one: removeUser drops every match, while findUser returns the
 * first.
 */
package org.vallenix.server.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.vallenix.server.auth.Session;

/**
 * Implementation class of <code>UserContainer</code>, keeping the users in registration order.
 */
public class UserContainerImpl implements UserContainer {

    /** Registered users. */
    protected final ArrayList users = new ArrayList();

    public synchronized boolean addUser(String nick, Session session, String type) {
        Iterator iter = users.iterator();
        while (iter.hasNext()) {
            // A linear scan comparing nicks with equals, so the check is exact and case-sensitive.
            if (((User) iter.next()).getNick().equals(nick))
                return false;
        }
        users.add(new User(nick, session, type));
        return true;
    }

    public synchronized boolean removeUser(Session session) {
        boolean removed = false;
        Iterator iter = users.iterator();
        while (iter.hasNext()) {
            // == compares references, so another Session object with the same id does not match;
            // the loop keeps going so that every user holding this session is removed.
            if (((User) iter.next()).getSession() == session) {
                iter.remove();
                removed = true;
            }
        }
        return removed;
    }

    public synchronized boolean contains(Session session) {
        return findUser(session) != null;
    }

    public synchronized User getUser(Session session) {
        return findUser(session);
    }

    public synchronized Collection toCollection() {
        // A copy of the list, so callers can iterate it without the lock and their changes to it
        // leave the container as it is.
        return new ArrayList(users);
    }

    public synchronized Collection getUsersByType(String type) {
        ArrayList result = new ArrayList();
        Iterator iter = users.iterator();
        User user = null;
        while (iter.hasNext()) {
            user = (User) iter.next();
            if (user.getType().equals(type))
                result.add(user);
        }
        return result;
    }

    /**
     * @param session User's session
     * @return The first user registered with that session, <code>null</code> if none
     */
    protected User findUser(Session session) {
        // Has no lock of its own; each caller here is synchronized, and must be, because the list
        // is not thread-safe.
        Iterator iter = users.iterator();
        User user = null;
        while (iter.hasNext()) {
            user = (User) iter.next();
            if (user.getSession() == session)
                return user;
        }
        return null;
    }

    public synchronized String toString() {
        StringBuffer result = new StringBuffer("REGISTERED USERS: " + users.size() + "\n");
        Iterator iter = users.iterator();
        while (iter.hasNext()) {
            result.append(iter.next() + "\n");
        }
        return result.toString();
    }
}
