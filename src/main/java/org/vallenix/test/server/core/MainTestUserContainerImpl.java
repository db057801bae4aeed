/*
 * Exercises UserContainerImpl through the UserContainer interface with the same script as the
 * timed test, but with no waiting. It registers eight nicks, two of them sharing one Session, and
 * prints them. It removes by an unregistered Session and then by a registered one, lists the users
 * of type "Swing", and prints once more. Output goes only to the console, and nothing is asserted.
 */
package org.vallenix.test.server.core;

import java.util.Collection;
import java.util.Iterator;

import org.vallenix.server.auth.Authenticator;
import org.vallenix.server.auth.AuthenticatorImpl;
import org.vallenix.server.auth.Session;
import org.vallenix.server.core.UserContainer;
import org.vallenix.server.core.UserContainerImpl;

/**
 * Main: Testing di {@link UserContainerImpl}
 * 
 * @see UserContainerImpl
 */
public class MainTestUserContainerImpl {

  /**
   * @param args
   */
  public static void main(String[] args) {
    UserContainer users = new UserContainerImpl();

    Authenticator auth = new AuthenticatorImpl();
    users.addUser("nick01", auth.getAuthentication("nick01"), "J2ME");
    users.addUser("nick02", auth.getAuthentication("nick02"), "Web");
    // tre is the only registered session kept for later removal; removeUser takes a Session rather
    // than a nick, so the exact object matters.
    Session tre = auth.getAuthentication("nick03");
    users.addUser("nick03", tre, "Swing");
    users.addUser("nick04", auth.getAuthentication("nick04"), "Swing");
    users.addUser("nick05", auth.getAuthentication("nick05"), "Swing");
    users.addUser("nick06", auth.getAuthentication("nick06"), "Swing");
    Session t = auth.getAuthentication("nick07");
    users.addUser("nick07", t, "Web");
    users.addUser("nick07bis", t, "Web"); // stessa Session di nick07

    System.out.println(">>> 01 - Lista Completa");
    System.out.println(users);

    // cancellazione con una Session nuova, non registrata
    users.removeUser(auth.getAuthentication("nick03"));

    System.out.println(">>> 02 - Prova Eliminazione Errata");
    System.out.println(users);

    // cancellazione esatta
    users.removeUser(tre);

    System.out.println(">>> 03 - Prova Eliminazione tramite Session corretta");
    System.out.println(users);

    System.out.println(">>> 04 - byType \"Swing\"");
    // Users added with "Swing" were nick03 through nick06, and step 03 removed nick03 by tre
    // before this query.
    Collection byType = users.getUsersByType("Swing");
    Iterator i = byType.iterator();
    while (i.hasNext()) {

      System.out.println(i.next());
    }

    System.out.println(">>> " + "--- --- ---");

    System.out.println(users);

  }
}
