/*
 * Exposes TaskManagerModule.provideTaskManagerActivity to the Dagger object graph as a singleton
 * binding keyed by the TaskManagerActivity class name; get() calls back into the module instance
 * captured at construction.
 */
package com.brivivan.android.pc.ui.market.task;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Binding for the {@code @dagger.Provides} method {@code provideTaskManagerActivity} in
 * {@link TaskManagerModule}.
 */
public final class TaskManagerModule$$ModuleAdapter$ProvideTaskManagerActivityProvidesAdapter extends ProvidesBinding<TaskManagerActivity>implements Provider<TaskManagerActivity> {
    private final TaskManagerModule module;

    public TaskManagerModule$$ModuleAdapter$ProvideTaskManagerActivityProvidesAdapter(TaskManagerModule module) {
        super("com.brivivan.android.pc.ui.market.task.TaskManagerActivity", true, "com.brivivan.android.pc.ui.market.task.TaskManagerModule", "provideTaskManagerActivity");
        this.module = module;
        // Marks the binding as a library binding, so the graph does not report it when nothing
        // injects it.
        setLibrary(true);
    }

    @Override
    public TaskManagerActivity get() {
        return module.provideTaskManagerActivity();
    }
}
