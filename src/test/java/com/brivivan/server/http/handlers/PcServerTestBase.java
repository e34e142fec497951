package com.brivivan.server.http.handlers;

import android.content.Context;

import com.brivivan.android.pc.servers.http.HttpHandlerFactory;
import com.brivivan.android.pc.servers.http.ServerCustomIniter;
import com.brivivan.server.http.HttpConfig;
import com.brivivan.server.http.HttpServerImpl;
import com.brivivan.server.http.security.DefaultAuthorizer;
import com.brivivan.server.http.socket.SocketFactory;
import com.brivivan.stubs.providers.CallLogProviderStub;
import com.brivivan.stubs.providers.ContactsProviderStub;
import com.brivivan.stubs.providers.MediaProviderStub;
import com.brivivan.stubs.providers.SmsProviderStub;

import dagger.ObjectGraph;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the PC server as the app joins it (ServerCustomIniter's hooks, HttpHandlerFactory's
 * routes, HttpServerImpl) on a free loopback port, with the stand-in SMS, contacts, call log and
 * media providers registered, and sends it real HTTP requests.
 */
public abstract class PcServerTestBase {
    protected Context context;
    protected HttpServerImpl server;
    protected HttpHandlerFactory factory;
    protected int port;

    /** The graph that @DaggerHandler handlers are injected from; null when the test needs none. */
    protected ObjectGraph objectGraph() {
        return null;
    }

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(SmsProviderStub.class).create(SmsProviderStub.AUTHORITY);
        Robolectric.buildContentProvider(ContactsProviderStub.class).create(ContactsProviderStub.AUTHORITY);
        Robolectric.buildContentProvider(CallLogProviderStub.class).create(CallLogProviderStub.AUTHORITY);
        Robolectric.buildContentProvider(MediaProviderStub.class).create(MediaProviderStub.AUTHORITY);
        new ServerCustomIniter(context).start();
        factory = new HttpHandlerFactory();
        ObjectGraph graph = objectGraph();
        if (graph != null) {
            factory.setObjectGraph(graph);
        }
        server = new HttpServerImpl();
        SocketFactory loopback = new SocketFactory() {
            @Override
            public ServerSocket createServerSocket(int p) throws IOException {
                return new ServerSocket(p, 50, InetAddress.getLoopbackAddress());
            }
        };
        server.start(HttpConfig.create(context, 0, loopback, new DefaultAuthorizer(), factory));
        port = server.getLocalPort();
    }

    @After
    public void stopServer() throws Exception {
        if (server != null && server.isRunning()) {
            server.stop();
        }
        new ServerCustomIniter(context).stop();
    }

    protected static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** An answer: status, headers and body. */
    public static class Reply {
        public int status;
        public byte[] body;
        public HttpURLConnection conn;

        public String text() throws IOException {
            return new String(body, "UTF-8");
        }
    }

    protected Reply request(String method, String pathAndQuery, String contentType, byte[] body) throws IOException {
        return request(method, pathAndQuery, contentType, body, null, null);
    }

    protected Reply request(String method, String pathAndQuery, String contentType, byte[] body, String header,
            String headerValue) throws IOException {
        URL url = new URL("http://127.0.0.1:" + port + pathAndQuery);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        c.setRequestProperty("Accept-Encoding", "identity");
        if (header != null) {
            c.setRequestProperty(header, headerValue);
        }
        if (body != null) {
            c.setDoOutput(true);
            if (contentType != null) {
                c.setRequestProperty("Content-Type", contentType);
            }
            c.setFixedLengthStreamingMode(body.length);
            OutputStream out = c.getOutputStream();
            out.write(body);
            out.close();
        }
        Reply r = new Reply();
        r.conn = c;
        r.status = c.getResponseCode();
        InputStream in = r.status >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            in.close();
        }
        r.body = bytes.toByteArray();
        return r;
    }

    protected Reply get(String pathAndQuery) throws IOException {
        return request("GET", pathAndQuery, null, null);
    }

    protected String getText(String pathAndQuery) throws IOException {
        Reply r = get(pathAndQuery);
        if (r.status != 200 && r.status != 206) {
            throw new IOException("HTTP " + r.status + " for " + pathAndQuery + ": " + r.text());
        }
        return r.text();
    }
}
