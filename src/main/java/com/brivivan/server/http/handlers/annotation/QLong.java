/*
 * Describes a long handler parameter for reflection at runtime: the request parameter name, the
 * value used when it is absent (-1 unless set), and a required flag.
 */
package com.brivivan.server.http.handlers.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QLong {
    public String name() default "";
    public long defaultValue() default -1;
    public boolean required() default false;
}
