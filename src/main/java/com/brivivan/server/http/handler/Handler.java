/*
 * Contract for one request's handler: handle writes the answer into the response and gets the
 * Android context for platform access. The server catches a RuntimeException from it and sends 500
 * unless the response was already committed.
 */
package com.brivivan.server.http.handler;

import android.content.Context;

import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;

/**
 * Answers one HTTP request. The server asks its HandlerFactory for a new handler for every
 * request, so a handler may keep the state of its request in fields.
 */
public interface Handler {

    void handle(HttpRequest request, HttpResponse response, Context context);
}
