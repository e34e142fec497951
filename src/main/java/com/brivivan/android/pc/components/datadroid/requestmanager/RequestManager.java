package com.brivivan.android.pc.components.datadroid.requestmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.brivivan.android.pc.components.datadroid.service.RequestService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends requests to its RequestService and hands each answer to the listeners of that request, on
 * the main thread. A request already on its way is not sent again: the new listener joins it.
 */
public abstract class RequestManager {

    /** Listener of one request's outcome. */
    public interface RequestListener {
        void onRequestFinished(Request request, Bundle resultData);

        void onRequestConnectionError(Request request, int statusCode);

        void onRequestDataError(Request request);

        void onRequestCustomError(Request request, Bundle resultData);
    }

    private final Context context;
    private final Class<? extends RequestService> serviceClass;
    /**
     * Keyed by value equality; an entry lives from the first execute until deliver removes it.
     */
    private final Map<Request, List<RequestListener>> inProgress = new HashMap<Request, List<RequestListener>>();

    protected RequestManager(Context context, Class<? extends RequestService> serviceClass) {
        // Keeps the application context, so the manager does not hold an Activity.
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
    }

    public final boolean isRequestInProgress(Request request) {
        synchronized (inProgress) {
            return inProgress.containsKey(request);
        }
    }

    public final void execute(final Request request, RequestListener listener) {
        synchronized (inProgress) {
            List<RequestListener> listeners = inProgress.get(request);
            if (listeners != null) {
                // The same listener is not added twice; a null listener still lets the request be
                // sent.
                if (listener != null && !listeners.contains(listener)) {
                    listeners.add(listener);
                }
                // No second Intent is sent: the joining caller gets the first request's result.
                return;
            }
            listeners = new ArrayList<RequestListener>();
            if (listener != null) {
                listeners.add(listener);
            }
            // The entry is added before startService, so a call arriving in between joins it
            // instead of sending again.
            inProgress.put(request, listeners);
        }
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra(RequestService.INTENT_EXTRA_REQUEST, request);
        intent.putExtra(RequestService.INTENT_EXTRA_RECEIVER, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                deliver(request, resultCode, resultData);
            }
        });
        context.startService(intent);
    }

    public final void removeRequestListener(RequestListener listener) {
        synchronized (inProgress) {
            for (List<RequestListener> listeners : inProgress.values()) {
                // Removes the listener from every pending request; the requests keep running and
                // their entries are still removed when the results arrive.
                listeners.remove(listener);
            }
        }
    }

    private void deliver(Request request, int resultCode, Bundle resultData) {
        List<RequestListener> listeners;
        synchronized (inProgress) {
            // The entry is removed under the lock, but the callbacks run outside it, so a listener
            // may call execute again.
            listeners = inProgress.remove(request);
        }
        // With no entry there is nobody to tell, and the result is dropped.
        if (listeners == null) {
            return;
        }
        for (RequestListener l : listeners) {
            if (resultCode == RequestService.SUCCESS_CODE) {
                l.onRequestFinished(request, resultData);
            } else {
                // A missing bundle or a missing error type is treated as a data error.
                int errorType = resultData == null ? RequestService.ERROR_TYPE_DATA
                        : resultData.getInt(RequestService.RECEIVER_EXTRA_ERROR_TYPE, RequestService.ERROR_TYPE_DATA);
                if (errorType == RequestService.ERROR_TYPE_CONNEXION) {
                    // resultData is not null here, because a null bundle gives ERROR_TYPE_DATA; a
                    // missing status code is passed on as -1.
                    l.onRequestConnectionError(request, resultData.getInt(RequestService.RECEIVER_EXTRA_CONNECTION_ERROR_STATUS_CODE, -1));
                } else if (errorType == RequestService.ERROR_TYPE_CUSTOM) {
                    l.onRequestCustomError(request, resultData);
                } else {
                    l.onRequestDataError(request);
                }
            }
        }
    }
}
