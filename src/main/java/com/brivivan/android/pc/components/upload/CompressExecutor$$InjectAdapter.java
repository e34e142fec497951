/*
 * Dagger 1 binding that supplies CompressExecutor: get builds it with the no-argument constructor,
 * and there are no dependencies to link because the class injects nothing.
 */
package com.brivivan.android.pc.components.upload;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class CompressExecutor$$InjectAdapter extends Binding<CompressExecutor>
    implements Provider<CompressExecutor> {

    public CompressExecutor$$InjectAdapter() {
        // The true flag marks the binding singleton, matching the class's @Singleton annotation.
        super("com.brivivan.android.pc.components.upload.CompressExecutor",
                "members/com.brivivan.android.pc.components.upload.CompressExecutor", true,
                CompressExecutor.class);
    }

    @Override
    public CompressExecutor get() {
        CompressExecutor result = new CompressExecutor();
        return result;
    }

    private static CompressExecutor newInstance() {
        return new CompressExecutor();
    }
}
