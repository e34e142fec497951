/*
 * Marks a handler method with the request path that AnnotationHandler routes to it. It is retained
 * at runtime so reflection can read it.
 */
package com.brivivan.server.http.handlers.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HMethod {
    public String path();
}
