/*
 * Checks the feedback handler against the local market backend. A non-empty message comes back
 * with state 1 and raises the backend's count. A whitespace-only one comes back with state 0 and
 * leaves the count unchanged.
 */
package com.brivivan.android.pc.requests;

import static org.junit.Assert.assertEquals;

import com.brivivan.android.pc.storage.beans.FeedBack;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Feedback: a message is stored by the backend; an empty one is refused. */
public class FeedbackTest extends MarketBackendTestBase {

    /**
     * A fresh handler is built for each submission, so the two calls share only the count the
     * backend keeps.
     */
    private FeedBack submit(final String content) throws Exception {
        final FeedBackHttpHandler h = new FeedBackHttpHandler();
        h.context = MarketBackendSupport.context();
        h.aQuery = MarketBackendSupport.aQuery();
        h.marketUrls = MarketBackendSupport.urls();
        return MarketBackendSupport.offMain(new Callable<FeedBack>() {
            @Override
            public FeedBack call() throws Exception {
                return h.submit("user@example.org", content);
            }
        });
    }

    @Test
    public void feedbackIsStored() throws Exception {
        assertEquals(1, submit("The search is great").state);
        assertEquals(1, backend.feedbackCount());
        // Three spaces count as empty, and the count staying at 1 shows that nothing was stored
        // for them.
        assertEquals(0, submit("   ").state);
        assertEquals(1, backend.feedbackCount());
    }
}
