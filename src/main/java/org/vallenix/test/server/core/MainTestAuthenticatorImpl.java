package org.vallenix.test.server.core;

import org.vallenix.server.auth.Authenticator;
import org.vallenix.server.auth.AuthenticatorImpl;

/**
 * Classe Main per il main testing di {@link AuthenticatorImpl}
 * 
 * @see AuthenticatorImpl
 */
public class MainTestAuthenticatorImpl {

  /**
   * @param args
   */
  public static void main(String[] args) {
    // Asks for a session a million times for the same nick, printing each one.
    Authenticator auth = new AuthenticatorImpl();
    int n = 1000000;
    int k = 0;
    
    while (k < n) {
      k++;
      
      System.out.println(auth.getAuthentication("Mario"));
    }
  }
}
