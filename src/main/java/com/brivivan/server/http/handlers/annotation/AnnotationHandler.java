/*
 * Routes a request to one method of the concrete handler subclass, chosen by the path from
 * query.d(), and fills that method's arguments from request parameters. The first request for a
 * subclass has AnnotationHandlerParser report every path and method pair. These pairs go into a
 * HandlerClassInfo held in a static cache keyed by class. Each request then lets HMethodParser
 * walk the method's parameters, collecting values or defaults in order, and invokes the method on
 * this instance. Any failure during lookup or invocation becomes a JSON error text in the response
 * instead of an exception.
 */
package com.brivivan.server.http.handlers.annotation;

import android.text.TextUtils;

import com.brivivan.airdroid.ExceptionPrinter;
import com.brivivan.common.Jsonable;
import com.brivivan.server.http.HttpException;
import com.brivivan.server.http.annotation.parser.AnnotationHandlerParser;
import com.brivivan.server.http.annotation.parser.HMethodParser;
import com.brivivan.server.http.handlers.AbstractHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class AnnotationHandler extends AbstractHandler
{
	@Override
	public final long finishCollector() throws HttpException
	{
        long t1 = System.currentTimeMillis();
        try {
            // Any exception from dispatch is rethrown as an HttpException that carries only its
            // message.
            return getResponseText();
        } catch (Exception e) {
            throw new HttpException(e.getMessage());
        } finally {
            long t2 = System.currentTimeMillis();
            // timing text is built but not logged
            new StringBuilder().append(t2 - t1).append("ms, prefetch: ").append(query.d());
        }
	}

	ExceptionPrinter exceptionPrinter = new ExceptionPrinter();

	public final void sendJson(Jsonable obj) {
	    sendText(obj.toJson());
    }

	/**
	 * Shared by every instance; a subclass is parsed only when its class is absent from this map.
	 */
	private static HashMap<Class<?>, HandlerClassInfo> handlerInfoCache
            = new HashMap<>();

	private long getResponseText()
	{
	    String path = query.d();
 		HandlerClassInfo info = handlerInfoCache.get(getClass());
		if(info == null) {
            info = new HandlerClassInfo();
            info.handlerClass = getClass();
            System.out.println("HandlerClassInfo.parseMethods: " + info.handlerClass.getName());
            final HandlerClassInfo parsedInfo = info;
            new AnnotationHandlerParser();
            AnnotationHandlerParser.a(info.handlerClass, new AnnotationHandlerParser.Callback() {
                @Override
                public void onMethodParsed(String methodPath, Method method) {
                    parsedInfo.methodsByName.put(methodPath, method);
                }
            });
		    handlerInfoCache.put(info.handlerClass, info);
        }
		// An unmapped path gives null here, and the calls below then fail inside the try, so the
		// client receives the error JSON.
		Method method = info.methodsByName.get(path);
		try {
            // Values are appended in the order HMethodParser reports parameters, which must match
            // the method's parameter order for invoke to accept the array.
            final ArrayList<Object> list = new ArrayList<>();
            new HMethodParser();
            HMethodParser.a(method, new HMethodParser.Callback() {
                @Override
                public void onStringParam(String key, String _default, boolean isFile) {
                    String value;
                    if (isFile) {
                        value = getFileName();
                    } else {
                        value = getParam(key);
                    }
                    // A missing or empty string value falls back to the default that HMethodParser
                    // supplies.
                    if (TextUtils.isEmpty(value)) {
                        value = _default;
                    }
                    list.add(value);
                }

                @Override
                public void onIntParam(String key, int _default, boolean isFile) {
                    if (isFile) {
                        list.add(getIntFromFileName(_default));
                    } else {
                        list.add(getIntParam(key, _default));
                    }
                }

                @Override
                public void onLongParam(String key, long _default, boolean isFile) {
                    if (isFile) {
                        list.add(getLongFromFileName(_default));
                    } else {
                        list.add(getLongParam(key, _default));
                    }
                }
            });
            method.invoke(this, list.toArray());
        } catch (Exception e) {
	        // The failure is reported as {"err":"..."} rather than thrown, so the method still
	        // returns the content length.
	        sendText("{\"err\":\"" + ExceptionPrinter.a(e) + "\"}");
	        e.printStackTrace();
        }

 		return getContentLength();
	}
}
