package org.vallenix.server.util;

import java.util.HashSet;
import java.util.Random;

/**
 * Classe che crea numeri casuali univoci (of JvM) tipo <code>int</code>
 */
public class UniqueRandomIntFactory {
  
  /**
   * Grows by one entry per call and is never cleared, so memory rises with every value handed out.
   */
  private final HashSet prevValues = new HashSet();
  private final Random randomGenerator = new Random();

  /**
   * Construct the Factory
   */
  public UniqueRandomIntFactory() { }
  
  /**
   * Genera un nuovo valore int univoco in questo JvM
   * @return univoco nel JvM locale che ha lanciato il metodo
   */
  public int createUniqueRandomInt() {
    // Any int, negative ones included, may come back; uniqueness holds only within this one
    // instance.
    int newValue = this.randomGenerator.nextInt();
    Integer newValueObj = new Integer(newValue);
    
    // while uid finchè non trovate "nuovi" mai usati nella VM
    while (this.prevValues.contains(newValueObj)) {
      newValue = this.randomGenerator.nextInt();
      newValueObj = new Integer(newValue);
    }
    
    // memorizzo subito il nuovo numero ...
    this.prevValues.add(newValueObj);
    
    return newValue;
  }
}
