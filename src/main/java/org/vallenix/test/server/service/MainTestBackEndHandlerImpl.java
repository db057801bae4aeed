/*
 * Builds a BackEndHandlerImpl and prints it; on an init exception the error is reported, beh stays
 * null, and the last line prints "null".
 */
package org.vallenix.test.server.service;

import org.vallenix.server.service.BackEndHandlerImpl;
import org.vallenix.server.service.exception.BackEndHandlerInitException;

/**
 * Main per il testing di {@link BackEndHandlerImpl}
 * 
 * @see BackEndHandlerImpl
 */
public class MainTestBackEndHandlerImpl {

  /**
   * @param args
   */
  public static void main(String[] args) {
    BackEndHandlerImpl beh = null;
    try {
      beh = new BackEndHandlerImpl();
    } catch (BackEndHandlerInitException behie) {
      System.out.println("Errore: " + behie);
      behie.printStackTrace();
    }

    System.out.println(beh);
  }
}
