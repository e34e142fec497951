/*
 * Every request goes through serve, which reads it into a Req, picks a handler in route by path
 * prefix, and writes back the Reply that handler returns. Each handler decodes its input with the
 * BackendCrypto key of its channel and usually encrypts its answer with the same key. An
 * IllegalArgumentException becomes a 400 and any other RuntimeException a 500. All handlers share
 * the synchronized maps and copy-on-write lists, so state set by one call is seen by later ones.
 * Some calls depend on an earlier one: /game/Upload.ashx needs a session from the game Upload
 * action, and /icon/ needs an id from AccountIcon.ashx.
 */
package com.garlator.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the market backend (the real market server can't be had). A small JDK HTTP server
 * on a free 127.0.0.1 port that serves the paths and actions the client sends, decoding and
 * encoding as the client does (settings shared through stubs/backend/backend.properties), from
 * the catalogue in stubs/backend/catalog.json. It keeps users, tokens, favourites, claimed gift
 * codes, board threads/replies and their uploaded pictures, feedback and analytics pings in
 * memory while it runs.
 *
 * Paths: /api/v1/* (q = encrypted JSON, plain JSON replies), /tui/* (each query value encrypted,
 * encrypted replies), /dapk/?m=2 (download ticket), /apk/PKG.apk, /api/account.ashx?mode=NN,
 * /apk/PKG-VERSIONCODE.apk (an older version), /patch/PKG-VERSIONCODE.patch (from that version to the
 * new one), /androidemotion/{Emotion,WallPaper}.ashx?N, /v2/Api.ashx?Action, /game/Api.ashx?Action,
 * /game/Upload.ashx, /download/?m=2, /article/ID.html (the article's text), /3.0/forget.
 */
public final class MarketBackend {
    private final HttpServer server;
    private final Catalog catalog;
    private final BackendCrypto crypto;
    private final Properties settings;

    /** Registered users by account name. */
    final Map<String, JsonObject> users = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());
    /** Issued tokens to account names. */
    final Map<String, String> tokens = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Favourite packages per user id. */
    final Map<String, Set<String>> favourites = Collections.synchronizedMap(new LinkedHashMap<String, Set<String>>());
    /** Claimed gift codes: user -> gift id -> code. */
    final Map<String, Map<Integer, String>> claims = Collections.synchronizedMap(new LinkedHashMap<String, Map<Integer, String>>());
    /** Codes handed out per gift id. */
    final Map<Integer, Integer> codesUsed = Collections.synchronizedMap(new LinkedHashMap<Integer, Integer>());
    /** When each claim was made: user + "/" + gift id -> "yyyy-MM-dd HH:mm:ss". */
    final Map<String, String> claimTimes = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Threads added while it runs, and replies per thread id. */
    final List<JsonObject> postedThreads = new CopyOnWriteArrayList<JsonObject>();
    final Map<Integer, List<JsonObject>> replies = Collections.synchronizedMap(new LinkedHashMap<Integer, List<JsonObject>>());
    final List<JsonObject> feedbacks = new CopyOnWriteArrayList<JsonObject>();
    final List<JsonObject> enterPings = new CopyOnWriteArrayList<JsonObject>();
    final List<byte[]> viewStatUploads = new CopyOnWriteArrayList<byte[]>();
    /** Sticker packs collected per user. */
    final Map<String, Set<Integer>> collectedStickers = Collections.synchronizedMap(new LinkedHashMap<String, Set<Integer>>());
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final AtomicInteger nextLoadId = new AtomicInteger();
    /** SMS codes issued per phone, safety codes per (mail or phone) address, last login per device. */
    private final Map<String, String> smsCodes = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final Map<String, String> safetyCodes = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final Map<String, String> lastLogin = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final java.util.Random random = new java.util.Random();
    private final Map<String, byte[]> icons = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    private final AtomicInteger nextThreadId = new AtomicInteger(9000);
    /** Pre-upload sessions to their picture ids; the posted pictures' files and sizes by picture id. */
    private final Map<String, Integer> uploadSessions = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());
    private final Map<Integer, byte[]> pictures = Collections.synchronizedMap(new LinkedHashMap<Integer, byte[]>());
    private final Map<Integer, int[]> pictureSizes = Collections.synchronizedMap(new LinkedHashMap<Integer, int[]>());

    private MarketBackend(File dataDir) throws IOException {
        settings = loadSettings(dataDir);
        crypto = new BackendCrypto(settings);
        catalog = new Catalog(new File(dataDir, "catalog.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** The shared settings file of the stand-in and the client. */
    public static Properties loadSettings(File dataDir) throws IOException {
        Properties p = new Properties();
        InputStream in = new FileInputStream(new File(dataDir, "backend.properties"));
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return p;
    }

    /** Starts on a free loopback port, reading stubs/backend (or the given folder). */
    public static MarketBackend start(File dataDir) throws IOException {
        MarketBackend b = new MarketBackend(dataDir);
        b.server.start();
        return b;
    }

    /**
     * Starts the stand-in and points the client at it: the shared settings and tui.backend.url
     * become system properties, which the client's BackendSettings reads.
     */
    public static MarketBackend startForClient(File dataDir) throws IOException {
        MarketBackend b = start(dataDir);
        for (String name : b.settings.stringPropertyNames()) {
            System.setProperty(name, b.settings.getProperty(name));
        }
        System.setProperty("tui.backend.url", b.baseUrl());
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        MarketBackend b = start(new File(args.length > 0 ? args[0] : "stubs/backend"));
        System.out.println("market stand-in at " + b.baseUrl());
    }

    // ---------------------------------------------------------------- request plumbing

    static final class Req {
        String method;
        String path;
        String rawQuery;
        Map<String, String> query = new LinkedHashMap<String, String>();
        Map<String, String> form = new LinkedHashMap<String, String>();
        byte[] body = new byte[0];
        String contentType = "";
        String range;
    }

    static final class Reply {
        int code = 200;
        String type = "text/plain; charset=utf-8";
        byte[] body;
        String contentRange;

        static Reply text(String s) {
            Reply r = new Reply();
            r.body = s.getBytes(BackendCrypto.UTF8);
            return r;
        }

        static Reply json(JsonElement e) {
            Reply r = text(e.toString());
            r.type = "application/json; charset=utf-8";
            return r;
        }

        static Reply error(int code, String msg) {
            Reply r = text(msg);
            r.code = code;
            return r;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = read(ex);
            reply = route(req);
        } catch (IllegalArgumentException e) {
            reply = Reply.error(400, "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, "error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.contentRange != null) {
            ex.getResponseHeaders().set("Content-Range", reply.contentRange);
        }
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        if (reply.body.length > 0) {
            out.write(reply.body);
        }
        out.close();
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        r.rawQuery = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        parsePairs(r.rawQuery, r.query);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        r.body = buf.toByteArray();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.contentType = ct == null ? "" : ct;
        r.range = ex.getRequestHeaders().getFirst("Range");
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(r.body, BackendCrypto.UTF8), r.form);
        }
        return r;
    }

    private static void parsePairs(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = BackendCrypto.urlDecode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : BackendCrypto.urlDecode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    /** The action after "?" when the query is a bare word (Api.ashx?Action, Emotion.ashx?1). */
    private static String action(Req r) {
        String q = r.rawQuery;
        int amp = q.indexOf('&');
        String first = amp < 0 ? q : q.substring(0, amp);
        return first.contains("=") ? "" : first;
    }

    private Reply route(Req r) {
        String p = r.path;
        if (p.startsWith("/api/v1/")) {
            return apiV1(p.substring("/api/v1".length()), r);
        }
        if (p.startsWith("/tui/")) {
            return tui(p.substring("/tui".length()), r);
        }
        if (p.startsWith("/dapk")) {
            return dapk(r, crypto.modeKey(1), crypto.modeKey(2));
        }
        if (p.startsWith("/apk/") && p.endsWith(".apk")) {
            String name = p.substring(5, p.length() - 4);
            byte[] apk = name.contains("-") ? catalog.olderApk(name) : catalog.apk(name);
            if (apk == null) {
                return Reply.error(404, "no such apk");
            }
            return file(r, "application/vnd.android.package-archive", apk);
        }
        if (p.startsWith("/patch/") && p.endsWith(".patch")) {
            byte[] patch = catalog.patch(p.substring(7, p.length() - 6));
            return patch == null ? Reply.error(404, "no such patch") : file(r, "application/octet-stream", patch);
        }
        if (p.equals("/api/account.ashx")) {
            return account(r);
        }
        if (p.endsWith("/AccountIcon.ashx")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            icons.put(id, r.body);
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("icon", baseUrl() + "/icon/" + id + ".png");
            return tbReply(o);
        }
        if (p.startsWith("/icon/") && icons.containsKey(p.substring(6, p.length() - 4))) {
            Reply rep = new Reply();
            rep.type = "image/png";
            rep.body = icons.get(p.substring(6, p.length() - 4));
            return rep;
        }
        if (p.equals("/api/safe.ashx")) {
            return safe(r);
        }
        if (p.startsWith("/androidemotion/")) {
            return emotion(p, r);
        }
        if (p.equals("/v2/Api.ashx") || p.equals("/area/AreaApi.ashx")) {
            return marketV2(action(r), r);
        }
        if (p.equals("/game/Api.ashx")) {
            return game(action(r), r);
        }
        if (p.equals("/game/Upload.ashx")) {
            return upload(r);
        }
        if (p.equals("/download/")) {
            // the download host of DownloadApi: the same ticket as /dapk, under the keys that it names
            return dapk(r, crypto.namedKey("YOUR_ID_KEY"), crypto.namedKey("YOUR_REQUEST_KEY"));
        }
        if (p.startsWith("/zip/sticker-pack-") && p.endsWith(".zip")) {
            byte[] zip;
            try {
                zip = packZip(Integer.parseInt(p.substring("/zip/sticker-pack-".length(), p.length() - 4)));
            } catch (IOException | NumberFormatException e) {
                zip = null;
            }
            if (zip == null) {
                return Reply.error(404, "no such pack");
            }
            Reply rep = new Reply();
            rep.type = "application/zip";
            rep.body = zip;
            return rep;
        }
        if (p.startsWith("/img/")) {
            Reply rep = new Reply();
            // a posted picture (and its thumbnail) is the file that was uploaded for it
            byte[] posted = p.matches("/img/pic-\\d+(-s)?\\.png") ? pictures.get(Integer.valueOf(p.replaceAll("\\D", ""))) : null;
            rep.type = posted == null || posted[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
            rep.body = posted == null ? Images.png(p) : posted;
            return rep;
        }
        if (p.matches("/article/\\d+\\.html")) {
            // the article's own page, from the catalogue
            String id = p.substring("/article/".length(), p.length() - ".html".length());
            for (JsonElement e : catalog.array("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("id").getAsString().equals(id)) {
                    return htmlPage(a.get("title").getAsString(), a.get("content").getAsString());
                }
            }
            return Reply.error(404, "no such article: " + id);
        }
        if (p.equals("/3.0/forget")) {
            return htmlPage("Forgot password", "Enter the mail address or phone bound to your account to receive a safety code, then set a new password with it.");
        }
        if (p.endsWith(".html")) {
            Reply rep = Reply.text("<html><body><h1>" + p.substring(p.lastIndexOf('/') + 1) + "</h1></body></html>");
            rep.type = "text/html; charset=utf-8";
            return rep;
        }
        return Reply.error(404, "not served: " + p);
    }

    /** A file's bytes; a "Range: bytes=N-" request (a resumed download) gets them from N on. */
    private static Reply file(Req r, String type, byte[] data) {
        Reply rep = new Reply();
        rep.type = type;
        rep.body = data;
        if (r.range != null && r.range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(r.range.substring(6, r.range.length() - 1));
            rep.code = from < data.length ? 206 : 416;
            rep.contentRange = from < data.length ? "bytes " + from + "-" + (data.length - 1) + "/" + data.length : "bytes */" + data.length;
            rep.body = Arrays.copyOfRange(data, Math.min(from, data.length), data.length);
        }
        return rep;
    }

    private static Reply htmlPage(String title, String text) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;");
        Reply rep = Reply.text("<html><head><title>" + t + "</title></head><body><h1>" + t + "</h1><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>");
        rep.type = "text/html; charset=utf-8";
        return rep;
    }

    // ---------------------------------------------------------------- /api/v1: q is encrypted JSON

    private JsonObject q(Req r) {
        String q = r.query.get("q");
        if (q == null) {
            q = r.form.get("q");
            if (q != null && q.contains("%")) {
                q = BackendCrypto.urlDecode(q); // the client URL-encodes q before the form does
            }
        }
        if (q == null) {
            throw new IllegalArgumentException("missing q");
        }
        return JsonParser.parseString(crypto.decrypt(crypto.modeKey(1), q)).getAsJsonObject();
    }

    private static String str(JsonObject o, String name, String def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static int num(JsonObject o, String name, int def) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    private Reply apiV1(String ep, Req r) {
        String base = baseUrl();
        if (ep.equals("/enter")) {
            enterPings.add(q(r));
            JsonObject ok = new JsonObject();
            ok.addProperty("status", 1);
            return Reply.json(ok);
        }
        if (ep.equals("/app/show")) {
            JsonObject a = catalog.app(str(q(r), "packagename", null));
            if (a == null) {
                return Reply.error(404, "no such app");
            }
            return Reply.json(catalog.appJson(a, base));
        }
        if (ep.equals("/search")) {
            JsonObject q = q(r);
            List<JsonObject> found = catalog.search(str(q, "query", ""));
            JsonObject res = new JsonObject();
            res.add("apps", catalog.appsJson(Catalog.page(found, num(q, "start", 0), num(q, "max", 20)), base));
            res.addProperty("total", found.size());
            return Reply.json(res);
        }
        if (ep.equals("/searchsug")) {
            JsonArray out = new JsonArray();
            for (JsonObject a : catalog.search(str(q(r), "query", ""))) {
                out.add(a.get("title").getAsString());
            }
            return Reply.json(out);
        }
        if (ep.equals("/hotQueries")) {
            JsonObject q = q(r);
            List<JsonElement> all = new ArrayList<JsonElement>();
            for (JsonElement e : catalog.array("hotQueries")) {
                all.add(e);
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : Catalog.page(all, num(q, "start", 0), num(q, "max", 20))) {
                JsonObject o = new JsonObject();
                o.addProperty("query", e.getAsString());
                out.add(o);
            }
            return Reply.json(out);
        }
        if (ep.equals("/special/list")) {
            JsonObject q = q(r);
            List<JsonObject> topics = new ArrayList<JsonObject>();
            for (JsonElement e : catalog.array("topics")) {
                topics.add(e.getAsJsonObject());
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : Catalog.page(topics, num(q, "start", 0), num(q, "max", 20))) {
                JsonObject s = new JsonObject();
                s.addProperty("id", t.get("id").getAsString());
                s.addProperty("name", t.get("name").getAsString());
                s.addProperty("alias", t.get("id").getAsString());
                s.addProperty("appsCount", t.getAsJsonArray("apps").size());
                out.add(s);
            }
            JsonObject res = new JsonObject();
            res.add("apps", out);
            return Reply.json(res);
        }
        if (ep.equals("/special/detail")) {
            JsonObject q = q(r);
            String id = str(q, "name", "");
            for (JsonElement e : catalog.array("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("id").getAsString().equals(id) || t.get("name").getAsString().equals(id)) {
                    JsonObject res = new JsonObject();
                    res.add("apps", catalog.appsJson(Catalog.page(appsOf(t.getAsJsonArray("apps")), num(q, "start", 0), num(q, "max", 20)), base));
                    res.addProperty("start", num(q, "start", 0));
                    return Reply.json(res);
                }
            }
            return Reply.error(404, "no such topic");
        }
        if (ep.equals("/recommend")) {
            JsonObject q = q(r);
            JsonObject a = catalog.app(str(q, "pn", null));
            List<JsonObject> out = new ArrayList<JsonObject>();
            if (a != null) {
                for (JsonObject o : catalog.appsOfCategory(a.get("category").getAsString())) {
                    if (o != a) {
                        out.add(o);
                    }
                }
                for (JsonObject o : catalog.ranked()) {
                    if (o != a && !out.contains(o)) {
                        out.add(o);
                    }
                }
            }
            JsonObject res = new JsonObject();
            res.add("apps", catalog.appsJson(Catalog.page(out, 0, num(q, "max", 4)), base));
            res.addProperty("status", a == null ? 0 : 1);
            return Reply.json(res);
        }
        if (ep.equals("/update") || ep.equals("/updatev2")) {
            JsonObject q = q(r);
            JsonObject installed = JsonParser.parseString(str(q, "data", "{}")).getAsJsonObject();
            JsonObject res = new JsonObject();
            res.add("userApps", newer(installed.getAsJsonArray("userApps"), base));
            res.add("sysApps", newer(installed.getAsJsonArray("sysApps"), base));
            return Reply.json(res);
        }
        if (ep.equals("/appsmust")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalog.array("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject must = new JsonObject();
                JsonObject cat = new JsonObject();
                cat.addProperty("name", c.get("name").getAsString());
                must.add("category", cat);
                must.add("apps", catalog.appsJson(catalog.appsOfCategory(c.get("id").getAsString()), base));
                out.add(must);
            }
            return Reply.json(out);
        }
        if (ep.equals("/pricing")) {
            JsonObject q = q(r);
            return Reply.json(catalog.appsJson(Catalog.page(catalog.ranked(), num(q, "start", 0), num(q, "max", 20)), base));
        }
        return Reply.error(404, "not served: /api/v1" + ep);
    }

    private List<JsonObject> appsOf(JsonArray packages) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (packages == null) {
            return out;
        }
        for (JsonElement e : packages) {
            JsonObject a = catalog.app(e.getAsString());
            if (a != null) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * The catalogue apps whose version code is above the installed one; with a patch when the
     * installed APK (by its md5) is the older version that the stand-in builds.
     */
    private JsonArray newer(JsonArray installed, String base) {
        JsonArray out = new JsonArray();
        if (installed == null) {
            return out;
        }
        for (JsonElement e : installed) {
            JsonObject have = e.getAsJsonObject();
            JsonObject a = catalog.app(str(have, "packageName", null));
            if (a != null && a.get("versionCode").getAsInt() > num(have, "versionCode", 0)) {
                JsonObject app = catalog.appJson(a, base);
                String id = a.get("packageName").getAsString() + "-" + num(have, "versionCode", 0);
                byte[] old = catalog.olderApk(id);
                if (old != null && Catalog.md5Hex(old).equals(str(have, "md5", ""))) {
                    byte[] patch = catalog.patch(id);
                    JsonObject pf = new JsonObject();
                    pf.addProperty("id", id);
                    pf.addProperty("patch", base + "/patch/" + id + ".patch");
                    pf.addProperty("bytes", patch.length);
                    pf.addProperty("size", patch.length + "B");
                    pf.addProperty("md5", Catalog.md5Hex(patch));
                    app.add("patch", pf);
                }
                out.add(app);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- /tui: encrypted values and replies

    /** A query value, each encrypted with the mode-1 key. */
    private String tv(Req r, String name) {
        String v = r.query.get(name);
        return v == null ? null : crypto.decrypt(crypto.modeKey(1), v);
    }

    private int tvInt(Req r, String name, int def) {
        String v = tv(r, name);
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private Reply sealed(JsonElement e) {
        return Reply.text(crypto.encrypt(crypto.modeKey(1), e.toString()));
    }

    private Reply tui(String ep, Req r) {
        String base = baseUrl();
        int page = tvInt(r, "page", 1);
        int size = tvInt(r, "pageSize", 20);
        int start = (Math.max(page, 1) - 1) * size;
        if (ep.equals("/apk/recommend")) {
            JsonArray pkgs = catalog.root.getAsJsonObject("recommend").getAsJsonArray(String.valueOf(tvInt(r, "rectype", 1)));
            return sealed(catalog.appsJson(Catalog.page(appsOf(pkgs), start, size), base));
        }
        if (ep.equals("/ads/banner")) {
            int type = tvInt(r, "rectype", 1);
            JsonArray out = new JsonArray();
            for (JsonElement e : catalog.array("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("rectype").getAsInt() == type) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", b.get("title").getAsString());
                    o.addProperty("banner", base + "/img/banner-" + b.get("app").getAsString() + ".png");
                    o.add("app", catalog.appJson(catalog.app(b.get("app").getAsString()), base));
                    out.add(o);
                }
            }
            return sealed(out);
        }
        if (ep.equals("/category/categories")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalog.array("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("icon", base + "/img/category-" + c.get("id").getAsString() + ".png");
                out.add(c);
            }
            return sealed(out);
        }
        if (ep.equals("/category/apkfromcate")) {
            return sealed(catalog.appsJson(Catalog.page(catalog.appsOfCategory(tv(r, "category")), start, size), base));
        }
        if (ep.equals("/category/subapps")) {
            List<JsonObject> all = catalog.appsOfCategory(tv(r, "category"));
            JsonObject res = new JsonObject();
            res.addProperty("Total", all.size());
            res.add("Items", catalog.appsJson(Catalog.page(all, start, size), base));
            return sealed(res);
        }
        if (ep.equals("/rank/all")) {
            return sealed(catalog.appsJson(Catalog.page(catalog.ranked(), start, size), base));
        }
        if (ep.startsWith("/facories/")) {
            return favourites(ep.substring("/facories/".length()), r, start, size);
        }
        if (ep.equals("/feedback/post")) {
            JsonObject fb = new JsonObject();
            for (Map.Entry<String, String> e : r.form.entrySet()) {
                fb.addProperty(e.getKey(), e.getValue());
            }
            if (str(fb, "content", "").trim().isEmpty()) {
                JsonObject res = new JsonObject();
                res.addProperty("state", 0);
                return Reply.json(res);
            }
            feedbacks.add(fb);
            JsonObject res = new JsonObject();
            res.addProperty("state", 1);
            res.addProperty("date", String.valueOf(System.currentTimeMillis()));
            return Reply.json(res);
        }
        if (ep.equals("/feeds/list")) {
            JsonObject res = new JsonObject();
            JsonArray data = new JsonArray();
            // mode 1 is the app feed, 2 the game feed, 3 the must-have apps
            JsonArray feed = catalog.root.getAsJsonObject("feeds").getAsJsonArray(String.valueOf(tvInt(r, "mode", 1)));
            for (JsonObject a : Catalog.page(appsOf(feed), start, size)) {
                JsonObject f = new JsonObject();
                f.add("app", catalog.appJson(a, base));
                data.add(f);
            }
            res.add("data", data);
            res.addProperty("start", start);
            return sealed(res);
        }
        if (ep.equals("/article/list") || ep.equals("/article/strategies")) {
            boolean strategies = ep.endsWith("strategies");
            String key = tv(r, "key");
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (JsonElement e : catalog.array("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (strategies && !a.get("type").getAsString().equals("strategy")) {
                    continue;
                }
                if (key != null && !key.isEmpty() && !a.get("packageName").getAsString().equals(key)
                        && !a.get("title").getAsString().toLowerCase().contains(key.toLowerCase())) {
                    continue;
                }
                all.add(a);
            }
            int from = strategies ? start : tvInt(r, "start", 0);
            return sealed(articleList(Catalog.page(all, from, size), all.size(), base));
        }
        if (ep.startsWith("/gift/")) {
            return gifts(ep.substring("/gift/".length()), r, start, size);
        }
        if (ep.equals("/td/upload")) {
            if (r.body.length == 0) {
                return Reply.error(400, "empty upload");
            }
            viewStatUploads.add(r.body);
            return Reply.text("ok");
        }
        return Reply.error(404, "not served: /tui" + ep);
    }

    private JsonObject articleList(List<JsonObject> page, int total, String base) {
        JsonObject res = new JsonObject();
        res.addProperty("status", "1");
        res.addProperty("total", total);
        JsonArray data = new JsonArray();
        for (JsonObject a : page) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.get("id").getAsString());
            o.addProperty("title", a.get("title").getAsString());
            if (a.has("summary")) {
                o.addProperty("tuiTitle", a.get("summary").getAsString());
            }
            o.addProperty("editcontent", a.get("content").getAsString());
            o.addProperty("commentcount", "0");
            o.addProperty("img", base + "/img/article-" + a.get("id").getAsString() + ".png");
            data.add(o);
        }
        res.add("data", data);
        return res;
    }

    private Reply favourites(String op, Req r, int start, int size) {
        String user = tv(r, "userid");
        if (user == null || user.isEmpty()) {
            return Reply.error(400, "missing userid");
        }
        Set<String> fav;
        synchronized (favourites) {
            fav = favourites.get(user);
            if (fav == null) {
                fav = Collections.synchronizedSet(new LinkedHashSet<String>());
                favourites.put(user, fav);
            }
        }
        if (op.equals("list")) {
            return sealed(catalog.appsJson(Catalog.page(appsOfSet(fav), start, size), baseUrl()));
        }
        String pn = tv(r, "pn");
        JsonObject res = new JsonObject();
        if (op.equals("add")) {
            boolean known = catalog.app(pn) != null;
            res.addProperty("status", known && fav.add(pn));
            res.addProperty("data", known ? (res.get("status").getAsBoolean() ? "added" : "already a favourite") : "no such app");
        } else if (op.equals("delete")) {
            res.addProperty("status", fav.remove(pn));
            res.addProperty("data", res.get("status").getAsBoolean() ? "deleted" : "not a favourite");
        } else if (op.equals("isFavorites")) {
            res.addProperty("status", fav.contains(pn));
            res.addProperty("data", fav.contains(pn) ? "1" : "0");
        } else {
            return Reply.error(404, "not served: favourites " + op);
        }
        return sealed(res);
    }

    private List<JsonObject> appsOfSet(Set<String> pkgs) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        synchronized (pkgs) {
            for (String p : pkgs) {
                JsonObject a = catalog.app(p);
                if (a != null) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    private JsonObject giftJson(JsonObject g, String user) {
        JsonObject a = catalog.app(g.get("packageName").getAsString());
        JsonObject o = new JsonObject();
        int id = g.get("id").getAsInt();
        o.addProperty("id", id);
        o.addProperty("title", g.get("title").getAsString());
        o.addProperty("content", g.get("content").getAsString());
        o.addProperty("appid", g.get("packageName").getAsString());
        o.addProperty("appName", a == null ? "" : a.get("title").getAsString());
        o.addProperty("gamename", a == null ? "" : a.get("title").getAsString());
        o.addProperty("begin", str(g, "begin", ""));
        o.addProperty("end", str(g, "end", ""));
        o.addProperty("appicon", baseUrl() + "/img/" + g.get("packageName").getAsString() + ".png");
        int all = g.getAsJsonArray("codes").size();
        Integer used = codesUsed.get(id);
        o.addProperty("allcount", all);
        o.addProperty("remainCount", all - (used == null ? 0 : used));
        Map<Integer, String> mine = user == null ? null : claims.get(user);
        if (mine != null && mine.containsKey(id)) {
            o.addProperty("mycode", mine.get(id));
            o.addProperty("time", claimTimes.get(user + "/" + id));
        }
        return o;
    }

    private JsonObject giftList(List<JsonObject> gifts, int start, int size, String user) {
        JsonObject res = new JsonObject();
        res.addProperty("status", "1");
        res.addProperty("total", gifts.size());
        JsonArray data = new JsonArray();
        for (JsonObject g : Catalog.page(gifts, start, size)) {
            data.add(giftJson(g, user));
        }
        res.add("data", data);
        return res;
    }

    private JsonObject gift(int id) {
        for (JsonElement e : catalog.array("gifts")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply gifts(String op, Req r, int start, int size) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement e : catalog.array("gifts")) {
            all.add(e.getAsJsonObject());
        }
        if (op.equals("list")) {
            String kw = tv(r, "keyword");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject g : all) {
                if (kw == null || kw.isEmpty() || g.get("title").getAsString().toLowerCase().contains(kw.toLowerCase())) {
                    out.add(g);
                }
            }
            return sealed(giftList(out, start, size, null));
        }
        if (op.equals("package")) {
            String pn = tv(r, "pn");
            List<JsonObject> out = new ArrayList<JsonObject>();
            for (JsonObject g : all) {
                if (g.get("packageName").getAsString().equals(pn)) {
                    out.add(g);
                }
            }
            return sealed(giftList(out, start, size, null));
        }
        if (op.equals("user")) {
            String user = tv(r, "userid");
            Map<Integer, String> mine = claims.get(user);
            List<JsonObject> out = new ArrayList<JsonObject>();
            if (mine != null) {
                for (Integer id : mine.keySet()) {
                    out.add(gift(id));
                }
            }
            return sealed(giftList(out, start, size, user));
        }
        if (op.equals("detail")) {
            JsonObject g = gift(tvInt(r, "giftid", -1));
            JsonObject res = new JsonObject();
            res.addProperty("status", g == null ? "0" : "1");
            if (g != null) {
                res.add("data", giftJson(g, null));
            }
            return sealed(res);
        }
        if (op.equals("claim")) {
            String user = tv(r, "udid");
            return sealed(claim(tvInt(r, "giftid", -1), user));
        }
        return Reply.error(404, "not served: gift " + op);
    }

    /** Hands the user the next free code of the gift, or the code the user already has. */
    JsonObject claim(int giftId, String user) {
        JsonObject g = gift(giftId);
        JsonObject res = new JsonObject();
        if (g == null || user == null) {
            res.addProperty("status", "0");
            res.addProperty("message", "no such gift");
            return res;
        }
        synchronized (claims) {
            Map<Integer, String> mine = claims.get(user);
            if (mine == null) {
                mine = new LinkedHashMap<Integer, String>();
                claims.put(user, mine);
            }
            String code = mine.get(giftId);
            if (code == null) {
                Integer used = codesUsed.get(giftId);
                int n = used == null ? 0 : used;
                JsonArray codes = g.getAsJsonArray("codes");
                if (n >= codes.size()) {
                    res.addProperty("status", "0");
                    res.addProperty("message", "no codes left");
                    return res;
                }
                code = codes.get(n).getAsString();
                codesUsed.put(giftId, n + 1);
                mine.put(giftId, code);
                claimTimes.put(user + "/" + giftId, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("giftCode", code);
            data.addProperty("type", "1");
            res.addProperty("status", "1");
            res.add("data", data);
            return res;
        }
    }

    // ---------------------------------------------------------------- download ticket

    private Reply dapk(Req r, String idKey, String requestKey) {
        String base = baseUrl();
        String k = r.query.get("k");
        if (k == null || crypto.tryDecrypt(requestKey, k) == null) {
            return Reply.error(403, "bad ticket key");
        }
        String idlist = r.query.get("idlist");
        if (idlist != null) {
            String ids = crypto.decrypt(idKey, idlist);
            String pkgs = ids.split("@_@")[0];
            JsonObject res = new JsonObject();
            JsonArray list = new JsonArray();
            for (String pn : pkgs.split(",")) {
                JsonObject t = ticket(pn.trim(), base);
                if (t != null) {
                    list.add(t);
                }
            }
            res.addProperty("state", list.size() > 0 ? 1 : 0);
            res.add("list", list);
            return Reply.text(crypto.encrypt(requestKey, res.toString()));
        }
        String sid = r.query.containsKey("sid") ? r.query.get("sid") : r.query.get("id");
        if (sid == null) {
            return Reply.error(400, "missing sid");
        }
        String pn = crypto.decrypt(idKey, sid).split("@_@")[0];
        JsonObject t = ticket(pn, base);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("state", 0);
            t.addProperty("packageName", pn);
        }
        return Reply.text(crypto.encrypt(requestKey, t.toString()));
    }

    /** The ticket for a package, or for a patch id ("package-versionCode"); null when unknown. */
    private JsonObject ticket(String id, String base) {
        boolean patch = catalog.patch(id) != null;
        String pn = patch ? id.substring(0, id.lastIndexOf('-')) : id;
        if (catalog.app(pn) == null) {
            return null;
        }
        JsonObject t = new JsonObject();
        // the client reads the load id as a number (Integer.valueOf); one above 100000000 marks a patch
        t.addProperty("loadid", String.valueOf((patch ? 100000000 : 0) + nextLoadId.incrementAndGet()));
        t.addProperty("url", patch ? base + "/patch/" + id + ".patch" : base + "/apk/" + pn + ".apk");
        t.addProperty("state", 1);
        t.addProperty("packageName", pn);
        return t;
    }

    // ---------------------------------------------------------------- account (TB channel)

    private Reply account(Req r) {
        String mode = r.query.get("mode");
        String postkey = r.form.get("postkey");
        JsonObject p = null;
        if (postkey != null) {
            String plain = crypto.decrypt(crypto.tbKey(), postkey);
            String sign = r.form.containsKey("posetsign") ? r.form.get("posetsign") : r.form.get("postsign");
            String cipherText = postkey.replace(' ', '+');
            if (sign == null || !(sign.equals(BackendCrypto.md5Hex(plain)) || sign.equals(BackendCrypto.md5Hex(cipherText)))) {
                return tbReply(result(-100, "bad sign"));
            }
            p = JsonParser.parseString(plain).getAsJsonObject();
        }
        if ("22".equals(mode)) {
            String phone = p == null ? "" : str(p, "p0", "").trim();
            if (phone.isEmpty()) {
                return tbReply(result(-101, "phone number is needed"));
            }
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return tbReply(result(1, "code sent"));
        }
        if ("21".equals(mode) || "23".equals(mode)) {
            if (p == null) {
                return tbReply(result(-1, "missing data"));
            }
            String account = str(p, "p0", "").trim();
            // mode 21 sends the encoded password in p1; 23 sends the encoded SMS code in p1 and
            // the password itself in p2, stored encoded as logins send it
            String pw = str(p, "p1", "");
            if ("23".equals(mode)) {
                String code = smsCodes.get(account);
                if (code == null || !BackendCrypto.md5Hex(code).equals(pw)) {
                    return tbReply(result(-104, "wrong verification code"));
                }
                pw = str(p, "p2", "").isEmpty() ? "" : BackendCrypto.md5Hex(str(p, "p2", ""));
            }
            if (account.isEmpty() || pw.isEmpty()) {
                return tbReply(result(-101, "account and password are needed"));
            }
            synchronized (users) {
                if (users.containsKey(account)) {
                    return tbReply(result(-103, "account exists"));
                }
                JsonObject u = new JsonObject();
                u.addProperty("id", nextUserId.incrementAndGet());
                u.addProperty("account", account);
                u.addProperty("name", str(p, "23".equals(mode) ? "p3" : "p2", account));
                u.addProperty("password", pw);
                users.put(account, u);
                return tbReply(loggedIn(u, r));
            }
        }
        if ("31".equals(mode)) {
            if (p == null) {
                return tbReply(result(-1, "missing data"));
            }
            JsonObject u = users.get(str(p, "p0", ""));
            if (u == null || !u.get("password").getAsString().equals(str(p, "p1", ""))) {
                JsonObject res = result(-102, "wrong account or password");
                res.addProperty("pwderrordes", "wrong account or password");
                return tbReply(res);
            }
            return tbReply(loggedIn(u, r));
        }
        if ("32".equals(mode)) {
            // the remembered session: p0 = user id, p1 = its token; or p0 = phone, p1 = SMS code
            String uid = p == null ? "" : str(p, "p0", "");
            String secret = p == null ? "" : str(p, "p1", "");
            String account = tokens.get(secret);
            JsonObject u = account == null ? null : users.get(account);
            if (u != null && u.get("id").getAsString().equals(uid)) {
                lastLogin.put(device(r), account);
                return tbReply(userJson(u, secret));
            }
            u = users.get(uid);
            if (u != null && secret.equals(smsCodes.get(uid))) {
                return tbReply(loggedIn(u, r));
            }
            return tbReply(result(-401, "not logged in"));
        }
        if ("61".equals(mode)) {
            String account = lastLogin.get(device(r));
            JsonObject u = account == null ? null : users.get(account);
            if (u == null) {
                return tbReply(result(0, "no login on this device"));
            }
            String token = null;
            synchronized (tokens) {
                for (Map.Entry<String, String> e : tokens.entrySet()) {
                    if (e.getValue().equals(account)) {
                        token = e.getKey();
                    }
                }
            }
            JsonObject h = new JsonObject();
            h.addProperty("code", 1);
            h.addProperty("status", "1");
            h.addProperty("token", token);
            h.addProperty("uid", u.get("id").getAsString());
            JsonArray data = new JsonArray();
            data.add(account);
            h.add("data", data);
            return tbReply(h);
        }
        if ("71".equals(mode)) {
            // a third-party user completes the profile: the open id keys the user, the nick names it
            String openId = p == null ? "" : str(p, "p3", "");
            String nick = p == null ? "" : str(p, "p5", "").trim();
            if (openId.isEmpty() || nick.isEmpty()) {
                return tbReply(result(-101, "nickname is needed"));
            }
            synchronized (users) {
                for (JsonObject other : users.values()) {
                    if (other.get("name").getAsString().equals(nick) && !openId.equals(str(other, "openId", ""))) {
                        return tbReply(result(-104, "nickname is taken"));
                    }
                }
                JsonObject u = users.get(openId);
                if (u == null) {
                    u = new JsonObject();
                    u.addProperty("id", nextUserId.incrementAndGet());
                    u.addProperty("account", openId);
                    u.addProperty("password", "");
                    users.put(openId, u);
                }
                u.addProperty("openId", openId);
                u.addProperty("name", nick);
                u.addProperty("gender", str(p, "p6", ""));
                return tbReply(loggedIn(u, r));
            }
        }
        if ("90".equals(mode)) {
            JsonObject u = p == null ? null : userById(str(p, "p0", ""));
            if (u == null) {
                return tbReply(result(-401, "not logged in"));
            }
            // p1 is the field: 3 = birthday, anything else the nick name
            u.addProperty("3".equals(str(p, "p1", "")) ? "birthday" : "name", str(p, "p2", ""));
            JsonObject res = userJson(u, null);
            res.addProperty("birthday", str(u, "birthday", ""));
            return tbReply(res);
        }
        if ("5".equals(mode)) {
            // by token: the token travels in the body (p0/token) or the query
            String token = p != null ? str(p, "token", str(p, "p0", null)) : r.query.get("token");
            String account = token == null ? null : tokens.get(token);
            if (account == null) {
                return tbReply(result(-401, "not logged in"));
            }
            JsonObject u = users.get(account);
            JsonObject res = userJson(u, token);
            return tbReply(res);
        }
        return tbReply(result(-404, "mode not served: " + mode));
    }

    private static JsonObject result(int code, String des) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("des", des);
        return o;
    }

    private JsonObject loggedIn(JsonObject u, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("account").getAsString());
        lastLogin.put(device(r), u.get("account").getAsString());
        return userJson(u, token);
    }

    /** The device's UUID from the signed query key that every account call carries. */
    private String device(Req r) {
        String key = r.query.get("key");
        String plain = key == null ? null : crypto.tryDecrypt(crypto.tbKey(), key.replace(' ', '+'));
        if (plain == null || !plain.trim().startsWith("{")) {
            return "";
        }
        return str(JsonParser.parseString(plain).getAsJsonObject(), "UUID", "");
    }

    /** The SMS code last issued for a phone (what the user reads on the phone). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The safety code last sent to a mail address or phone. */
    public String safetyCode(String address) {
        return safetyCodes.get(address);
    }

    private JsonObject userById(String id) {
        synchronized (users) {
            for (JsonObject u : users.values()) {
                if (u.get("id").getAsString().equals(id)) {
                    return u;
                }
            }
        }
        return null;
    }

    private static JsonObject safetyResult(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", ok ? 1 : 0);
        o.addProperty("Message", message);
        return o;
    }

    /** /api/safe.ashx: codes sent to mail or phone, binding them, and password changes. */
    private Reply safe(Req r) {
        String mode = r.query.get("mode");
        String postkey = r.form.get("postkey");
        if (postkey == null) {
            return tbReply(safetyResult(false, "missing data"));
        }
        JsonObject p = JsonParser.parseString(crypto.decrypt(crypto.tbKey(), postkey)).getAsJsonObject();
        JsonObject u = userById(str(p, "p0", ""));
        if (u == null) {
            return tbReply(safetyResult(false, "not logged in"));
        }
        if ("SendVerCode".equals(mode)) {
            safetyCodes.put(str(p, "p2", ""), String.format("%06d", random.nextInt(1000000)));
            return tbReply(safetyResult(true, "code sent"));
        }
        if ("VerifyVerCode".equals(mode)) {
            boolean ok = str(p, "p1", "").equals(safetyCodes.get(str(p, "p2", "")));
            return tbReply(safetyResult(ok, ok ? "ok" : "wrong verification code"));
        }
        if ("SafeBindInfo".equals(mode) || "SafeBindPhone".equals(mode)) {
            boolean phone = "SafeBindPhone".equals(mode);
            String address = str(p, phone ? "p1" : "p2", "");
            String code = str(p, phone ? "p2" : "p3", "");
            if (!code.equals(safetyCodes.get(address))) {
                return tbReply(safetyResult(false, "wrong verification code"));
            }
            u.addProperty(phone || "2".equals(str(p, "p1", "")) ? "phone" : "email", address);
            if (phone && !str(p, "p3", "").isEmpty()) {
                u.addProperty("password", str(p, "p3", ""));
            }
            return tbReply(safetyResult(true, "bound"));
        }
        if ("ChanngePwd".equals(mode)) {
            if (!u.get("password").getAsString().equals(str(p, "p1", ""))) {
                return tbReply(safetyResult(false, "wrong password"));
            }
            u.addProperty("password", str(p, "p2", ""));
            return tbReply(safetyResult(true, "password changed"));
        }
        if ("ChanngePwdThrid".equals(mode)) {
            u.addProperty("password", str(p, "p1", ""));
            return tbReply(safetyResult(true, "password set"));
        }
        if ("AccountSafeInfo".equals(mode)) {
            JsonObject o = safetyResult(true, "ok");
            o.addProperty("email", str(u, "email", ""));
            o.addProperty("phone", str(u, "phone", ""));
            return tbReply(o);
        }
        return tbReply(safetyResult(false, "mode not served: " + mode));
    }

    private static JsonObject userJson(JsonObject u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("id", u.get("id").getAsInt());
        o.addProperty("account", u.get("account").getAsString());
        o.addProperty("name", u.get("name").getAsString());
        o.addProperty("token", token);
        o.addProperty("isLogin", true);
        return o;
    }

    private Reply tbReply(JsonObject o) {
        return Reply.text(crypto.encrypt(crypto.tbKey(), o.toString()));
    }

    // ---------------------------------------------------------------- emotion / wallpaper

    /** Decrypts a raw encrypted body with the first key that opens it; returns [key, json]. */
    private String[] openBody(Req r, String... keys) {
        String text = new String(r.body, BackendCrypto.UTF8);
        for (String key : keys) {
            String plain = crypto.tryDecrypt(key, text);
            if (plain != null && plain.trim().startsWith("{")) {
                return new String[]{key, plain};
            }
        }
        throw new IllegalArgumentException("body does not decrypt");
    }

    private Reply emotion(String path, Req r) {
        String[] opened = openBody(r, crypto.modeKey(1), crypto.namedKey("CHANGEME"));
        String key = opened[0];
        JsonObject p = JsonParser.parseString(opened[1]).getAsJsonObject();
        String user = str(p, "Uid", "0");
        String act = action(r);
        JsonObject res = new JsonObject();
        res.addProperty("Code", 0);
        int pageSize = num(p, "PageSize", 20);
        int pageIndex = Math.max(num(p, "PageIndex", 0), 0);
        if (path.endsWith("/WallPaper.ashx")) {
            if (act.equals("1")) {
                List<JsonObject> all = sorted("wallpapers", num(p, "Sort", 1) == 2 ? "downloads" : "id");
                JsonArray items = new JsonArray();
                for (JsonObject w : Catalog.page(all, pageIndex * pageSize, pageSize)) {
                    int id = w.get("id").getAsInt();
                    JsonObject o = new JsonObject();
                    o.addProperty("PaperId", id);
                    o.addProperty("Url", baseUrl() + "/img/wallpaper-" + id + ".png");
                    o.addProperty("Thumb", baseUrl() + "/img/wallpaper-" + id + "-s.png");
                    o.addProperty("ThumbWidth", 16);
                    o.addProperty("ThumbHeight", 16);
                    items.add(o);
                }
                JsonObject data = new JsonObject();
                data.addProperty("Total", all.size());
                data.add("Items", items);
                res.add("Data", data);
            }
            return Reply.text(crypto.encrypt(key, res.toString()));
        }
        // Sort 4 = hot (most sent first), else new (newest id first)
        List<JsonObject> packs = sorted("stickers", num(p, "Sort", 2) == 4 ? "sent" : "id");
        Set<Integer> mine;
        synchronized (collectedStickers) {
            mine = collectedStickers.get(user);
            if (mine == null) {
                mine = new LinkedHashSet<Integer>();
                collectedStickers.put(user, mine);
            }
        }
        if (act.equals("1") || act.equals("51")) {
            List<JsonObject> chosen = new ArrayList<JsonObject>();
            for (JsonObject pack : packs) {
                if (act.equals("1") || mine.contains(pack.get("id").getAsInt())) {
                    chosen.add(pack);
                }
            }
            List<JsonObject> page;
            if (act.equals("51")) {
                // the collected list pages after the last pack id that the client has
                int anchor = num(p, "AnchorPackId", 0);
                int from = 0;
                for (int i = 0; i < chosen.size() && anchor != 0; i++) {
                    if (chosen.get(i).get("id").getAsInt() == anchor) {
                        from = i + 1;
                    }
                }
                page = Catalog.page(chosen, from, pageSize);
            } else {
                page = Catalog.page(chosen, pageIndex * pageSize, pageSize);
            }
            JsonArray items = new JsonArray();
            for (JsonObject pack : page) {
                items.add(packJson(pack, mine.contains(pack.get("id").getAsInt())));
            }
            JsonObject data = new JsonObject();
            data.addProperty("Total", chosen.size());
            data.addProperty("MaxSharingLockBatch", maxLockBatch(packs));
            data.add("Items", items);
            res.add("Data", data);
        } else if (act.equals("4")) {
            JsonObject pack = pack(packs, num(p, "PackId", -1));
            if (pack == null) {
                res.addProperty("Code", 1);
                res.addProperty("Message", "no such pack");
            } else {
                JsonObject data = new JsonObject();
                data.addProperty("MaxSharingLockBatch", maxLockBatch(packs));
                data.add("Data", packJson(pack, mine.contains(pack.get("id").getAsInt())));
                res.add("Data", data);
            }
        } else if (act.equals("2")) {
            JsonObject pack = pack(packs, num(p, "PackId", -1));
            List<JsonElement> pics = new ArrayList<JsonElement>();
            if (pack != null) {
                for (JsonElement pic : pack.getAsJsonArray("pics")) {
                    pics.add(pic);
                }
            }
            JsonArray items = new JsonArray();
            for (JsonElement pic : Catalog.page(pics, pageIndex * pageSize, pageSize)) {
                String name = pic.getAsString();
                JsonObject o = new JsonObject();
                o.addProperty("Id", Math.abs(name.hashCode()));
                o.addProperty("Thumb", baseUrl() + "/img/sticker-" + name + "-s.png");
                o.addProperty("Url", baseUrl() + "/img/sticker-" + name + ".png");
                o.addProperty("Width", 16);
                o.addProperty("Height", 16);
                items.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("Total", pics.size());
            data.add("Items", items);
            res.add("Data", data);
        } else if (act.equals("50")) {
            int action = num(p, "Action", 1);
            JsonElement refIds = p.get("RefIds");
            if (refIds != null) {
                Iterable<JsonElement> ids = refIds.isJsonArray() ? refIds.getAsJsonArray() : idList(refIds.getAsString());
                for (JsonElement e : ids) {
                    if (action == 1) {
                        mine.add(e.getAsInt());
                    } else {
                        mine.remove(e.getAsInt());
                    }
                }
            }
        }
        // 3 and 52 (send/share stats) are counted as accepted with Code 0.
        return Reply.text(crypto.encrypt(key, res.toString()));
    }

    private List<JsonObject> sorted(String name, final String by) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement e : catalog.array(name)) {
            all.add(e.getAsJsonObject());
        }
        Collections.sort(all, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(num(b, by, 0), num(a, by, 0));
            }
        });
        return all;
    }

    private static JsonObject pack(List<JsonObject> packs, int id) {
        for (JsonObject pack : packs) {
            if (pack.get("id").getAsInt() == id) {
                return pack;
            }
        }
        return null;
    }

    private static int maxLockBatch(List<JsonObject> packs) {
        int max = 0;
        for (JsonObject pack : packs) {
            max = Math.max(max, num(pack, "lock", 0));
        }
        return max;
    }

    private static JsonArray idList(String ids) {
        JsonArray a = new JsonArray();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                a.add(Integer.parseInt(id.trim()));
            }
        }
        return a;
    }

    /** A pack's pictures as one zip, the form that the client imports. */
    private byte[] packZip(int id) throws IOException {
        JsonObject pack = pack(sorted("stickers", "id"), id);
        if (pack == null) {
            return null;
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(buf);
        for (JsonElement pic : pack.getAsJsonArray("pics")) {
            zip.putNextEntry(new java.util.zip.ZipEntry(pic.getAsString() + ".png"));
            zip.write(Images.png("/img/sticker-" + pic.getAsString() + ".png"));
            zip.closeEntry();
        }
        zip.close();
        return buf.toByteArray();
    }

    private JsonObject packJson(JsonObject pack, boolean collected) {
        int id = pack.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("Title", pack.get("name").getAsString());
        o.addProperty("Thumb", baseUrl() + "/img/sticker-pack-" + id + ".png");
        o.addProperty("Count", pack.getAsJsonArray("pics").size());
        o.addProperty("TotalSent", String.valueOf(num(pack, "sent", 0)));
        o.addProperty("IsAnimation", false);
        o.addProperty("IsFavorite", collected);
        o.addProperty("SharingLockBatch", num(pack, "lock", 0));
        o.addProperty("FullPackUrl", baseUrl() + "/zip/sticker-pack-" + id + ".zip");
        return o;
    }

    // ---------------------------------------------------------------- v2 market API (Api.ashx?Action)

    private Reply marketV2(String act, Req r) {
        String[] opened = openBody(r, crypto.namedKey("CHANGEME"));
        JsonObject p = JsonParser.parseString(opened[1]).getAsJsonObject();
        JsonObject res = new JsonObject();
        res.addProperty("Code", 0);
        String base = baseUrl();
        int pageNo = Math.max(num(p, "pageNo", 1), 1);
        int pageSize = num(p, "pageSize", 20);
        int start = (pageNo - 1) * pageSize;
        String user = str(p, "Uid", "0");
        if (act.equals("ApkSearch") || act.equals("SameApkRec") || act.equals("CategoryApk") || act.equals("CategoryTagApk")
                || act.equals("ApkRanklist") || act.equals("NewestGames") || act.equals("GamesThrough")
                || act.equals("ApkRecWithH5List") || act.equals("ApksRecWithH5List") || act.equals("MyFavorites") || act.equals("TopicApks")) {
            List<JsonObject> list;
            String key = str(p, "searchKey", str(p, "category", ""));
            JsonObject category = catalog.category(key);
            if (act.equals("ApkSearch")) {
                list = catalog.search(str(p, "searchKey", str(p, "keyword", "")));
            } else if (act.equals("CategoryTagApk") && (category == null || !category.get("name").getAsString().equals(key))) {
                // a category's first tab sends its name, the other tabs one of its tags
                list = catalog.tagged(key);
            } else if (act.startsWith("Category")) {
                list = catalog.appsOfCategory(key);
            } else if (act.equals("TopicApks")) {
                // TopicList numbers the topics from 1 in the catalogue's order
                int topic = num(p, "topicId", 0);
                JsonArray topics = catalog.array("topics");
                list = topic < 1 || topic > topics.size() ? new ArrayList<JsonObject>() : appsOf(topics.get(topic - 1).getAsJsonObject().getAsJsonArray("apps"));
            } else if (act.equals("SameApkRec")) {
                JsonObject a = catalog.app(str(p, "packageName", null));
                list = a == null ? new ArrayList<JsonObject>() : catalog.appsOfCategory(a.get("category").getAsString());
                list.remove(a);
            } else if (act.equals("MyFavorites")) {
                Set<String> fav = favourites.get(user);
                list = fav == null ? new ArrayList<JsonObject>() : appsOfSet(fav);
            } else {
                list = catalog.ranked();
            }
            // recType 1 lists apps, 2 games; the rank list's type is "APP" or "GAME": by the type of each app's category
            String type = act.equals("ApkRanklist") ? str(p, "type", "") : num(p, "recType", 1) == 2 ? "game" : "app";
            if ((act.endsWith("RecWithH5List") && p.has("recType")) || (act.equals("ApkRanklist") && !type.isEmpty())) {
                List<JsonObject> typed = new ArrayList<JsonObject>();
                for (JsonObject a : list) {
                    JsonObject c = catalog.category(a.get("category").getAsString());
                    if (c != null && type.equalsIgnoreCase(c.get("type").getAsString())) {
                        typed.add(a);
                    }
                }
                list = typed;
            }
            JsonObject data = new JsonObject();
            data.addProperty("Total", list.size());
            data.add("Items", catalog.appsJson(Catalog.page(list, start, pageSize), base));
            res.add("Data", data);
        } else if (act.equals("ApkRecDetail")) {
            JsonObject a = catalog.app(str(p, "packageName", null));
            if (a == null) {
                res.addProperty("Code", 1);
                res.addProperty("Message", "no such app");
            } else {
                res.add("Data", catalog.appJson(a, base));
            }
        } else if (act.equals("TopicList")) {
            // the recommend tab's cards: each topic with its apps
            List<JsonObject> topics = new ArrayList<JsonObject>();
            for (JsonElement e : catalog.array("topics")) {
                topics.add(e.getAsJsonObject());
            }
            JsonArray items = new JsonArray();
            int topicId = 0;
            for (JsonObject t : Catalog.page(topics, start, pageSize)) {
                List<JsonObject> apps = new ArrayList<JsonObject>();
                for (JsonElement pn : t.getAsJsonArray("apps")) {
                    apps.add(catalog.app(pn.getAsString()));
                }
                JsonObject o = new JsonObject();
                o.addProperty("TopicId", start + ++topicId);
                o.addProperty("Title", t.get("name").getAsString());
                o.addProperty("TotalApks", apps.size());
                o.add("Apks", catalog.appsJson(apps, base));
                items.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("Total", topics.size());
            data.add("Items", items);
            res.add("Data", data);
        } else if (act.equals("ApkCategoriesParent")) {
            // the categories of the asked type ("APP" / "GAME", else all), each with its apps' tags
            String type = str(p, "type", "");
            JsonArray items = new JsonArray();
            for (JsonElement e : catalog.array("categories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (!type.isEmpty() && !c.get("type").getAsString().equalsIgnoreCase(type)) {
                    continue;
                }
                Set<String> tags = new LinkedHashSet<String>();
                for (JsonObject a : catalog.appsOfCategory(c.get("id").getAsString())) {
                    for (JsonElement t : a.getAsJsonArray("tags")) {
                        tags.add(t.getAsString());
                    }
                }
                JsonArray sons = new JsonArray();
                for (String t : tags) {
                    sons.add(t);
                }
                c.add("sonList", sons);
                items.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("Items", items);
            res.add("Data", data);
        } else if (act.equals("TuiCarousel")) {
            // the client's BannerData {Total, Items}; category 1 = apps, 2 = games, 0 = all
            int category = num(p, "category", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : catalog.array("banners")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject a = catalog.app(b.get("app").getAsString());
                if (a == null || (category != 0 && b.get("rectype").getAsInt() != category)) {
                    continue;
                }
                String img = base + "/img/banner-" + b.get("app").getAsString() + ".png";
                JsonObject o = new JsonObject();
                o.addProperty("title", b.get("title").getAsString());
                o.addProperty("banner", img);
                o.addProperty("ImgUrl", img);
                o.addProperty("AdType", 0);
                o.add("app", catalog.appJson(a, base));
                out.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("Total", out.size());
            data.add("Items", out);
            res.add("Data", data);
        } else if (act.equals("IsFavor") || act.equals("AddFavor") || act.equals("DelFavor")) {
            String pn = str(p, "packageName", "");
            Set<String> fav;
            synchronized (favourites) {
                fav = favourites.get(user);
                if (fav == null) {
                    fav = Collections.synchronizedSet(new LinkedHashSet<String>());
                    favourites.put(user, fav);
                }
            }
            if (act.equals("AddFavor")) {
                res.addProperty("Data", catalog.app(pn) != null && fav.add(pn) ? 1 : 0);
            } else if (act.equals("DelFavor")) {
                res.addProperty("Data", fav.remove(pn) ? 1 : 0);
            } else {
                res.addProperty("Data", fav.contains(pn));
            }
        } else if (act.equals("Guidelist") || act.equals("ApkGuide")) {
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (JsonElement e : catalog.array("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (act.equals("ApkGuide") && !a.get("packageName").getAsString().equals(str(p, "packageName", ""))) {
                    continue;
                }
                all.add(a);
            }
            // the client's ArticlesData: {Total, Items} of the article fields
            JsonObject list = articleList(Catalog.page(all, start, pageSize), all.size(), base);
            JsonObject data = new JsonObject();
            data.addProperty("Total", all.size());
            data.add("Items", list.get("data"));
            res.add("Data", data);
        } else if (act.equals("GiftList") || act.equals("Giftlist") || act.equals("ApkGiftList") || act.equals("ApkGift")
                || act.equals("UserGiftList") || act.equals("MyGiftlist")) {
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (JsonElement e : catalog.array("gifts")) {
                JsonObject g = e.getAsJsonObject();
                if (act.startsWith("ApkGift") && !g.get("packageName").getAsString().equals(str(p, "packageName", ""))) {
                    continue;
                }
                if ((act.equals("UserGiftList") || act.equals("MyGiftlist")) && (claims.get(user) == null || !claims.get(user).containsKey(g.get("id").getAsInt()))) {
                    continue;
                }
                all.add(g);
            }
            // the client's GiftsData: {Total, Items} of the gift fields
            JsonObject data = new JsonObject();
            data.addProperty("Total", all.size());
            data.add("Items", giftList(all, start, pageSize, user).get("data"));
            res.add("Data", data);
        } else if (act.equals("GiftDetail")) {
            JsonObject g = gift(num(p, "giftid", -1));
            if (g == null) {
                res.addProperty("Code", 1);
            } else {
                res.add("Data", giftJson(g, user));
            }
        } else if (act.equals("ClaimGift")) {
            // the client's GiftClaim {giftCode, type}; a refused claim is Code 1 with its Message
            JsonObject c = claim(num(p, "giftid", -1), user.equals("0") ? null : user);
            if (c.has("data")) {
                res.add("Data", c.get("data"));
            } else {
                res.addProperty("Code", 1);
                res.add("Message", c.get("message"));
            }
        } else if (act.equals("FeedBack")) {
            feedbacks.add(p);
            res.addProperty("Data", 1);
        } else {
            // Config, ApkVane, TopicList, DownloadChannel and the like: accepted, empty data.
            res.add("Data", new JsonObject());
        }
        return Reply.text(crypto.encrypt(opened[0], res.toString()));
    }

    // ---------------------------------------------------------------- game boards (Api.ashx?Action)

    private List<JsonObject> threadsOf(int boardId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : catalog.array("boards")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("id").getAsInt() == boardId) {
                for (JsonElement t : b.getAsJsonArray("threads")) {
                    out.add(t.getAsJsonObject());
                }
            }
        }
        for (JsonObject t : postedThreads) {
            if (t.get("board").getAsInt() == boardId) {
                out.add(t);
            }
        }
        return out;
    }

    private JsonObject threadJson(JsonObject t) {
        JsonObject o = new JsonObject();
        int id = t.get("id").getAsInt();
        String author = str(t, "author", "");
        String content = t.get("content").getAsString();
        o.addProperty("Id", id);
        o.addProperty("UserId", author.matches("\\d+") ? Integer.parseInt(author) : 0);
        o.addProperty("UserNick", nick(author));
        o.addProperty("UserIcon", baseUrl() + "/img/user-" + author + ".png");
        o.addProperty("Title", str(t, "title", ""));
        o.addProperty("Summary", content.length() > 40 ? content.substring(0, 40) : content);
        o.addProperty("Content", content);
        List<JsonObject> rs = replies.get(id);
        o.addProperty("Posts", rs == null ? 0 : rs.size());
        o.addProperty("Likes", 0);
        o.addProperty("Time", str(t, "time", "2026-01-01 00:00"));
        JsonArray pics = new JsonArray();
        if (t.has("pics")) {
            for (JsonElement pic : t.getAsJsonArray("pics")) {
                JsonObject tp = new JsonObject();
                tp.addProperty("Url", baseUrl() + "/img/pic-" + pic.getAsString() + ".png");
                tp.addProperty("Thumb", baseUrl() + "/img/pic-" + pic.getAsString() + "-s.png");
                int[] size = pictureSizes.get(pic.getAsInt());
                tp.addProperty("Width", size == null ? 16 : size[0]);
                tp.addProperty("Height", size == null ? 16 : size[1]);
                pics.add(tp);
            }
        }
        o.add("Pics", pics);
        JsonObject board = board(num(t, "board", -1));
        o.addProperty("CoterieTitle", board == null ? "" : board.get("name").getAsString());
        return o;
    }

    /** The name a user goes by: a registered user's name, else the id (or the catalogue's author) itself. */
    private String nick(String uid) {
        JsonObject u = userById(uid);
        return u == null ? uid : str(u, "name", uid);
    }

    private JsonObject board(int id) {
        for (JsonElement e : catalog.array("boards")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply game(String act, Req r) {
        String[] opened = openBody(r, crypto.namedKey("game"));
        JsonObject p = JsonParser.parseString(opened[1]).getAsJsonObject();
        JsonObject res = new JsonObject();
        res.addProperty("Code", 0);
        int pageSize = num(p, "PageSize", 20);
        // pages count from 0, as the client counts them
        int pageIndex = Math.max(num(p, "PageIndex", 0), 0);
        if (act.equals("GetTopicList") || act.equals("GetCoterieGroup") || act.equals("GetPicGroupList")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : catalog.array("boards")) {
                JsonObject b = e.getAsJsonObject();
                // the client's CoterieTopicItem / CoteriePicItem / CoterieGroupItem
                JsonObject o = new JsonObject();
                int id = b.get("id").getAsInt();
                List<JsonObject> threads = threadsOf(id);
                o.addProperty("Id", id);
                o.addProperty("Title", b.get("name").getAsString());
                o.addProperty("Banner", baseUrl() + "/img/board-" + id + ".png");
                o.addProperty("Cover", baseUrl() + "/img/board-" + id + ".png");
                o.addProperty("Icon", baseUrl() + "/img/board-" + id + ".png");
                o.addProperty("Threads", threads.size());
                o.addProperty("LastThreadTitle", threads.isEmpty() ? "" : str(threads.get(threads.size() - 1), "title", ""));
                items.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("Items", items);
            data.addProperty("Total", items.size());
            res.add("Data", data);
        } else if (act.equals("GetTopicNewThread") || act.equals("GetTopicHotThread") || act.equals("GetCoterieThread")
                || act.equals("GetPicGroupNewThread") || act.equals("GetPicGroupHotThread")) {
            int board = num(p, "Id", num(p, "CoterieId", num(p, "GroupId", -1)));
            JsonArray items = new JsonArray();
            for (JsonObject t : Catalog.page(threadsOf(board), pageIndex * pageSize, pageSize)) {
                items.add(threadJson(t));
            }
            JsonObject data = new JsonObject();
            data.add("Items", items);
            res.add("Data", data);
        } else if (act.equals("GetThreadDetail")) {
            int id = num(p, "Id", num(p, "ThreadId", -1));
            JsonObject found = null;
            for (JsonElement e : catalog.array("boards")) {
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("threads")) {
                    if (t.getAsJsonObject().get("id").getAsInt() == id) {
                        found = t.getAsJsonObject();
                    }
                }
            }
            for (JsonObject t : postedThreads) {
                if (t.get("id").getAsInt() == id) {
                    found = t;
                }
            }
            if (found == null) {
                res.addProperty("Code", 1);
                res.addProperty("Message", "no such thread");
            } else {
                res.add("Data", threadJson(found));
            }
        } else if (act.equals("GetTopicDetail") || act.equals("GetPicGroupDetail")) {
            JsonObject b = board(num(p, "Id", -1));
            if (b == null) {
                res.addProperty("Code", 1);
                res.addProperty("Message", "no such board");
            } else {
                JsonObject data = new JsonObject();
                data.addProperty("Id", b.get("id").getAsInt());
                data.addProperty("Title", b.get("name").getAsString());
                data.addProperty("Description", str(b, "description", b.get("name").getAsString()));
                data.addProperty("Banner", baseUrl() + "/img/board-" + b.get("id").getAsInt() + ".png");
                res.add("Data", data);
            }
        } else if (act.equals("GetUserThread")) {
            String uid = str(p, "Uid", "0");
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonObject t : postedThreads) {
                if (t.get("author").getAsString().equals(uid)) {
                    mine.add(0, t);
                }
            }
            JsonArray items = new JsonArray();
            for (JsonObject t : Catalog.page(mine, pageIndex * pageSize, pageSize)) {
                // the client's Post: where the thread stands, and the thread
                JsonObject post = new JsonObject();
                JsonObject b = board(num(t, "board", -1));
                post.addProperty("Source", num(t, "source", 1));
                post.addProperty("SourceId", num(t, "board", -1));
                post.addProperty("SourceTitle", b == null ? "" : b.get("name").getAsString());
                post.add("Thread", threadJson(t));
                items.add(post);
            }
            JsonObject data = new JsonObject();
            data.addProperty("Total", mine.size());
            data.add("Items", items);
            res.add("Data", data);
        } else if (act.equals("DelUserThread")) {
            int id = num(p, "ThreadId", num(p, "Id", -1));
            JsonObject found = null;
            for (JsonObject t : postedThreads) {
                if (t.get("id").getAsInt() == id && t.get("author").getAsString().equals(str(p, "Uid", "0"))) {
                    found = t;
                }
            }
            if (found == null) {
                res.addProperty("Code", 1);
                res.addProperty("Message", "not your thread");
            } else {
                postedThreads.remove(found);
            }
        } else if (act.equals("PostThread")) {
            String title = str(p, "Title", "").trim();
            // only coterie threads (Source 1) have a title; board posts have none
            if (title.isEmpty() && num(p, "Source", 1) == 1) {
                res.addProperty("Code", 1);
                res.addProperty("Message", "title needed");
            } else {
                JsonObject t = new JsonObject();
                t.addProperty("id", nextThreadId.incrementAndGet());
                t.addProperty("board", num(p, "SourceId", -1));
                t.addProperty("source", num(p, "Source", 1));
                t.addProperty("title", title);
                t.addProperty("content", str(p, "Content", ""));
                t.addProperty("author", str(p, "Uid", "0"));
                t.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                if (p.has("Pics")) {
                    t.add("pics", p.get("Pics").isJsonArray() ? p.getAsJsonArray("Pics") : idList(p.get("Pics").getAsString()));
                }
                postedThreads.add(t);
                JsonObject data = new JsonObject();
                data.addProperty("Id", t.get("id").getAsInt());
                res.add("Data", data);
            }
        } else if (act.equals("AddReply")) {
            int id = num(p, "SourceId", -1);
            JsonObject reply = new JsonObject();
            reply.addProperty("Content", str(p, "Content", ""));
            reply.addProperty("Uid", str(p, "Uid", "0"));
            reply.addProperty("UserId", num(p, "Uid", 0));
            reply.addProperty("UserNick", nick(str(p, "Uid", "0")));
            reply.addProperty("UserIcon", baseUrl() + "/img/user-" + str(p, "Uid", "0") + ".png");
            reply.addProperty("Time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            synchronized (replies) {
                List<JsonObject> rs = replies.get(id);
                if (rs == null) {
                    rs = new ArrayList<JsonObject>();
                    replies.put(id, rs);
                }
                rs.add(reply);
                reply.addProperty("Id", rs.size());
                reply.addProperty("Floor", String.valueOf(rs.size()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("Id", reply.get("Id").getAsInt());
            res.add("Data", data);
        } else if (act.equals("GetThreadReply")) {
            List<JsonObject> rs = replies.get(num(p, "SourceId", -1));
            JsonArray items = new JsonArray();
            if (rs != null) {
                for (JsonObject o : Catalog.page(rs, pageIndex * pageSize, pageSize)) {
                    items.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("Total", rs == null ? 0 : rs.size());
            data.add("Items", items);
            res.add("Data", data);
        } else if (act.equals("GetUserMessage") || act.equals("GetUnReadMessage")) {
            // the user's messages: replies by others to threads that the user posted, newest first
            String uid = str(p, "Uid", "0");
            List<JsonObject> messages = new ArrayList<JsonObject>();
            for (JsonObject t : postedThreads) {
                List<JsonObject> rs = t.get("author").getAsString().equals(uid) ? replies.get(t.get("id").getAsInt()) : null;
                for (JsonObject reply : rs == null ? new ArrayList<JsonObject>() : rs) {
                    if (reply.get("Uid").getAsString().equals(uid)) {
                        continue;
                    }
                    JsonObject m = new JsonObject();
                    m.addProperty("Id", t.get("id").getAsInt() * 1000 + reply.get("Id").getAsInt());
                    m.addProperty("ThreadId", t.get("id").getAsInt());
                    // a board post has no title: its text stands for it; the source is its board
                    JsonObject json = threadJson(t);
                    m.addProperty("ThreadSummary", t.get("title").getAsString().isEmpty() ? json.get("Summary").getAsString() : t.get("title").getAsString());
                    m.addProperty("SourceTitle", json.get("CoterieTitle").getAsString());
                    m.addProperty("UserId", reply.get("Uid").getAsString());
                    m.addProperty("UserNick", reply.get("UserNick").getAsString());
                    m.addProperty("UserIcon", baseUrl() + "/img/user-" + reply.get("Uid").getAsString() + ".png");
                    m.addProperty("Content", reply.get("Content").getAsString());
                    m.addProperty("Time", reply.get("Time").getAsString());
                    m.addProperty("IsRead", false);
                    messages.add(0, m);
                }
            }
            if (act.equals("GetUnReadMessage")) {
                JsonObject num = new JsonObject();
                num.addProperty("Num", messages.size());
                res.add("Data", num);
            } else {
                JsonArray items = new JsonArray();
                for (JsonObject m : Catalog.page(messages, pageIndex * pageSize, pageSize)) {
                    items.add(m);
                }
                JsonObject data = new JsonObject();
                data.addProperty("Total", messages.size());
                data.add("Items", items);
                res.add("Data", data);
            }
        } else if (act.equals("Upload")) {
            JsonObject data = new JsonObject();
            int picId = Math.abs(str(p, "Md5", "").hashCode() % 100000);
            String session = UUID.randomUUID().toString();
            data.addProperty("Status", 0);
            data.addProperty("PicId", picId);
            data.addProperty("Session", session);
            uploadSessions.put(session, picId);
            pictureSizes.put(picId, new int[] {num(p, "Width", 16), num(p, "Height", 16)});
            res.add("Data", data);
        } else {
            res.add("Data", new JsonObject());
        }
        return Reply.text(crypto.encrypt(opened[0], res.toString()));
    }

    private Reply upload(Req r) {
        JsonObject res = new JsonObject();
        byte[] file = filePart(r);
        Integer picId = uploadSessions.get(r.query.get("session"));
        if (file == null || file.length == 0 || picId == null) {
            res.addProperty("Code", 1);
            res.addProperty("Message", "no file or session");
        } else {
            pictures.put(picId, file);
            res.addProperty("Code", 0);
        }
        return Reply.json(res);
    }

    /** The bytes of the multipart body's "file" part, or null when it has none. */
    private static byte[] filePart(Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String delimiter = "--" + r.contentType.substring(b + "boundary=".length()).replace("\"", "");
        String body = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (int at = body.indexOf(delimiter); at >= 0; ) {
            int next = body.indexOf("\r\n" + delimiter, at + delimiter.length());
            int head = body.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) {
                return null;
            }
            if (body.substring(at, head).contains("name=\"file\"")) {
                return Arrays.copyOfRange(r.body, head + 4, next);
            }
            at = next + 2;
        }
        return null;
    }

    /** Feedback messages stored so far. */
    public int feedbackCount() {
        return feedbacks.size();
    }

    /** Analytics "enter" pings accepted so far. */
    public int enterPingCount() {
        return enterPings.size();
    }

    /** View-stat (protobuf) uploads accepted so far. */
    public int viewStatUploadCount() {
        return viewStatUploads.size();
    }
}
