/*
 * Caches one object per class in a map guarded by the pool's lock. get returns the stored object
 * or builds one through reflection and stores it. put overwrites whatever is stored, so a put
 * before the first get decides what every get returns.
 */
package com.brivivan.server.configs;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance per class: the first get makes it with the public no-argument constructor,
 * unless one was put before.
 */
public final class SingletonPool {

    private static final SingletonPool instance = new SingletonPool();

    private final Map<Class<?>, Object> pool = new HashMap<Class<?>, Object>();

    private SingletonPool() {
    }

    public static SingletonPool getInstance() {
        return instance;
    }

    public synchronized <T> T get(Class<T> clazz) {
        Object o = pool.get(clazz);
        if (o == null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor. A class without
                // one, or an abstract class, fails with IllegalArgumentException instead of a
                // checked exception.
                o = clazz.newInstance();
            } catch (InstantiationException e) {
                throw new IllegalArgumentException("Can't create " + clazz.getName(), e);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Can't create " + clazz.getName(), e);
            }
            pool.put(clazz, o);
        }
        // The cast checks the stored object against clazz. put's generic signature makes an object
        // stored through it match.
        return clazz.cast(o);
    }

    public synchronized <T> void put(Class<T> clazz, T object) {
        pool.put(clazz, object);
    }
}
