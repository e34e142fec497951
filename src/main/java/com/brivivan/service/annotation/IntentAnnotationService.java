/*
 * Dispatches each intent to a subclass method chosen by the intent's action. onCreate walks the
 * class chain from the concrete class up to, but not including, this class, and fills a map from
 * action to method. onHandleIntent then looks up the action and calls the method by reflection on
 * the worker thread. Unchecked exceptions from a handler are rethrown unwrapped; checked ones are
 * wrapped in RuntimeException.
 */
package com.brivivan.service.annotation;

import android.app.IntentService;
import android.content.Intent;

import org.apache.log4j.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * An IntentService that hands each intent, on its worker thread, to the method of the subclass
 * annotated with {@code @ActionMethod(action = ...)} whose action equals the intent's action.
 * Intents with no action or an action that no method names are logged and dropped.
 */
public abstract class IntentAnnotationService extends IntentService {
    /**
     * Static and protected, so every subclass shares it and can log through it.
     */
    protected static Logger logger = Logger.getLogger("IntentAnnotationService");

    /**
     * Keyed by action string; for each action, the first method found walking upward from the
     * subclass is kept.
     */
    private final Map<String, Method> actionMethods = new HashMap<String, Method>();

    public IntentAnnotationService() {
        super("IntentAnnotationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scanActionMethods();
    }

    private void scanActionMethods() {
        actionMethods.clear();
        // Subclass methods first, so an overriding class wins over its parent for one action.
        for (Class<?> type = getClass(); type != null && type != IntentAnnotationService.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                ActionMethod actionMethod = method.getAnnotation(ActionMethod.class);
                // Within one class, two methods with the same action keep whichever
                // getDeclaredMethods lists first, and Java does not fix that order.
                if (actionMethod == null || actionMethods.containsKey(actionMethod.action())) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                // isAssignableFrom accepts a parameter of type Intent or of any supertype, such as
                // Object, since invoke passes an Intent.
                if (params.length != 1 || !params[0].isAssignableFrom(Intent.class)) {
                    logger.info("@ActionMethod " + method.getName() + " must take one Intent; ignored");
                    continue;
                }
                // Lets private or package-level methods be invoked; without it, invoke throws
                // IllegalAccessException for them.
                method.setAccessible(true);
                actionMethods.put(actionMethod.action(), method);
            }
        }
    }

    /** The method that handles the action, or null. */
    protected Method findActionMethod(String action) {
        if (actionMethods.isEmpty()) {
            // An empty map triggers a rescan, so a lookup before onCreate still finds methods; a
            // subclass with no annotated methods rescans on every call.
            scanActionMethods();
        }
        return action == null ? null : actionMethods.get(action);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Method method = findActionMethod(action);
        if (method == null) {
            logger.info("no @ActionMethod for action " + action + " in " + getClass().getName());
            return;
        }
        try {
            method.invoke(this, intent);
        } catch (InvocationTargetException e) {
            // Unwrapping lets a handler's RuntimeException or Error reach IntentService as itself
            // rather than as InvocationTargetException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
