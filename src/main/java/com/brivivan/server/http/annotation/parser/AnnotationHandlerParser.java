/*
 * Scans a handler class's public methods, inherited ones included, and reports each method
 * annotated with HMethod, together with its path, to the callback. Other methods are skipped, and
 * the order is whatever getMethods returns.
 */
package com.brivivan.server.http.annotation.parser;

import com.brivivan.server.http.handlers.annotation.HMethod;

import java.lang.reflect.Method;

/**
 * Finds the public methods of a handler class that carry {@link HMethod}, each with the request
 * path that it serves.
 */
public class AnnotationHandlerParser {

    public interface Callback {
        void onMethodParsed(String path, Method method);
    }

    public static void a(Class<?> handlerClass, Callback callback) {
        for (Method method : handlerClass.getMethods()) {
            HMethod hMethod = method.getAnnotation(HMethod.class);
            if (hMethod != null) {
                callback.onMethodParsed(hMethod.path(), method);
            }
        }
    }
}
