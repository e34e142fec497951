/*
 * Allows every request object it receives; only a null request, one that could not be read, is
 * refused.
 */
package com.brivivan.server.http.security;

import com.brivivan.server.http.query.HttpRequest;

/**
 * Lets every well-formed request through, as DefaultAuthManager does for the WebSocket side.
 */
public class DefaultAuthorizer implements Authorizer {

    @Override
    public boolean isAuthorized(HttpRequest request) {
        return request != null;
    }
}
