/*
 * Shared helpers for the request tests. start launches the market backend from the stubs/backend
 * directory. The small factories give each handler the Robolectric application, a new AQuery and
 * new URL settings. offMain runs one blocking handler call on a worker thread while pumping the
 * main looper.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.configs.TuiUrls;
import com.garlator.stubs.backend.MarketBackend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Test plumbing: starts the stand-in market backend on a free loopback port, points the client's
 * settings at it, and runs the blocking request handlers off the main thread (AQuery refuses to
 * block it).
 */
final class MarketBackendSupport {
    private MarketBackendSupport() {
    }

    static MarketBackend start() throws Exception {
        return MarketBackend.startForClient(new File("stubs/backend"));
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each call builds a new AQuery on the application context.
     */
    static AQuery aQuery() {
        return new AQuery(context());
    }

    static TuiUrls urls() {
        return new TuiUrls();
    }

    /**
     * Runs a blocking request on a worker thread while this (main) thread keeps the main looper
     * going: AQuery's blocking call finishes through a callback posted to the main thread.
     */
    static <T> T offMain(Callable<T> call) throws Exception {
        // A new single-thread executor is made for each call and shut down in finally, so no
        // executor is shared between requests.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            Future<T> f = ex.submit(call);
            // Waits up to 60 seconds, idling the main looper every 5 ms. If the time runs out, the
            // get below waits one more second and then throws TimeoutException.
            long end = System.currentTimeMillis() + 60000;
            while (!f.isDone() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(5);
            }
            return f.get(1, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            // Unwraps the handler's own exception so the test sees it directly; an Error cause is
            // rethrown still wrapped in the ExecutionException.
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw e;
        } finally {
            // shutdownNow interrupts a call still running after a timeout, instead of waiting for
            // it.
            ex.shutdownNow();
        }
    }
}
