package com.brivivan.android.pc.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivan.android.pc.storage.beans.App;

import org.junit.Test;

import java.util.concurrent.Callable;

/** The app detail request: detail by package name; an unknown package is an error. */
public class AppDetailTest extends MarketBackendTestBase {

    private AppDetailHttpHandler handler() {
        AppDetailHttpHandler h = new AppDetailHttpHandler();
        h.context = MarketBackendSupport.context();
        h.aQuery = MarketBackendSupport.aQuery();
        h.marketUrls = MarketBackendSupport.urls();
        return h;
    }

    @Test
    public void detailByPackageName() throws Exception {
        final AppDetailHttpHandler h = handler();
        App app = MarketBackendSupport.offMain(new Callable<App>() {
            @Override
            public App call() throws Exception {
                return h.fetchDetail(true, "org.sample.torch", "home");
            }
        });
        assertEquals("Torch Light", app.title);
        assertEquals(3, app.versionCode);
        assertEquals("Tools", app.categories.get(0).name);
        assertEquals(backend.baseUrl() + "/apk/org.sample.torch.apk", app.latestApk.downloadUrl);
    }

    @Test
    public void unknownPackageIsAnError() throws Exception {
        final AppDetailHttpHandler h = handler();
        try {
            MarketBackendSupport.offMain(new Callable<App>() {
                @Override
                public App call() throws Exception {
                    return h.fetchDetail(true, "org.sample.nothing", "home");
                }
            });
            throw new AssertionError("expected the 404 to be reported");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("404"));
        }
    }
}
