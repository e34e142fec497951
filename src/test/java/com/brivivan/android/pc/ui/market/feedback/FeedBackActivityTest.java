/*
 * Drives the feedback screen through Robolectric against a MarketBackend served from the
 * stubs/backend folder, started before each test and stopped after it. Each test builds the screen
 * with open(), types into its fields, taps submit through AccountScreens.click and then reads
 * three results: the latest toast, whether the screen is finishing, and the backend's feedback
 * count. The accepted message is polled with AccountScreens.waitFor because the screen finishes
 * only after the backend replies. The refusals are read right after the click, since they come
 * before any request. The last test only builds the menu entry's intent and checks which screen it
 * targets.
 */
package com.brivivan.android.pc.ui.market.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.login.AccountScreens;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The feedback screen: a message is sent to the stand-in backend and the screen closes; an empty
 * message and a malformed e-mail are refused without a request. The feedback entry of the menus
 * (UmengFeedBackActivity_) opens this screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        // Every test gets its own backend from the same folder, and tearDown stops it again, so
        // feedbackCount is read from the backend this test started.
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private FeedBackActivity_ open() {
        // setup() runs the activity through create, start and resume, so findViewById finds the
        // input fields as soon as this returns.
        return Robolectric.buildActivity(FeedBackActivity_.class).setup().get();
    }

    @Test
    public void feedbackIsSentToTheBackendAndTheScreenCloses() throws Exception {
        final FeedBackActivity_ screen = open();
        ((EditText) screen.findViewById(R.id.contentInput)).setText("The search could be faster");
        ((EditText) screen.findViewById(R.id.emailInput)).setText("me@example.org");
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        // Polls until the screen finishes, which follows the backend's reply; only then are the
        // count and the toast meaningful.
        assertTrue(AccountScreens.waitFor(new AccountScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        }));
        assertEquals(1, backend.feedbackCount());
        assertEquals(screen.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyMessageIsRefused() throws Exception {
        FeedBackActivity_ screen = open();
        ((EditText) screen.findViewById(R.id.contentInput)).setText("");
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        // No wait is needed here: the empty-content toast is raised during the click itself,
        // before anything is sent.
        assertEquals(screen.getString(R.string.feedback_content_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A count of 0 shows the refusal happened on the client, with no request reaching the
        // backend.
        assertEquals(0, backend.feedbackCount());
    }

    @Test
    public void aMalformedEmailIsRefused() throws Exception {
        FeedBackActivity_ screen = open();
        ((EditText) screen.findViewById(R.id.contentInput)).setText("hello");
        ((EditText) screen.findViewById(R.id.emailInput)).setText("not an address");
        AccountScreens.click(screen.findViewById(R.id.submitButton));
        // Content is present here, so the refusal can only come from the e-mail check; the count
        // again stays 0.
        assertEquals(screen.getString(R.string.feedback_email_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.feedbackCount());
    }

    @Test
    public void theMenusFeedbackEntryOpensThisScreen() {
        // Only the intent is built, nothing is started; its component class shows that the menu
        // entry points at this screen.
        Intent intent = UmengFeedBackActivity_.intent(RuntimeEnvironment.getApplication()).get();
        assertEquals(FeedBackActivity_.class.getName(), intent.getComponent().getClassName());
    }
}
