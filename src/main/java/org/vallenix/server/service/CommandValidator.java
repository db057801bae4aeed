package org.vallenix.server.service;

import org.vallenix.server.core.User;

/**
 * Tells whether a user may execute a command.
 */
public interface CommandValidator {

    /**
     * @param user
     * @param command
     * @return <code>true</code> if the user may execute the command
     */
    public boolean validate(User user, Command command);
}
