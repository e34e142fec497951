/*
 * Picks the handler for each request. The server answers 404 when this returns null.
 */
package com.brivivan.server.http.handler;

import com.brivivan.server.http.query.HttpRequest;

/**
 * Chooses the handler of a request; null when no handler serves its path.
 */
public interface HandlerFactory {

    Handler getHandler(HttpRequest request);
}
