/*
 * Turns each start intent into one job on a fixed thread pool whose size is set when the service
 * is created. A job takes the Request and ResultReceiver out of the intent and asks the subclass
 * for the operation of the request's type. It then replies through the receiver with SUCCESS_CODE
 * and the operation's bundle, or with ERROR_CODE and a bundle carrying the error type. A shared
 * count of unfinished jobs, together with the newest start id, decides when the service stops.
 */
package com.brivivan.android.pc.components.datadroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.brivivan.android.pc.components.datadroid.exception.ConnectionException;
import com.brivivan.android.pc.components.datadroid.exception.CustomRequestException;
import com.brivivan.android.pc.components.datadroid.exception.DataException;
import com.brivivan.android.pc.components.datadroid.requestmanager.Request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the requests that a RequestManager sends on up to getMaxThreadCount() worker threads: each
 * request's type picks its operation, and the operation's bundle (or the kind of error) goes back
 * through the request's ResultReceiver. The service stops itself when no request is left.
 */
public abstract class RequestService extends Service {
    public static final String INTENT_EXTRA_REQUEST = "com.brivivan.android.pc.datadroid.extra.request";
    public static final String INTENT_EXTRA_RECEIVER = "com.brivivan.android.pc.datadroid.extra.receiver";
    public static final String RECEIVER_EXTRA_ERROR_TYPE = "com.brivivan.android.pc.datadroid.extra.error";
    public static final String RECEIVER_EXTRA_CONNECTION_ERROR_STATUS_CODE = "com.brivivan.android.pc.datadroid.extra.connectionErrorStatusCode";
    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE = -1;
    public static final int ERROR_TYPE_CONNEXION = 1;
    public static final int ERROR_TYPE_DATA = 2;
    public static final int ERROR_TYPE_CUSTOM = 3;

    private ExecutorService executor;
    /**
     * Jobs started but not yet finished; the job that brings the count to zero stops the service.
     */
    private final AtomicInteger running = new AtomicInteger();
    /**
     * The newest start id, so stopSelf takes effect only when no later start has arrived; it is
     * volatile because worker threads read it.
     */
    private volatile int lastStartId;

    /** The operation that does the work of one request type. */
    public abstract RequestService$Operation getOperationForType(int requestType);

    /** How many requests run at once. */
    protected int getMaxThreadCount() {
        return 1;
    }

    /** The bundle to send back for an operation's own error; null sends none. */
    protected Bundle onCustomRequestException(Request request, CustomRequestException exception) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The pool size is read only here, so a later change to getMaxThreadCount has no effect;
        // values below one are raised to one.
        executor = Executors.newFixedThreadPool(Math.max(1, getMaxThreadCount()));
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        lastStartId = startId;
        // The job is counted before it is queued, so a job that ends quickly cannot see zero while
        // this one is pending. Example: starts 1 and 2 raise the count to 2; the first job to end
        // leaves 1, and the second leaves 0 and calls stopSelf(2).
        running.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onHandleIntent(intent);
                } finally {
                    if (running.decrementAndGet() == 0) {
                        stopSelf(lastStartId);
                    }
                }
            }
        });
        // The system does not restart the service with this intent if the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Replies are sent only when a receiver came with the intent, and a missing intent or request
     * returns with no reply at all. An unknown request type and any RuntimeException from the
     * operation are both reported as ERROR_TYPE_DATA.
     */
    void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Request request = intent.getParcelableExtra(INTENT_EXTRA_REQUEST);
        ResultReceiver receiver = intent.getParcelableExtra(INTENT_EXTRA_RECEIVER);
        if (request == null) {
            return;
        }
        RequestService$Operation operation = getOperationForType(request.getRequestType());
        if (operation == null) {
            sendError(receiver, ERROR_TYPE_DATA, null);
            return;
        }
        try {
            Bundle result = operation.execute(this, request);
            if (receiver != null) {
                receiver.send(SUCCESS_CODE, result);
            }
        } catch (ConnectionException e) {
            Bundle b = new Bundle();
            b.putInt(RECEIVER_EXTRA_CONNECTION_ERROR_STATUS_CODE, e.getStatusCode());
            sendError(receiver, ERROR_TYPE_CONNEXION, b);
        } catch (DataException e) {
            sendError(receiver, ERROR_TYPE_DATA, null);
        } catch (CustomRequestException e) {
            // A null from onCustomRequestException still sends a reply, with only the error type
            // in it.
            sendError(receiver, ERROR_TYPE_CUSTOM, onCustomRequestException(request, e));
        } catch (RuntimeException e) {
            sendError(receiver, ERROR_TYPE_DATA, null);
        }
    }

    private static void sendError(ResultReceiver receiver, int type, Bundle data) {
        if (receiver == null) {
            return;
        }
        // The error type is written into the given bundle itself, so a bundle returned by
        // onCustomRequestException gets this key added.
        Bundle b = data == null ? new Bundle() : data;
        b.putInt(RECEIVER_EXTRA_ERROR_TYPE, type);
        receiver.send(ERROR_CODE, b);
    }
}
