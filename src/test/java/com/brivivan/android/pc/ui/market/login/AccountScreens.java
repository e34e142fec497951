/*
 * Helpers shared by the screen tests for waiting, tapping and reaching the app's objects.
 * Robolectric runs the main looper only when told to. waitFor, settle and offMain therefore keep
 * calling ShadowLooper.idleMainLooper while real time passes and background work completes. deps
 * plugs AccountTestModule into the application's own object graph and injects a Deps holder;
 * register and userStorage read from it, so they work with the same singletons the screens use.
 */
package com.brivivan.android.pc.ui.market.login;

import android.view.View;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.requests.RegisterHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.TbRegisterInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test plumbing for the account screens: the screens' requests run on background threads and
 * AQuery finishes them through the main looper, so the tests keep the main looper going while they
 * wait.
 */
public final class AccountScreens {
    private AccountScreens() {
    }

    public interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds (or 30 s pass); returns whether it held. */
    public static boolean waitFor(Condition condition) throws InterruptedException {
        // A wall-clock deadline of 30000 ms. Each round idles the looper before checking, then
        // sleeps 10 ms so background threads get time to run.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(10);
        }
        // One last idle and check after the deadline, so work posted during the final sleep still
        // counts.
        ShadowLooper.idleMainLooper();
        return condition.holds();
    }

    /** Keeps the main looper going for the given time (for outcomes that show no lasting sign). */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs a blocking call on a worker thread while the main looper keeps going. */
    public static <T> T offMain(Callable<T> call) throws Exception {
        // A new single-thread executor for each call, shut down in finally so the thread never
        // outlives the call, even when it fails.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            final Future<T> f = ex.submit(call);
            // Its result is ignored: if the call is still running after 30 s, the get below waits
            // one more second and then throws a TimeoutException.
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return f.isDone();
                }
            });
            return f.get(1, TimeUnit.SECONDS);
        } finally {
            ex.shutdownNow();
        }
    }

    /** The app's own singletons and request classes, from its object graph. */
    public static AccountTestModule.Deps deps() {
        AccountTestModule.Deps deps = new AccountTestModule.Deps();
        // plus builds a child graph from the app's graph; the test module declares Deps, so the
        // child can inject it with bindings taken from the parent.
        MyApplication_.getInstance().getObjectGraph().plus(new AccountTestModule()).inject(deps);
        return deps;
    }

    /** Registers a user at the stand-in backend through the app's own register request. */
    public static TbUserInfo register(final String account, final String password) throws Exception {
        final RegisterHttpHandler h = deps().registerHandler;
        final TbRegisterInfo info = new TbRegisterInfo();
        info.setUserName(account);
        info.setPassWord(password);
        info.setNick(account);
        return offMain(new Callable<TbUserInfo>() {
            @Override
            public TbUserInfo call() throws Exception {
                // register blocks until the backend replies, so it runs on the worker while
                // offMain keeps the main looper turning.
                return h.register(MyApplication_.getInstance(), info);
            }
        });
    }

    public static UserStorage userStorage() {
        return deps().userStorage;
    }

    /** A finger's tap where the view shows on its screen. */
    public static void click(View view) {
        // Taps at the view's place in its root, then idles once so that click work posted to the
        // main looper runs before the caller checks anything.
        com.brivivan.android.pc.ui.market.detail.ScreenTestSupport.tap(view.getRootView(), view);
        ShadowLooper.idleMainLooper();
    }
}
