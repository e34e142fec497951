/*
 * A method annotation kept at run time, which IntentAnnotationService reads by reflection to build
 * its action-to-method table; the action must equal Intent.getAction exactly.
 */
package com.brivivan.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method of an {@link IntentAnnotationService} that handles the intents whose
 * action equals {@link #action()}. The method takes the {@link android.content.Intent} as its one
 * parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ActionMethod {
    String action();
}
