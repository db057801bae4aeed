/*
 * Tests the user containers: the timed one with constructor arguments 300 and 50 must drop a user
 * left untouched while keeping one read by getUser every 50 ms, and removal by session must take
 * out every user registered under that session and no other.
 */
package org.vallenix.server.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.vallenix.server.auth.Authenticator;
import org.vallenix.server.auth.AuthenticatorImpl;
import org.vallenix.server.auth.Session;

public class TimeoutThreadedUserContainerTest {

    private final Authenticator authenticator = new AuthenticatorImpl();

    @Test
    public void anIdleUserIsDroppedAndAUsedOneSpared() throws InterruptedException {
        UserContainer users = new TimeoutThreadedUserContainer(300, 50);
        Session idle = authenticator.getAuthentication("idle");
        Session used = authenticator.getAuthentication("used");
        users.addUser("idle", idle, "Web");
        users.addUser("used", used, "Web");

        // Sixteen 50 ms pauses give about 800 ms; getUser on the used session each time is what
        // spares it.
        for (int i = 0; i < 16; i++) {
            Thread.sleep(50);
            users.getUser(used);
        }
        assertFalse(users.contains(idle));
        assertTrue(users.contains(used));
    }

    @Test
    public void onlyTheUsersOfTheGivenSessionAreRemoved() {
        UserContainer users = new UserContainerImpl();
        Session shared = authenticator.getAuthentication("nick07");
        users.addUser("nick01", authenticator.getAuthentication("nick01"), "Swing");
        users.addUser("nick07", shared, "Web");
        users.addUser("nick07bis", shared, "Web");

        // A session obtained afresh for nick01 is not matched to the stored one, so removeUser
        // returns false and nick01 stays, which the size of 1 confirms.
        assertFalse(users.removeUser(authenticator.getAuthentication("nick01")));
        // Both nick07 and nick07bis share this session and both are removed.
        assertTrue(users.removeUser(shared));
        assertFalse(users.contains(shared));
        assertTrue(users.toCollection().size() == 1);
    }
}
