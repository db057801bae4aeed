package org.vallenix.server.service;

import org.vallenix.server.core.User;

/**
 * Every call returns true, so ServiceMediatorImpl never takes its rejection branch with this
 * validator.
 */
public class XRequestCommandValidator implements CommandValidator {

    /**
     * Accepts every command for every user.
     *
     * @return always <code>true</code>
     * @param user
     * @param command
     */
    public boolean validate(User user, Command command){
        return true;
    }
}
