package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.configs.TuiUrls;
import com.garlator.stubs.backend.MarketBackend;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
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

    static AQuery aQuery() {
        return new AQuery(context());
    }

    static TuiUrls urls() {
        return new TuiUrls();
    }

    static <T> T offMain(Callable<T> call) throws Exception {
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            return ex.submit(call).get(60, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw e;
        } finally {
            ex.shutdownNow();
        }
    }
}
