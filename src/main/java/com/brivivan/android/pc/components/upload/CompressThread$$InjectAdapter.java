/*
 * Dagger 1 binding for CompressThread; get calls the no-argument constructor and nothing is
 * member-injected, so every field stays null until the setters run.
 */
package com.brivivan.android.pc.components.upload;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class CompressThread$$InjectAdapter extends Binding<CompressThread>
    implements Provider<CompressThread> {

    public CompressThread$$InjectAdapter() {
        // The false flag leaves the binding unscoped, so each get returns a new instance.
        super("com.brivivan.android.pc.components.upload.CompressThread",
                "members/com.brivivan.android.pc.components.upload.CompressThread", false,
                CompressThread.class);
    }

    @Override
    public CompressThread get() {
        CompressThread result = new CompressThread();
        return result;
    }

    private static CompressThread newInstance() {
        return new CompressThread();
    }
}
