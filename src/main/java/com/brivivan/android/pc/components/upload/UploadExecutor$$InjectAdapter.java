/*
 * Dagger 1 binding that builds UploadExecutor through its empty constructor; the class has no
 * injected members, so no other bindings are requested.
 */
package com.brivivan.android.pc.components.upload;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class UploadExecutor$$InjectAdapter extends Binding<UploadExecutor>
        implements Provider<UploadExecutor> {

    public UploadExecutor$$InjectAdapter() {
        // With the false singleton flag, each injection point gets its own executor.
        super("com.brivivan.android.pc.components.upload.UploadExecutor",
                "members/com.brivivan.android.pc.components.upload.UploadExecutor", false,
                UploadExecutor.class);
    }

    @Override
    public UploadExecutor get() {
        UploadExecutor result = new UploadExecutor();
        return result;
    }

    private static UploadExecutor newInstance() {
        return new UploadExecutor();
    }
}
