package org.vallenix.server.core;

import org.vallenix.server.auth.Session;

/**
 * A registered user: nick, session and type, with the time of its last activity.
 */
public class User {

    private final String nick;
    private final Session session;
    private final String type;
    /**
     * Not final because touch() updates it; it starts at construction, so a new user counts as
     * active.
     */
    private long lastAccessTime;

    /**
     * @param nick User nickname: unique user identifier
     * @param session Assigned Session
     * @param type User Type
     */
    public User(String nick, Session session, String type) {
        this.nick = nick;
        this.session = session;
        this.type = type;
        this.lastAccessTime = System.currentTimeMillis();
    }

    public String getNick() {
        return nick;
    }

    public Session getSession() {
        return session;
    }

    public String getType() {
        return type;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    /**
     * Marks the user as active now.
     */
    public void touch() {
        // Wall-clock milliseconds, compared with System.currentTimeMillis() by the idle check of
        // TimeoutThreadedUserContainer.
        lastAccessTime = System.currentTimeMillis();
    }

    public String toString() {
        return "[User " + nick + " - " + type + " - " + session + "]";
    }
}
