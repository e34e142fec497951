/*
 * Dagger binding that supplies AppManageTaskQueue. The false flag leaves it unscoped, so each get
 * builds a new queue, and there are no fields to inject.
 */
package com.brivivan.android.pc.components.install;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class AppManageTaskQueue$$InjectAdapter extends Binding<AppManageTaskQueue> implements Provider<AppManageTaskQueue> {
    public AppManageTaskQueue$$InjectAdapter() {
        super("com.brivivan.android.pc.components.install.AppManageTaskQueue", "members/com.brivivan.android.pc.components.install.AppManageTaskQueue", false, AppManageTaskQueue.class);
    }

    private static AppManageTaskQueue newInstance() {
        return new AppManageTaskQueue();
    }

    @Override
    public final AppManageTaskQueue get() {
        return new AppManageTaskQueue();
    }
}
