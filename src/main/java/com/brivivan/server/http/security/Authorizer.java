/*
 * The single hook the HTTP server consults for each request, to choose between serving it and
 * answering 403.
 */
package com.brivivan.server.http.security;

import com.brivivan.server.http.query.HttpRequest;

/**
 * Decides whether a request may be served; the server answers 403 to the others.
 */
public interface Authorizer {

    boolean isAuthorized(HttpRequest request);
}
