package com.brivivan.android.pc.components.imageviewex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.brivivan.android.pc.components.datadroid.requestmanager.Request;
import com.brivivan.android.pc.components.datadroid.requestmanager.RequestManager;
import com.brivivan.android.pc.components.imageviewex.operation.ImageOperation;
import com.brivivan.android.pc.components.imageviewex.requestmanager.ImageViewExRequestManager;
import com.brivivan.android.pc.components.imageviewex.service.ImageViewExService;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Image requests as ImageViewExRequestManager sends them: ImageViewExService downloads the image
 * (type 2) from a loopback server, after which the memory (0) and disk (1) caches answer it; a
 * missing image comes back as a connection error with its status, a cache miss as a data error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageViewExServiceTest {
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean found = ex.getRequestURI().getPath().equals("/pic.png");
            ex.sendResponseHeaders(found ? 200 : 404, found ? IMAGE.length : -1);
            if (found) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(IMAGE);
                }
            }
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Records the one outcome of a request. */
    static class Outcome implements RequestManager.RequestListener {
        String kind;
        Bundle data;
        int status;

        public void onRequestFinished(Request r, Bundle b) { kind = "ok"; data = b; }
        public void onRequestConnectionError(Request r, int s) { kind = "connection"; status = s; }
        public void onRequestDataError(Request r) { kind = "data"; }
        public void onRequestCustomError(Request r, Bundle b) { kind = "custom"; }
    }

    private Outcome run(int type, String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Outcome outcome = new Outcome();
        ImageViewExRequestManager.getInstance(app).execute(new Request(type).put(ImageOperation.PARAM_URL, url), outcome);
        Intent sent = shadowOf(app).getNextStartedService();
        assertNotNull(sent);
        assertEquals(ImageViewExService.class.getName(), sent.getComponent().getClassName());
        Robolectric.buildService(ImageViewExService.class, sent).create().startCommand(0, 1);
        for (int i = 0; i < 250 && outcome.kind == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    @Test
    public void downloadsThenServesFromBothCaches() throws Exception {
        String url = base + "/pic.png";
        Outcome miss = run(0, url);
        assertEquals("data", miss.kind);

        Outcome download = run(2, url);
        assertEquals("ok", download.kind);
        assertArrayEquals(IMAGE, download.data.getByteArray(ImageOperation.RESULT_BYTES));

        Outcome mem = run(0, url);
        assertEquals("ok", mem.kind);
        assertArrayEquals(IMAGE, mem.data.getByteArray(ImageOperation.RESULT_BYTES));
        Outcome disk = run(1, url);
        assertEquals("ok", disk.kind);
        assertArrayEquals(IMAGE, disk.data.getByteArray(ImageOperation.RESULT_BYTES));

        Outcome gone = run(2, base + "/gone.png");
        assertEquals("connection", gone.kind);
        assertEquals(404, gone.status);
    }
}
