package com.brivivan.android.pc.components.imageblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.brivivan.android.pc.components.cache.CacheHelper;
import com.squareup.okhttp.OkHttpClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ImageBlurTask downloads an image, caches it, and blurs it through NativeBlurProcess (libblur). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageBlurTaskTest {
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private String url;

    @Before
    public void startServer() throws Exception {
        // left half black, right half white, 64 x 8
        Bitmap image = Bitmap.createBitmap(64, 8, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 8; y++) {
                image.setPixel(x, y, x < 32 ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/edge.png", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/edge.png";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadsCachesAndBlurs() {
        Context context = RuntimeEnvironment.getApplication();
        CacheHelper cache = new CacheHelper(context);
        ImageBlurTask task = new ImageBlurTask(new OkHttpClient(), context, cache);

        Bitmap blurred = task.doInBackground(url);
        assertNotNull(blurred);
        assertEquals(64, blurred.getWidth());
        // Next to the edge the colours mix; far from it they stay near black and white.
        int left = Color.red(blurred.getPixel(30, 4));
        int right = Color.red(blurred.getPixel(33, 4));
        assertTrue("left of edge " + left, left > 40 && left < 128);
        assertTrue("right of edge " + right, right > 128 && right < 215);
        assertTrue(Color.red(blurred.getPixel(0, 4)) < Color.red(blurred.getPixel(63, 4)));

        // The second time the image comes from the disk cache.
        Bitmap again = new ImageBlurTask(new OkHttpClient(), context, cache).doInBackground(url);
        assertNotNull(again);
        assertEquals(1, hits.get());
        assertEquals(blurred.getPixel(31, 4), again.getPixel(31, 4));
    }

    @Test
    public void blurKeepsTheInputAndAUniformImage() {
        Bitmap flat = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        flat.eraseColor(Color.rgb(10, 200, 30));
        Bitmap out = new NativeBlurProcess().blurBitmap(flat);
        assertEquals(Color.rgb(10, 200, 30), out.getPixel(0, 0));
        assertEquals(Color.rgb(10, 200, 30), out.getPixel(19, 11));
        assertTrue(out != flat);
    }
}
