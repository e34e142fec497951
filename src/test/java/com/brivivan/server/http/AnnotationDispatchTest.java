/*
 * Checks the reflection that maps @HMethod paths to methods and reads their parameters.
 * AnnotationHandlerParser.a walks Sample and calls back once per annotated method with its path.
 * HMethodParser.a then reports each parameter of one method, in declaration order, to the matching
 * typed callback, with its key, its default and whether it comes from the request's file name. A
 * method with an unannotated parameter, or no method at all, is refused with
 * IllegalArgumentException.
 */
package com.brivivan.server.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.brivivan.server.http.annotation.parser.AnnotationHandlerParser;
import com.brivivan.server.http.annotation.parser.HMethodParser;
import com.brivivan.server.http.handlers.annotation.HMethod;
import com.brivivan.server.http.handlers.annotation.QInt;
import com.brivivan.server.http.handlers.annotation.QLong;
import com.brivivan.server.http.handlers.annotation.QString;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The @HMethod dispatch that AnnotationHandler rests on: paths found on public methods, parameters
 * reported in order with their defaults, and an unnamed parameter taken from the file name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnnotationDispatchTest {

    public static class Sample {
        @HMethod(path = "/sdctl/sample/list/")
        public void list(@QString(name = "q", defaultValue = "all") String q,
                @QInt(name = "page", defaultValue = 10) int page,
                @QLong(required = true) long id) {
        }

        @HMethod(path = "/sdctl/sample/bad/")
        public void bad(String unannotated) {
        }

        public void notServed() {
        }
    }

    @Test
    public void parsesPathsAndParametersInOrder() {
        final Map<String, Method> methods = new HashMap<String, Method>();
        AnnotationHandlerParser.a(Sample.class, new AnnotationHandlerParser.Callback() {
            @Override
            public void onMethodParsed(String path, Method method) {
                methods.put(path, method);
            }
        });
        // Only two paths are found, because notServed has no @HMethod and is skipped.
        assertEquals(2, methods.size());
        assertEquals("list", methods.get("/sdctl/sample/list/").getName());

        final List<String> seen = new ArrayList<String>();
        HMethodParser.a(methods.get("/sdctl/sample/list/"), new HMethodParser.Callback() {
            @Override
            public void onStringParam(String key, String _default, boolean isFile) {
                seen.add("S:" + key + ":" + _default + ":" + isFile);
            }

            @Override
            public void onIntParam(String key, int _default, boolean isFile) {
                seen.add("I:" + key + ":" + _default + ":" + isFile);
            }

            @Override
            public void onLongParam(String key, long _default, boolean isFile) {
                seen.add("L:" + key + ":" + _default + ":" + isFile);
            }
        });
        // Worked through: q arrives as "S:q:all:false", page as "I:page:10:false", and the unnamed
        // required id as "L::-1:true", with its empty key between the two colons.
        assertEquals("[S:q:all:false, I:page:10:false, L::-1:true]", seen.toString());

        try {
            // The callback can be null here, since the only parameter of bad is refused and
            // nothing gets reported.
            HMethodParser.a(methods.get("/sdctl/sample/bad/"), null);
            fail("unannotated parameter accepted");
        } catch (IllegalArgumentException expected) {
            // reported as the handler's JSON error
        }
        try {
            // No method has that path, so the map returns null and the parser receives a null
            // method.
            HMethodParser.a(methods.get("/sdctl/sample/none/"), null);
            fail("unknown path accepted");
        } catch (IllegalArgumentException expected) {
            // reported as the handler's JSON error
        }
    }
}
