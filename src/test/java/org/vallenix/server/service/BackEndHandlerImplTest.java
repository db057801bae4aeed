/*
 * A settings path that is neither a file nor a class-path resource must make the constructor throw
 * BackEndHandlerInitException saying the properties were not found.
 */
package org.vallenix.server.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.vallenix.server.service.exception.BackEndHandlerInitException;

public class BackEndHandlerImplTest {

    @Test
    public void settingsFoundNeitherAsFileNorOnTheClassPathFailTheInit() {
        try {
            new BackEndHandlerImpl("/no/such/BackEndHandlerImpl.properties");
            // Reached only if the constructor returns instead of throwing.
            fail();
        } catch (BackEndHandlerInitException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Properties not found"));
        }
    }
}
