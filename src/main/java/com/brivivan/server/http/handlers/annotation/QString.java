/*
 * Describes a String handler parameter for reflection at runtime: the request parameter name, the
 * value used when it is absent or empty ("" unless set), and a required flag.
 */
package com.brivivan.server.http.handlers.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QString {
    public String name() default "";
    public String defaultValue() default "";
    public boolean required() default false;
}
