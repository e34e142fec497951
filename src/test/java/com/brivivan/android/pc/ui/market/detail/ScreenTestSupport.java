package com.brivivan.android.pc.ui.market.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.androidannotations.api.BackgroundExecutor;
import org.json.JSONObject;

/**
 * For the screen tests of the detail part: starts the stand-in market backend (the client reads
 * its address from the settings it sets) and runs the main looper until a condition holds, while
 * the screens' background requests finish.
 */
public final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    public static MarketBackend startBackend() throws Exception {
        return MarketBackend.startForClient(new File("stubs/backend"));
    }

    /** The stand-in backend's catalogue, for a test to change and start the backend on. */
    public static JSONObject catalog() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File("stubs/backend/catalog.json").toPath()), "UTF-8"));
    }

    /** Starts the stand-in backend with its own settings on this catalogue. */
    public static MarketBackend startBackend(JSONObject catalog) throws Exception {
        File dir = Files.createTempDirectory("catalog").toFile();
        Files.copy(new File("stubs/backend/backend.properties").toPath(), new File(dir, "backend.properties").toPath());
        Files.write(new File(dir, "catalog.json").toPath(), catalog.toString().getBytes("UTF-8"));
        return MarketBackend.startForClient(dir);
    }

    /**
     * Idles the main looper until the condition holds, for at most about ten seconds; the looper's
     * clock moves on with the waiting, so delayed tasks (@UiThread(delay = ...)) run too.
     */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }

    /** Idles the main looper for about the given time, letting background requests finish. */
    public static void idleFor(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the download manager's own task (id > 0), not the pending mark (id -1) a button stores at once. */
    public static void waitForDownloadTask(final DownloadStorage storage, final String pkg) throws Exception {
        assertTrue("the download manager stored the task", idleUntil(() ->
                storage.getByPackage(pkg) != null && storage.getByPackage(pkg).id > 0));
    }

    /** Waits until the background tasks have ended, without running what they hand to the main thread. */
    public static void awaitBackground() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
        for (int i = 0; i < 200 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Lets the program's background tasks (@Background) that a test started end and runs what they
     * post, for at most about ten seconds, so no answer or toast of theirs reaches the next test.
     */
    public static void settle() throws Exception {
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
        idleUntil(() -> {
            boolean quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            shadowOf(Looper.getMainLooper()).idle();
            return quiet && pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
        });
    }

    /**
     * A finger's tap where {@code target} shows in {@code root} (scrolled containers count): the
     * touch goes to the view that takes it there.
     */
    public static void tap(View root, View target) {
        int[] at = new int[2];
        int[] rootAt = new int[2];
        target.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        float x = at[0] - rootAt[0] + target.getWidth() / 2f;
        float y = at[1] - rootAt[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A list's row clicks once its pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }
}
