/*
 * Runs a manual console check of a TimeoutThreadedUserContainer. It registers eight nicks under
 * sessions from AuthenticatorImpl, prints the list, and removes once with an unregistered session
 * and once with a registered one. It then lists the "Swing" users and prints the container ten
 * more times, about four seconds apart. The timed loop lets the container's state be watched for
 * roughly forty seconds with no further calls to it. Nothing is asserted, so every result is read
 * from the console.
 */
package org.vallenix.test.server.core;

import java.util.Collection;
import java.util.Iterator;

import org.vallenix.server.auth.Authenticator;
import org.vallenix.server.auth.AuthenticatorImpl;
import org.vallenix.server.auth.Session;
import org.vallenix.server.core.TimeoutThreadedUserContainer;
import org.vallenix.server.core.UserContainer;

/**
 * Main: Testing di {@link TimeoutThreadedUserContainer}
 * 
 * @see TimeoutThreadedUserContainer
 */
public class MainTestTimedUserContainer {

  /**
   * @param args
   */
  public static void main(String[] args) {
    // The two constructor values are passed as they stand, and the rest of the run uses only the
    // UserContainer interface.
    UserContainer users = new TimeoutThreadedUserContainer(60000, 30000);

    System.out.println("creazione authenticator");
    Authenticator auth = new AuthenticatorImpl();
    System.out.println("sto per addare");
    users.addUser("nick01", auth.getAuthentication("nick01"), "J2ME");
    System.out.println("added");
    users.addUser("nick02", auth.getAuthentication("nick02"), "Web");
    System.out.println("added");
    // The session is kept in tre so that step 03 can remove nick03 with the same object that
    // registered it.
    Session tre = auth.getAuthentication("nick03");
    users.addUser("nick03", tre, "Swing");
    System.out.println("added");
    users.addUser("nick04", auth.getAuthentication("nick04"), "Swing");
    System.out.println("added");
    users.addUser("nick05", auth.getAuthentication("nick05"), "Swing");
    System.out.println("added");
    users.addUser("nick06", auth.getAuthentication("nick06"), "Swing");
    System.out.println("added");
    Session t = auth.getAuthentication("nick07");
    users.addUser("nick07", t, "Web");
    users.addUser("nick07bis", t, "Web"); // stessa Session di nick07

    System.out.println(">>> 01 - Lista Completa");
    System.out.println(users);

    // cancellazione con una Session nuova, non registrata
    users.removeUser(auth.getAuthentication("nick03"));

    // This list is printed right after a removal with a fresh session for the same nick, so it can
    // be compared with the list from step 01.
    System.out.println(">>> 02 - Prova Eliminazione Errata");
    System.out.println(users);

    // cancellazione esatta
    users.removeUser(tre);

    System.out.println(">>> 03 - Prova Eliminazione tramite Session corretta");
    System.out.println(users);

    System.out.println(">>> 04 - byType \"Swing\"");
    Collection byType = users.getUsersByType("Swing");
    Iterator i = byType.iterator();
    while (i.hasNext()) {
      System.out.println(i.next());

    }

    System.out.println(">>> " + "--- --- ---");

    // Ten passes with a 4000 ms sleep each give about forty seconds of snapshots; an interrupt
    // only prints its trace, and the loop goes on.
    int k = 0;
    while (k < 10) {
      k++;
      System.out.println(users);
      try {
        Thread.sleep(4000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
