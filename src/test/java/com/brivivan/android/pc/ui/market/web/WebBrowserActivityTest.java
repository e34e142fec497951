/*
 * Checks both browser activities against a small HTTP server started for each test on the loopback
 * interface, on a port the system chooses. The server answers /page.html with a fixed HTML page.
 * The tests pass that URL through the generated intent builders and then inspect the WebView's
 * Robolectric shadow: the last loaded URL, the settings, and the clients the activity installed.
 * Callbacks such as a received title or a load error are invoked directly on those clients.
 */
package com.brivivan.android.pc.ui.market.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app browser and the H5 browser open the page given to their builder (here one served on
 * 127.0.0.1), show its title, and show the error panel when there is no page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {
    private HttpServer server;
    private String pageUrl;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and the backlog of 0 asks for the default.
        // getAddress().getPort() reads back the port that was chosen.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/page.html", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                // sendResponseHeaders needs the exact body length, so the body is encoded first.
                // Closing the stream ends the exchange.
                byte[] body = "<html><head><title>Event page</title></head><body>hi</body></html>".getBytes("UTF-8");
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, body.length);
                OutputStream out = ex.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // Built after start so that the chosen port is known.
        pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theBrowserOpensTheGivenPageAndShowsItsTitle() {
        Intent intent = WebBrowserActivity_.intent(RuntimeEnvironment.getApplication()).setUrl(pageUrl).get();
        WebBrowserActivity_ browser = Robolectric.buildActivity(WebBrowserActivity_.class, intent).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(web);
        // Setup alone must load the URL from the intent; no further call is made before this
        // check.
        assertEquals(pageUrl, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The page's title reaches the top bar when the page reports it.
        shadow.getWebChromeClient().onReceivedTitle(web, "Event page");
        assertEquals("Event page", ((TextView) browser.findViewById(R.id.tv_top_title)).getText().toString());
        // Links stay in the browser.
        String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/other.html";
        // A true result means the activity handles the link itself, and the next check shows it
        // loads the link in the same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        ScreenTestSupport.tap(browser.getWindow().getDecorView(), browser.findViewById(R.id.tv_close));
        // The close control must finish the activity.
        assertTrue(browser.isFinishing());
    }

    @Test
    public void theH5BrowserKeepsWebStorageForItsPages() {
        Intent intent = H5WebBrowserActivity_.intent(RuntimeEnvironment.getApplication()).setUrl(pageUrl).get();
        H5WebBrowserActivity_ browser = Robolectric.buildActivity(H5WebBrowserActivity_.class, intent).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.web);
        assertEquals(pageUrl, shadowOf(web).getLastLoadedUrl());
        // The H5 browser must turn on DOM storage for the pages it loads.
        assertTrue(web.getSettings().getDomStorageEnabled());
    }

    @Test
    public void withoutAPageTheErrorPanelShows() {
        // No URL is given. After the posted work runs, the error panel shows and the main layout
        // hides.
        WebBrowserActivity_ browser = Robolectric.buildActivity(WebBrowserActivity_.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, browser.findViewById(R.id.ll_error).getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.rl_main).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorPanel() {
        Intent intent = WebBrowserActivity_.intent(RuntimeEnvironment.getApplication()).setUrl(pageUrl).get();
        WebBrowserActivity_ browser = Robolectric.buildActivity(WebBrowserActivity_.class, intent).setup().get();
        WebView web = (WebView) browser.findViewById(R.id.web);
        // The error is reported straight to the activity's client. The panel must show while the
        // activity stays open.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", pageUrl);
        assertEquals(View.VISIBLE, browser.findViewById(R.id.ll_error).getVisibility());
        assertFalse(browser.isFinishing());
    }
}
