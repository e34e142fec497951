/*
 * Checks the command HTTP server that the start_all intent brings up, over real loopback
 * connections. Before each test, startAll binds the servers to fresh free ports and waits until
 * they accept; after each, stopAllIfListening shuts them down. The tests cover the ping command,
 * the permission check over the registered providers, serving index.html from the web folder under
 * the files directory, and refusing a path that climbs out of that folder.
 */
package com.brivivan.android.pc.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.brivivan.stubs.providers.ContactsProviderStub;
import com.brivivan.stubs.providers.SmsProviderStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A PC client (an HTTP client here, as curl would be) reaches the command handlers and the web
 * pages of the server that start_all started.
 */
@RunWith(RobolectricTestRunner.class)
public class PcHttpClientTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PcServersTestSupport.startAll();
    }

    @After
    public void tearDown() throws Exception {
        PcServersTestSupport.stopAllIfListening();
    }

    /**
     * Reads the command port at call time, because setUp picks a new free port for every test. The
     * connect and read timeouts make a stuck server fail the test instead of hanging it.
     */
    private static HttpURLConnection open(String path) throws IOException {
        URL url = new URL("http://127.0.0.1:" + ServerConfig.getInstance().commandPort + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        return c;
    }

    private static String body(HttpURLConnection c) throws IOException {
        // For codes of 400 and above the body is on the error stream, so tests can read the text
        // of a refusal as well as a success.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        // The collected bytes are decoded as UTF-8.
        return out.toString("UTF-8");
    }

    @Test
    public void pingAnswersCodeOne() throws Exception {
        HttpURLConnection c = open("/sdctl/comm/ping/");
        assertEquals(200, c.getResponseCode());
        String json = body(c);
        // Spaces are removed first, so the check holds whether the server writes "code": 1 or
        // "code":1.
        assertTrue(json, json.replace(" ", "").contains("\"code\":1"));
    }

    @Test
    public void permissionCheckAnswersForEachProvider() throws Exception {
        Robolectric.buildContentProvider(SmsProviderStub.class).create(SmsProviderStub.AUTHORITY);
        Robolectric.buildContentProvider(ContactsProviderStub.class).create(ContactsProviderStub.AUTHORITY);
        // SMS and contacts (call log, SMS, contacts in that order) are here; the call log counts as denied.
        String json = body(open("/sdctl/comm/haspermission/"));
        // The answer is one digit per provider, so it is compared as a whole string.
        assertEquals("011", new JSONObject(json).getString("permission_exception"));
    }

    @Test
    public void webRootServesTheIndexPage() throws Exception {
        // The page is written into the web folder under the app's files directory before the
        // request, because that folder is what the server serves at the root.
        File root = new File(context.getFilesDir(), "web");
        root.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(root, "index.html"));
        out.write("<html><body>tui web</body></html>".getBytes("UTF-8"));
        out.close();

        HttpURLConnection c = open("/");
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType(), c.getContentType().startsWith("text/html"));
        assertEquals("<html><body>tui web</body></html>", body(c));
    }

    @Test
    public void webRootRefusesPathsOutsideIt() throws Exception {
        new File(context.getFilesDir(), "secret.txt").createNewFile();
        // The path climbs one level above the web folder to a file that exists, and the answer
        // must still say it does not exist.
        HttpURLConnection c = open("/../secret.txt");
        String answer = body(c);
        assertTrue(answer, answer.contains("is not existed"));
    }
}
