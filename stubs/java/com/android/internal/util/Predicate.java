/*
 * Tests one value, returning true for a match.
 */
package com.android.internal.util;

/**
 * Stand-in for the platform's internal Predicate, which Android removed and which Fresco 0.14.1
 * still names (its cache eviction filters); only its one method.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
