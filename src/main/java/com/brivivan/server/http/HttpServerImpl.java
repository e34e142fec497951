/*
 * Runs the server. start opens the listening socket and a daemon accept thread. Each accepted
 * socket goes into connections and is served on a pooled thread that reads requests in a loop.
 * stop closes the listener and every tracked socket, so that blocked accepts and reads fail and
 * the threads end. lock serializes start and stop, the volatile running flag is what the loops
 * check, and connections has its own monitor. For each request, serveRequest answers an Expect
 * header, checks the authorizer, picks a handler and decides whether the connection can carry
 * another request.
 */
package com.brivivan.server.http;

import android.content.Context;

import com.brivivan.server.http.handler.Handler;
import com.brivivan.server.http.handler.HandlerFactory;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;
import com.brivivan.server.http.security.Authorizer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * HTTP/1.1 server on a ServerSocket from the config's socket factory. One thread accepts; each
 * connection is served on a worker thread, request after request while the connection stays
 * open, and every request gets a new handler from the config's HandlerFactory.
 */
public class HttpServerImpl implements HttpServer {

    private static final Logger log = Logger.getLogger("HttpServerImpl");

    /**
     * Serializes start and stop. The accept and worker loops never take it; they read the volatile
     * running flag instead.
     */
    private final Object lock = new Object();
    /**
     * Holds the sockets being served, guarded by its own monitor. stop closes them so that workers
     * blocked in a read wake up.
     */
    private final Set<Socket> connections = new HashSet<Socket>();
    private HttpConfig config;
    private ServerSocket serverSocket;
    private Thread acceptThread;
    private ExecutorService workers;
    private volatile boolean running = false;

    @Override
    public void start(HttpConfig cfg) throws HttpException {
        synchronized (lock) {
            // A second start without a stop fails instead of opening another socket.
            if (running) {
                throw new HttpException("Already running.");
            }
            ServerSocket socket;
            try {
                // The socket is created before any field changes, so a failed bind leaves the
                // server stopped and start can be called again.
                socket = cfg.getSocketFactory().createServerSocket(cfg.getPort());
            } catch (IOException e) {
                throw new HttpException("Can't listen on port " + cfg.getPort() + ": " + e.getMessage(), e);
            }
            config = cfg;
            serverSocket = socket;
            workers = Executors.newCachedThreadPool(new NamedThreadFactory("http-worker-"));
            // running is set before the accept thread starts, otherwise acceptLoop would find it
            // false on its first check and exit at once.
            running = true;
            acceptThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    acceptLoop();
                }
            }, "http-accept-" + cfg.getPort());
            // Daemon threads don't keep the process alive when stop is never called.
            acceptThread.setDaemon(true);
            acceptThread.start();
            log.info("listening on port " + socket.getLocalPort());
        }
    }

    @Override
    public void stop() throws HttpException {
        Thread accept;
        synchronized (lock) {
            if (!running) {
                throw new HttpException("Not running.");
            }
            // Cleared first, so the accept loop and the workers treat the exceptions caused by the
            // closes below as shutdown, not as errors.
            running = false;
            try {
                // Closing the listener makes the blocked accept throw, which ends acceptLoop.
                serverSocket.close();
            } catch (IOException e) {
                log.info("close: " + e.getMessage());
            }
            synchronized (connections) {
                for (Socket s : connections) {
                    closeQuietly(s);
                }
                connections.clear();
            }
            // shutdownNow interrupts the workers and makes later execute calls throw, which
            // acceptLoop catches.
            workers.shutdownNow();
            accept = acceptThread;
            acceptThread = null;
        }
        // The waits run outside lock. They are skipped when stop runs on the accept thread, which
        // can't join itself. Each wait is capped at five seconds, so stop can return while threads
        // are still ending.
        if (accept != null && accept != Thread.currentThread()) {
            try {
                accept.join(5000);
                workers.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
            }
        }
        log.info("stopped");
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isStopped() {
        return !running;
    }

    /** The port the server listens on (the config's, or the one the system chose for port 0). */
    public int getLocalPort() {
        // Read once into a local, so a start or stop on another thread can't change it between the
        // null check and the call. Before the first start it returns -1.
        ServerSocket s = serverSocket;
        return s == null ? -1 : s.getLocalPort();
    }

    private void acceptLoop() {
        // The local keeps the loop on the socket it was started with, even if start runs again
        // later.
        ServerSocket socket = serverSocket;
        while (running) {
            final Socket client;
            try {
                client = socket.accept();
            } catch (IOException e) {
                // An accept failure while running is logged and retried. After stop it ends the
                // loop.
                if (running) {
                    log.info("accept: " + e.getMessage());
                    continue;
                }
                break;
            }
            synchronized (connections) {
                // Checked under the same monitor that stop holds while it closes sockets. A socket
                // accepted during stop is therefore either closed here or already in the set when
                // stop closes the set.
                if (!running) {
                    closeQuietly(client);
                    break;
                }
                connections.add(client);
            }
            try {
                workers.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            serveConnection(client);
                        } finally {
                            synchronized (connections) {
                                connections.remove(client);
                            }
                            closeQuietly(client);
                        }
                    }
                });
            } catch (RuntimeException e) {
                // rejected while stopping
                synchronized (connections) {
                    // The task was never handed to a worker, so the socket is untracked and closed
                    // here.
                    connections.remove(client);
                }
                closeQuietly(client);
            }
        }
    }

    private void serveConnection(Socket client) {
        try {
            // A read that waits longer than the timeout throws SocketTimeoutException, which ends
            // an idle keep-alive connection below.
            client.setSoTimeout(config.getSoTimeout());
            // Turns off Nagle's algorithm, so small responses are sent without waiting to be
            // combined.
            client.setTcpNoDelay(true);
            // Both streams are made once per connection and kept across requests. A new stream per
            // request would lose bytes of the next request already in the old buffer.
            InputStream in = new BufferedInputStream(client.getInputStream(), 8192);
            OutputStream out = new BufferedOutputStream(client.getOutputStream(), 8192);
            boolean keepAlive = true;
            // The loop ends after a response that can't keep the connection, or once stop clears
            // running.
            while (keepAlive && running) {
                HttpRequest request;
                try {
                    request = HttpRequest.read(in);
                } catch (HttpRequest.UnsupportedMethodException e) {
                    // The error reply has no request. Returning lets the worker's finally block
                    // close the socket.
                    new HttpResponse(out, null).sendError(501, e.getMessage());
                    return;
                } catch (HttpException e) {
                    new HttpResponse(out, null).sendError(400, e.getMessage());
                    return;
                }
                if (request == null) {
                    // null means the peer closed the connection between requests.
                    return;
                }
                HttpResponse response = new HttpResponse(out, request);
                // Both must allow reuse. drain runs only when serveRequest returned true, and
                // skips the rest of the body so the next request line starts at the right byte.
                keepAlive = serveRequest(request, response, out) && request.drain();
            }
        } catch (SocketTimeoutException e) {
            // idle connection
        } catch (SocketException e) {
            // closed by the peer or by stop()
        } catch (IOException e) {
            log.info("connection: " + e.getMessage());
        }
    }

    /**
     * Answers one request; returns whether the connection can carry the next one.
     */
    private boolean serveRequest(HttpRequest request, HttpResponse response, OutputStream out) throws IOException {
        String expect = request.getHeader("Expect");
        // A client sending Expect: 100-continue may wait for this interim reply before it sends
        // the body. The reply is written before authorization and handler lookup.
        if (expect != null && expect.toLowerCase(Locale.US).startsWith("100-continue")) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes("ISO-8859-1"));
            out.flush();
        }
        Authorizer authorizer = config.getAuthorizer();
        if (authorizer != null && !authorizer.isAuthorized(request)) {
            response.sendError(403, request.getPath());
            // A refused request always ends the connection.
            return false;
        }
        HandlerFactory factory = config.getHandlerFactory();
        Handler handler = factory.getHandler(request);
        if (handler == null) {
            response.sendError(404, request.getPath());
            // The 404 leaves the body unread. When the response keeps the connection, drain in
            // serveConnection skips the body.
            return response.isKeepAlive();
        }
        Context context = config.getContext();
        try {
            handler.handle(request, response, context);
        } catch (RuntimeException e) {
            log.info("handler " + handler.getClass().getName() + " failed on " + request.getPath() + ": " + e);
            // Once the headers are out, a new status can't be sent.
            if (response.isCommitted()) {
                // the body is cut short: only closing tells the client
                return false;
            }
            response.sendError(500, e.getClass().getSimpleName());
            return false;
        }
        // finish completes the response, and its result decides whether the connection is reused.
        return response.finish();
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // nothing left to do
        }
    }

    /**
     * Names threads from the prefix and a counter that starts at 1, for example http-worker-1,
     * http-worker-2. The threads are daemons, like the accept thread.
     */
    private static final class NamedThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, prefix + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    }
}
