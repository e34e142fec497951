/*
 * Android service that starts and stops the HTTP server, the local websocket server and event
 * monitoring as one unit, and records their combined state in the shared server config. On
 * creation it injects its fields from a static child object graph. That graph is built once from
 * the application's graph plus the three server modules, and it is dropped on stop so that the
 * next creation builds a new one. Start and stop are the methods tagged with the two action
 * strings. State changes are posted to the main thread, where they update the config and reach
 * event-bus subscribers.
 */
package com.brivivan.android.pc.services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.ServerStateChangedEvent;
import com.brivivan.android.pc.servers.ServerConfig;
import com.brivivan.android.pc.servers.ServerConfig$ServiceState;
import com.brivivan.android.pc.servers.event.EventService;
import com.brivivan.android.pc.servers.event.EventServiceModule;
import com.brivivan.android.pc.servers.event.beans.AbstractEvent;
import com.brivivan.android.pc.servers.http.HttpService;
import com.brivivan.android.pc.servers.http.HttpServiceModule;
import com.brivivan.android.pc.servers.websocket.LocalWsService;
import com.brivivan.android.pc.servers.websocket.LocalWsServiceModule;
import com.brivivan.service.annotation.ActionMethod;
import com.brivivan.service.annotation.IntentAnnotationService;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class LocalService extends IntentAnnotationService {
    private static Logger logger = Logger.getLogger("LocalService");

    @Inject
    HttpService httpService;
    @Inject
    ServerConfig serverConfig;
    @Inject
    LocalWsService localWsService;
    @Inject
    EventService eventService;

    MyApplication application;
    private	Handler	handler = new Handler(Looper.getMainLooper());

    /**
     * Shared by every instance. It is null until the first onCreate and again after a stop, which
     * the static sender checks before using it.
     */
    private static ObjectGraph objectGraph;

    public static ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private static List<Object> createModules() {
        return Arrays.asList(
                new EventServiceModule(),
                new LocalWsServiceModule(),
                new HttpServiceModule());
    }

    private static void buildObjectGraph(MyApplication application) {
        // The child graph keeps the application's bindings and adds the server modules, so the
        // application graph must already exist.
        objectGraph = application.getObjectGraph().plus(createModules().toArray());
    }

    /** Sends the event through the event service while the servers are listening. */
    public static boolean sendEventIfListening(final AbstractEvent event) {
        boolean sendSuccess = false;
        // Both checks are needed: the graph can be null after a stop, and the state becomes
        // listening only after all three start steps succeed.
        if (null!=LocalService.getObjectGraph()
                && ServerConfig.getInstance().serviceState == ServerConfig$ServiceState.listening) {
            try {
                // This method is static, so it looks the service up from the graph instead of
                // using the injected field.
                EventService eventService = LocalService.getObjectGraph().get(EventService.class);
                eventService.sendMessage(event.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            sendSuccess = true;
        }
        return sendSuccess;
    }

    private void injectDependencies() {
        // The cast requires the manifest's application class to be MyApplication, or it throws
        // ClassCastException.
        application = (MyApplication) getApplication();
        if (null == objectGraph) {
            buildObjectGraph(application);
        }
        objectGraph.inject(this);
    }

    @Override
    public void onCreate() {
        // Injection runs before the base onCreate, so the fields are already set when the base
        // class's setup runs.
        injectDependencies();
        super.onCreate();
    }

    @ActionMethod(action = LocalService.ACTION_START_ALL)
    public void startAllServices(Intent intent) {
        logger.debug("startAllServices " + httpService);
        // A start intent that arrives while the servers are not in the not-started state does
        // nothing.
        if (serverConfig.isNotStarted()){
            // Short-circuit order: HTTP, then websocket, then monitoring. The first failure skips
            // the remaining steps and calls stopAllServices to undo the partial start, which is
            // still subject to its own state check.
            if (!startHttpService() || !startLocalWsService() || !eventService.startMonitoring()) {
                stopAllServices(null);
            } else {
                // The state is posted, not set here, so a check made right after this call can
                // still see the old state until the main thread runs the task.
                postServiceState(ServerConfig$ServiceState.listening);
            }
        }
    }

    @ActionMethod(action = LocalService.ACTION_STOP_ALL)
    public void stopAllServices(Intent intent) {
        logger.debug("stopAllServices " + httpService);
        // A repeated stop intent is ignored once the state is stopping or stopped.
        if (serverConfig.serviceState != ServerConfig$ServiceState.stoping
                && serverConfig.serviceState != ServerConfig$ServiceState.stopped) {
            // Both stop helpers catch their own exceptions, so a failing server does not keep the
            // later stop steps from running.
            stopHttpService();
            stopLocalWsService();
            eventService.stopMonitoring();
            postServiceState(ServerConfig$ServiceState.stopped);
            // After this, the next onCreate builds a new graph, and sendEventIfListening returns
            // false because the graph is null.
            objectGraph = null;
        }
    }

    private void postServiceState(final ServerConfig$ServiceState state) {
        // Posting to the main-looper handler keeps config updates and event-bus posts on the main
        // thread, whatever thread calls this.
        handler.post(new LocalService$1(this, state));
    }

    private void updateServiceState(ServerConfig$ServiceState state) {
        // Same change-only update as the posted task, but it runs on the calling thread.
        if (serverConfig.serviceState != state) {
            serverConfig.serviceState = state;
            EventBusProvider.getInstance().post(new ServerStateChangedEvent(state));
        }
    }

    /**
     * Returns false instead of throwing, so startAllServices can chain the start steps in one
     * condition.
     */
    private boolean startHttpService() {
        boolean started = false;
        try {
            httpService.start();
            started = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return started;
    }

    private boolean stopHttpService() {
        boolean stoped = false;
        try {
            httpService.stop();
            stoped = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stoped;
    }

    private boolean startLocalWsService() {
        boolean started = false; 
        try {
            localWsService.startServer(); 
            started = true; 
        } catch (Exception e) { 
            e.printStackTrace();
        } 
        return started;
    }

    private boolean stopLocalWsService() {
        boolean stoped = false;
        try {
            localWsService.stopServer();
            stoped = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stoped; 
    }

    /**
     * Intent actions matched by the ActionMethod tags on startAllServices and stopAllServices.
     */
    public static final String ACTION_START_ALL = "com.garlator.tui.action.servers.start_all";
    public static final String ACTION_STOP_ALL = "com.garlator.tui.action.servers.stop_all";
}
