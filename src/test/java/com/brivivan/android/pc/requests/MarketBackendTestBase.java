/*
 * Gives each request test a fresh market backend, started before every test method and stopped
 * after it, so favourites and feedback counts never carry across tests.
 */
package com.brivivan.android.pc.requests;

import com.garlator.stubs.backend.MarketBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the stand-in market backend around each test and points the client at it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public abstract class MarketBackendTestBase {
    /**
     * Set in startBackend; subclasses read the base URL and the stored feedback count from it.
     */
    protected MarketBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = MarketBackendSupport.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
