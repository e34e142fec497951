/*
 * Android service that gets a root app manager injected from a static child object graph. The
 * graph is the application's graph plus this package's module, built on the first creation and
 * reused by later instances. Its single tagged action only queries whether the manager has pending
 * tasks.
 */
package com.brivivan.android.pc.services;

import android.content.Intent;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.components.install.RootAppManager;
import com.brivivan.service.annotation.ActionMethod;
import com.brivivan.service.annotation.IntentAnnotationService;

import dagger.ObjectGraph;

import javax.inject.Inject;

public class RootAppManageService extends IntentAnnotationService {
    /**
     * Static, so the graph outlives each service instance; only buildObjectGraph ever assigns it.
     */
    private static ObjectGraph objectGraph;
    MyApplication application;
    public static final String ACTION_APP_MANAGE_TASK_EXEC = "com.brivivan.android.pc.action.app_manage_task_exec";
    @Inject
    RootAppManager rootAppManager;
    private static ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private static void buildObjectGraph(MyApplication application) {
        objectGraph = application.getObjectGraph().plus(new RootAppManageServiceModule());
    }

    private void injectDependencies() {
        application = (MyApplication) getApplication();
        // 初始化 ObjectGraph
        if (null == objectGraph) {
            buildObjectGraph(application);
        }
        objectGraph.inject(this);
    }

    @Override
    public void onCreate() {
        // Injection comes before the base onCreate, so rootAppManager is set before the base
        // class's setup runs.
        application = (MyApplication) getApplication();
        if (null == objectGraph) {
            buildObjectGraph(application);
        }
        objectGraph.inject(this);
        super.onCreate();
    }

    @ActionMethod(action = RootAppManageService.ACTION_APP_MANAGE_TASK_EXEC)
    public void exec(Intent intent) {
        new StringBuilder(" exec ").append(rootAppManager.hasPendingTasks());
    }
}
