package org.vallenix.server.service;

import org.vallenix.server.core.User;
import org.vallenix.server.service.exception.ServiceMediatorExecException;

/**
 * Mediates between the VALLENIX server and the services executing the user requests.
 */
public interface ServiceMediator {

    /**
     * Executes a user request and returns its response as a string.
     *
     * @param user
     *            the requesting user
     * @param request
     *            the request: an xrequest XML string or object
     * @return the xresponse XML string
     * @throws ServiceMediatorExecException
     */
    public String executeServiceToString(User user, Object request) throws ServiceMediatorExecException;
}
