/*
 * A reflective field walker. scan climbs from the object's runtime class up to, but not including,
 * Object. For each declared field that is public, non-static and non-synthetic, it reads the value
 * and passes field, name and value to the Callback. A subclass's own fields come before inherited
 * ones; within one class the order is whatever getDeclaredFields returns.
 */
package com.brivivan.android.pc.base.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Walks the public instance fields of an object (its class and superclasses, subclass first) and
 * hands each field, its name and its current value to a callback.
 */
public class PublicFieldScanner {

    public interface Callback {
        void onField(Field field, String label, Object value) throws Exception;
    }

    /**
     * Static and synthetic fields are skipped. An exception thrown by the callback is passed on
     * (checked ones wrapped as IllegalStateException unless they are IllegalAccessException).
     */
    public static void scan(Object object, Callback callback) throws IllegalAccessException {
        // A null object gives no callbacks and no error.
        if (object == null) {
            return;
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // Even for a public field, get can throw IllegalAccessException when the declaring
                // class is not accessible; scan declares it.
                Object value = field.get(object);
                try {
                    callback.onField(field, field.getName(), value);
                } catch (IllegalAccessException e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // Checked exceptions from the callback are wrapped, while runtime exceptions
                    // and IllegalAccessException pass through unchanged.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
