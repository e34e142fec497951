/*
 * Only the single path segment calls names a table; any other path gives null.
 */
package com.brivivan.stubs.providers;

import java.util.List;

/**
 * Stand-in for the device's call log provider (authority "call_log"): content://call_log/calls
 * with the columns of CallLog.Calls.
 */
public class CallLogProviderStub extends SqliteTableProvider {
    public static final String AUTHORITY = "call_log";

    @Override
    protected String[] schema() {
        return new String[] {
                "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                        + " duration INTEGER DEFAULT 0, type INTEGER, new INTEGER DEFAULT 1, name TEXT,"
                        + " numbertype INTEGER, numberlabel TEXT, is_read INTEGER DEFAULT 0)"
        };
    }

    @Override
    protected String table(List<String> segments) {
        return segments.size() == 1 && "calls".equals(segments.get(0)) ? "calls" : null;
    }
}
