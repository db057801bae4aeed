package org.vallenix.server.core;

import java.util.Iterator;

import org.vallenix.server.auth.Session;

/**
 * A <code>UserContainer</code> whose background (daemon) thread drops the users idle
 * longer than a timeout. Getting a user counts as activity.
 */
public class TimeoutThreadedUserContainer extends UserContainerImpl implements Runnable {

    private final long timeout;
    private final long checkPeriod;

    /**
     * @param timeout Idle time, in milliseconds, after which a user is dropped
     * @param checkPeriod Time, in milliseconds, between two checks
     */
    public TimeoutThreadedUserContainer(long timeout, long checkPeriod) {
        this.timeout = timeout;
        this.checkPeriod = checkPeriod;
        // Daemon, so the checker never keeps the JVM alive; one thread per container, started here
        // and ended only by an interrupt.
        Thread checker = new Thread(this, "TimeoutThreadedUserContainer");
        checker.setDaemon(true);
        checker.start();
    }

    /**
     * Overrides the plain lookup to refresh the idle clock; contains() does not count as activity.
     */
    public synchronized User getUser(Session session) {
        User user = findUser(session);
        if (user != null)
            user.touch();
        return user;
    }

    /**
     * Drops the idle users every <code>checkPeriod</code> milliseconds.
     */
    public void run() {
        while (true) {
            try {
                Thread.sleep(checkPeriod);
            } catch (InterruptedException e) {
                // An interrupt ends the checker for good; idle users are no longer dropped
                // afterwards.
                return;
            }
            removeIdleUsers();
        }
    }

    private synchronized void removeIdleUsers() {
        long now = System.currentTimeMillis();
        Iterator iter = users.iterator();
        while (iter.hasNext()) {
            // Strictly greater: a user idle exactly timeout milliseconds stays, and a drop can lag
            // by up to checkPeriod.
            if (now - ((User) iter.next()).getLastAccessTime() > timeout)
                iter.remove();
        }
    }
}
