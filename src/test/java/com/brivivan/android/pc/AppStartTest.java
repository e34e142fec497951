package com.brivivan.android.pc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.brivivan.android.pc.servers.http.handlers.apk.ApkCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest's application (MyApplication_) starts: its object graph is built and injected. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationBuildsGraphAndInjectsItself() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication_);
        assertNotNull(app.getObjectGraph());
        // inject(this) filled the fields that onCreate goes on to use
        assertNotNull(app.configHelper);
        assertNotNull(app.apkCacheManager);
        // the graph hands out the same singletons
        assertSame(app.apkCacheManager, app.getObjectGraph().get(ApkCacheManager.class));
        // the settings gave the log path that the logger was configured with
        assertNotNull(app.configHelper.getLogPath());
    }

    @Test
    public void nativePatchLibraryIsLoaded() throws Exception {
        // MyApplication's static block loaded libapkpatch; loading again is a no-op, not an error
        System.loadLibrary("apkpatch");
    }
}
