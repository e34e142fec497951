/*
 * Maps each parameter of a handler method, in declaration order, to one typed callback, so a
 * caller can build the argument list in the same order. A parameter whose annotation has an empty
 * name is reported with isFile true. A null method, or a parameter with none of the three
 * annotations, throws IllegalArgumentException.
 */
package com.brivivan.server.http.annotation.parser;

import com.brivivan.server.http.handlers.annotation.QInt;
import com.brivivan.server.http.handlers.annotation.QLong;
import com.brivivan.server.http.handlers.annotation.QString;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Walks the parameters of an {@link com.brivivan.server.http.handlers.annotation.HMethod} method
 * in order and reports each one with its query name and default. A parameter whose annotation
 * names no query parameter takes the file name of the request path instead.
 */
public class HMethodParser {

    public interface Callback {
        void onStringParam(String key, String _default, boolean isFile);

        void onIntParam(String key, int _default, boolean isFile);

        void onLongParam(String key, long _default, boolean isFile);
    }

    public static void a(Method method, Callback callback) {
        // Rejects a null method up front with a readable message, instead of letting the
        // reflection calls below fail.
        if (method == null) {
            throw new IllegalArgumentException("No method serves this path.");
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            boolean found = false;
            for (Annotation a : annotations[i]) {
                if (a instanceof QString) {
                    QString q = (QString) a;
                    // isFile is true exactly when name() is empty. For example, a QString with an
                    // empty name reports key "" and isFile true.
                    callback.onStringParam(q.name(), q.defaultValue(), q.name().length() == 0);
                    found = true;
                } else if (a instanceof QInt) {
                    QInt q = (QInt) a;
                    callback.onIntParam(q.name(), q.defaultValue(), q.name().length() == 0);
                    found = true;
                } else if (a instanceof QLong) {
                    QLong q = (QLong) a;
                    callback.onLongParam(q.name(), q.defaultValue(), q.name().length() == 0);
                    found = true;
                }
                // Only the first of these annotations on a parameter is reported; any later one is
                // ignored.
                if (found) {
                    break;
                }
            }
            // Rejects an unannotated parameter, so the callbacks always cover every parameter, one
            // each, in order.
            if (!found) {
                throw new IllegalArgumentException("Parameter " + i + " of " + method.getName()
                        + " has no @QString, @QInt or @QLong.");
            }
        }
    }
}
