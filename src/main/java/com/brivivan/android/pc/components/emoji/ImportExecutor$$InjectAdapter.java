/*
 * Dagger binding that supplies ImportExecutor through its no-argument constructor, with no member
 * injection. The true flag marks the binding as a singleton, so Dagger keeps the first instance
 * that get returns.
 */
package com.brivivan.android.pc.components.emoji;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ImportExecutor$$InjectAdapter extends Binding<ImportExecutor> implements Provider<ImportExecutor> {
    public ImportExecutor$$InjectAdapter() {
        super("com.brivivan.android.pc.components.emoji.ImportExecutor", "members/com.brivivan.android.pc.components.emoji.ImportExecutor", true, ImportExecutor.class);
    }

    private static ImportExecutor newInstance() {
        return new ImportExecutor();
    }

    @Override // dagger.internal.Binding, javax.inject.Provider
    public final ImportExecutor get() {
        return new ImportExecutor();
    }
}
