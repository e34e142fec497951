/*
 * Hands the TaskManagerActivity the caller passes in to the object graph; the provider returns
 * that same reference on every request.
 */
package com.brivivan.android.pc.ui.market.task;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, library = true, injects = {
        TaskManagerActivity_.class,
})
public class TaskManagerModule {
    private TaskManagerActivity activity;

    public TaskManagerModule(TaskManagerActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Singleton
    TaskManagerActivity provideTaskManagerActivity() {
        return activity;
    }
}
