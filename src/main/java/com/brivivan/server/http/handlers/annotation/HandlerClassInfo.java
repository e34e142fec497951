/*
 * Holds, for one handler class, the map from request path to the method serving it.
 * AnnotationHandler fills this map through AnnotationHandlerParser's callback and caches one
 * instance per class. parseMethods does the same filling from handlerClass, which must be set
 * before it runs.
 */
package com.brivivan.server.http.handlers.annotation;

import com.brivivan.server.http.annotation.parser.AnnotationHandlerParser;

import java.lang.reflect.Method;
import java.util.HashMap;

public class HandlerClassInfo {
    public Class<?> handlerClass = null;
    public HashMap<String, Method> methodsByName = new HashMap<>();

    private void parseMethods() {
        System.out.println("HandlerClassInfo.parseMethods: " + handlerClass.getName());
        new AnnotationHandlerParser();
        AnnotationHandlerParser.a(handlerClass, new AnnotationHandlerParser.Callback() {
            @Override
            public void onMethodParsed(String path, Method method) {
                methodsByName.put(path, method);
            }
        });
    }

}
