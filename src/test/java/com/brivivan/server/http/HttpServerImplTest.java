/*
 * Runs a real HttpServerImpl on a loopback socket and talks raw HTTP/1.1 to it. setUp starts the
 * server with a socket factory bound to the loopback address, the default authorizer, and a
 * handler factory that gives EchoHandler for paths under /echo/ and null otherwise. Each test
 * writes bytes to a plain Socket and reads the replies with readResponse. Together the tests cover
 * three pipelined requests on one connection, the 404 and 400 answers, and stopping.
 */
package com.brivivan.server.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.brivivan.server.http.handler.Handler;
import com.brivivan.server.http.handler.HandlerFactory;
import com.brivivan.server.http.query.Head;
import com.brivivan.server.http.query.HttpQuery;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;
import com.brivivan.server.http.query.TextWriter;
import com.brivivan.server.http.security.DefaultAuthorizer;
import com.brivivan.server.http.socket.SocketFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The HTTP/1.1 core: requests framed on one kept-alive connection, url-encoded forms read by
 * prepare(), chunked bodies, and the 404/400 answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpServerImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServerImpl server;
    private int port;

    /** Answers "/echo/<file>" with the file name, the "a" parameter and the body. */
    private static final class EchoHandler implements Handler {
        /**
         * Calls prepare() first, so a url-encoded form body is read into the parameters. The body
         * stream afterwards holds what prepare left: nothing for a form, and the de-chunked data
         * for a chunked request. The answer joins the path, file name, parameter a, body and
         * Content-Length with '|'.
         */
        @Override
        public void handle(HttpRequest request, HttpResponse response, Context context) {
            try {
                request.prepare();
                HttpQuery query = new HttpQuery(request, response);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = request.getInputStream();
                byte[] buf = new byte[256];
                int n;
                while ((n = in.read(buf)) != -1) {
                    body.write(buf, 0, n);
                }
                TextWriter.write(response, query.getPath() + "|" + query.getFileName() + "|" + query.getParam("a")
                        + "|" + body.toString("UTF-8") + "|" + Head.getContentLength(request), "text/plain");
            } catch (IOException e) {
                // Wrapped in an unchecked exception, since handle declares no checked exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new HttpServerImpl();
        SocketFactory loopback = new SocketFactory() {
            @Override
            public ServerSocket createServerSocket(int p) throws IOException {
                // Binds only to the loopback address, with a backlog of 50.
                return new ServerSocket(p, 50, InetAddress.getLoopbackAddress());
            }
        };
        HandlerFactory factory = new HandlerFactory() {
            @Override
            public Handler getHandler(HttpRequest request) {
                // A null handler is what makes the server answer 404, which the second test relies
                // on.
                return request.getPath().startsWith("/echo/") ? new EchoHandler() : null;
            }
        };
        // Port 0 is passed to the socket factory, so the system picks a free port, which is read
        // back just below.
        server.start(HttpConfig.create(context, 0, loopback, new DefaultAuthorizer(), factory));
        port = server.getLocalPort();
    }

    @After
    public void tearDown() throws Exception {
        // The stop test has already stopped the server, and a second stop would throw
        // HttpException.
        if (server.isRunning()) {
            server.stop();
        }
    }

    /**
     * Reads the head one byte at a time up to the blank line, so no bytes of the next pipelined
     * response are consumed, then reads exactly Content-Length body bytes. Without that header the
     * body is taken as empty, and a closed stream ends either loop early with whatever has
     * arrived.
     */
    private static String readResponse(InputStream in) throws IOException {
        // status line and headers
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int c = in.read();
            if (c == -1) {
                break;
            }
            head.append((char) c);
        }
        String h = head.toString();
        int length = 0;
        for (String line : h.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                // "content-length:" is 15 characters long, so substring(15) leaves just the
                // number.
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        int off = 0;
        while (off < length) {
            int n = in.read(body, off, length - off);
            if (n == -1) {
                break;
            }
            off += n;
        }
        return h + new String(body, 0, off, "UTF-8");
    }

    @Test
    public void servesSeveralRequestsOnOneConnection() throws Exception {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
        try {
            OutputStream out = socket.getOutputStream();
            InputStream in = socket.getInputStream();
            // All three requests go out in one write, each starting right where the previous one
            // ends. The form body is the 9 bytes "a=b+c%21&", and the chunked body is "abc" and
            // "de" followed by the closing zero chunk.
            out.write(("GET /echo/dir/12?a=x%20y HTTP/1.1\r\nHost: h\r\n\r\n"
                    + "POST /echo/form HTTP/1.1\r\nHost: h\r\nContent-Type: application/x-www-form-urlencoded\r\n"
                    + "Content-Length: 9\r\n\r\na=b+c%21&"
                    + "POST /echo/chunks HTTP/1.1\r\nHost: h\r\nTransfer-Encoding: chunked\r\n\r\n"
                    + "3\r\nabc\r\n2\r\nde\r\n0\r\n\r\n").getBytes("UTF-8"));
            out.flush();
            String first = readResponse(in);
            assertTrue(first, first.startsWith("HTTP/1.1 200 OK\r\n"));
            assertTrue(first, first.contains("Connection: keep-alive"));
            // Worked through: "/echo/dir/12?a=x%20y" splits into path "/echo/dir/", file name "12"
            // and a = "x y". A GET has no body and no Content-Length header, which gives -1.
            assertTrue(first, first.endsWith("/echo/dir/|12|x y||-1"));
            String second = readResponse(in);
            // The form gives a = "b c!", with '+' decoded to a space and %21 to '!'. prepare has
            // consumed the body, so it echoes empty, and Content-Length is 9.
            assertTrue(second, second.endsWith("/echo/|form|b c!||9"));
            String third = readResponse(in);
            // There is no a parameter, so it echoes null. The chunks join to "abcde", and the
            // chunked request has no Content-Length header, so -1.
            assertTrue(third, third.endsWith("/echo/|chunks|null|abcde|-1"));
        } finally {
            socket.close();
        }
    }

    @Test
    public void answers404WithoutHandlerAnd400ToGarbage() throws Exception {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
        try {
            socket.getOutputStream().write("GET /nothing HTTP/1.1\r\nHost: h\r\n\r\n".getBytes("UTF-8"));
            String answer = readResponse(socket.getInputStream());
            // The factory gives no handler for /nothing.
            assertTrue(answer, answer.startsWith("HTTP/1.1 404 Not Found"));
        } finally {
            socket.close();
        }
        socket = new Socket(InetAddress.getLoopbackAddress(), port);
        try {
            socket.getOutputStream().write("HELLO\r\n\r\n".getBytes("UTF-8"));
            String answer = readResponse(socket.getInputStream());
            // "HELLO" is not a valid request line.
            assertTrue(answer, answer.startsWith("HTTP/1.1 400 Bad Request"));
            assertTrue(answer, answer.contains("Connection: close"));
            // After the 400 the server closes the connection, so the next read hits end of stream.
            assertEquals(-1, socket.getInputStream().read());
        } finally {
            socket.close();
        }
    }

    @Test
    public void stopClosesThePortAndRefusesASecondStop() throws Exception {
        assertTrue(server.isRunning());
        server.stop();
        assertTrue(server.isStopped());
        try {
            // Connecting after stop must be refused, which shows the listening socket was closed.
            new Socket(InetAddress.getLoopbackAddress(), port).close();
            fail("port still open");
        } catch (ConnectException expected) {
            assertNotNull(expected);
        }
        try {
            server.stop();
            fail("second stop accepted");
        } catch (HttpException expected) {
            assertFalse(server.isRunning());
        }
    }
}
