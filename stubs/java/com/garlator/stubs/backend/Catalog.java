package com.garlator.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.tools.bzip2.CBZip2OutputStream;

/**
 * Stand-in for the market server's catalogue (the real one can't be had): apps, categories,
 * ranks, banners, topics, gifts, articles, sticker packs, wallpapers and boards, read from one
 * data file (stubs/backend/catalog.json), with the look-ups the server does on it, the APK
 * files it builds for each app (and for each of its older versions), and the bsdiff patches from
 * an older APK to the new one.
 */
final class Catalog {
    final JsonObject root;
    private final Map<String, JsonObject> appsByPackage = new LinkedHashMap<String, JsonObject>();
    private final Map<String, byte[]> apks = new LinkedHashMap<String, byte[]>();
    /** Older versions' APKs and the patches from them to the app's APK, by "package-versionCode". */
    private final Map<String, byte[]> olderApks = new LinkedHashMap<String, byte[]>();
    private final Map<String, byte[]> patches = new LinkedHashMap<String, byte[]>();
    private final String builtAt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());

    Catalog(File dataFile) throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), BackendCrypto.UTF8)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            appsByPackage.put(app.get("packageName").getAsString(), app);
            String pkg = app.get("packageName").getAsString();
            apks.put(pkg, buildApk(app, app.get("versionCode").getAsInt(), app.get("versionName").getAsString()));
            if (app.has("olderVersions")) {
                for (JsonElement v : app.getAsJsonArray("olderVersions")) {
                    JsonObject old = v.getAsJsonObject();
                    String id = pkg + "-" + old.get("versionCode").getAsInt();
                    olderApks.put(id, buildApk(app, old.get("versionCode").getAsInt(), old.get("versionName").getAsString()));
                    patches.put(id, bsdiff(apks.get(pkg)));
                }
            }
        }
    }

    JsonArray array(String name) {
        JsonArray a = root.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    List<JsonObject> apps() {
        return new ArrayList<JsonObject>(appsByPackage.values());
    }

    JsonObject app(String packageName) {
        return packageName == null ? null : appsByPackage.get(packageName);
    }

    byte[] apk(String packageName) {
        return apks.get(packageName);
    }

    /** The APK of an older version, by "package-versionCode", or null when none is built. */
    byte[] olderApk(String id) {
        return olderApks.get(id);
    }

    /** The patch from the older version "package-versionCode" to the app's APK, or null. */
    byte[] patch(String id) {
        return patches.get(id);
    }

    JsonObject category(String idOrName) {
        for (JsonElement e : array("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(idOrName) || c.get("name").getAsString().equalsIgnoreCase(idOrName)
                    || c.get("alias").getAsString().equalsIgnoreCase(idOrName)) {
                return c;
            }
        }
        return null;
    }

    List<JsonObject> appsOfCategory(String idOrName) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonObject c = category(idOrName);
        if (c == null) {
            return out;
        }
        for (JsonObject a : appsByPackage.values()) {
            if (a.get("category").getAsLong() == c.get("id").getAsLong()) {
                out.add(a);
            }
        }
        return out;
    }

    /** Apps that carry the tag (any case). */
    List<JsonObject> tagged(String tag) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : appsByPackage.values()) {
            for (JsonElement t : a.getAsJsonArray("tags")) {
                if (t.getAsString().equalsIgnoreCase(tag) && !out.contains(a)) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    List<JsonObject> ranked() {
        List<JsonObject> out = apps();
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("rank").getAsInt() - b.get("rank").getAsInt();
            }
        });
        return out;
    }

    /** Apps whose title, package, developer, tags or description hold the query (any case). */
    List<JsonObject> search(String query) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return out;
        }
        for (JsonObject a : appsByPackage.values()) {
            StringBuilder hay = new StringBuilder();
            hay.append(a.get("title").getAsString()).append('\n').append(a.get("packageName").getAsString()).append('\n')
                    .append(a.get("developer").getAsString()).append('\n').append(a.get("description").getAsString());
            for (JsonElement t : a.getAsJsonArray("tags")) {
                hay.append('\n').append(t.getAsString());
            }
            if (hay.toString().toLowerCase(Locale.ROOT).contains(q)) {
                out.add(a);
            }
        }
        return out;
    }

    static <T> List<T> page(List<T> all, int start, int max) {
        if (start < 0) {
            start = 0;
        }
        if (max <= 0) {
            max = 20;
        }
        if (start >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(start, Math.min(all.size(), start + max)));
    }

    /** The app in the client's App form; download and image addresses on the given base URL. */
    JsonObject appJson(JsonObject a, String baseUrl) {
        String pkg = a.get("packageName").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("packageName", pkg);
        o.addProperty("title", a.get("title").getAsString());
        o.addProperty("versionCode", a.get("versionCode").getAsInt());
        o.addProperty("versionName", a.get("versionName").getAsString());
        o.addProperty("developer", a.get("developer").getAsString());
        o.addProperty("description", a.get("description").getAsString());
        o.addProperty("changelog", a.get("changelog").getAsString());
        o.addProperty("downloadCount", a.get("downloadCount").getAsLong());
        o.addProperty("price", "0");
        JsonArray cats = new JsonArray();
        JsonObject c = category(a.get("category").getAsString());
        if (c != null) {
            cats.add(c.deepCopy());
        }
        o.add("categories", cats);
        JsonArray tags = new JsonArray();
        for (JsonElement t : a.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag", t.getAsString());
            tags.add(tag);
        }
        o.add("tags", tags);
        JsonObject icons = new JsonObject();
        icons.addProperty("px78", baseUrl + "/img/" + pkg + ".png");
        o.add("icons", icons);
        JsonObject shots = new JsonObject();
        JsonArray normal = new JsonArray();
        normal.add(baseUrl + "/img/" + pkg + "-1.png");
        shots.add("normal", normal);
        shots.add("small", normal.deepCopy());
        o.add("screenshots", shots);
        byte[] apk = apks.get(pkg);
        JsonObject latest = new JsonObject();
        latest.addProperty("id", pkg);
        latest.addProperty("bytes", apk.length);
        latest.addProperty("size", apk.length + "B");
        latest.addProperty("md5", md5Hex(apk));
        latest.addProperty("downloadUrl", baseUrl + "/apk/" + pkg + ".apk");
        latest.addProperty("versionCode", a.get("versionCode").getAsInt());
        latest.addProperty("versionName", a.get("versionName").getAsString());
        latest.addProperty("signature", "");
        latest.add("permissions", a.has("permissions") ? a.get("permissions").deepCopy() : new JsonArray());
        // the security scan's findings, where the catalogue gives an app any
        for (String field : new String[] {"securityStatus", "adsType", "permissionLevel", "verified"}) {
            if (a.has(field)) {
                latest.addProperty(field, a.get(field).getAsString());
            }
        }
        // the APK was built when the catalogue was loaded
        latest.addProperty("lasttime", builtAt);
        latest.addProperty("apkfrom", "market");
        o.add("latestApk", latest);
        o.addProperty("md5", md5Hex(apk));
        return o;
    }

    JsonArray appsJson(List<JsonObject> apps, String baseUrl) {
        JsonArray out = new JsonArray();
        for (JsonObject a : apps) {
            out.add(appJson(a, baseUrl));
        }
        return out;
    }

    /** A small APK-shaped zip for the app: a manifest text naming its package and version, and a payload. */
    private static byte[] buildApk(JsonObject app, int versionCode, String versionName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("AndroidManifest.txt"));
        zip.write(("package=" + app.get("packageName").getAsString() + "\nversionCode=" + versionCode
                + "\nversionName=" + versionName + "\nlabel=" + app.get("title").getAsString() + "\n")
                .getBytes(BackendCrypto.UTF8));
        zip.closeEntry();
        zip.putNextEntry(new ZipEntry("assets/description.txt"));
        zip.write(app.get("description").getAsString().getBytes(BackendCrypto.UTF8));
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }

    /**
     * A bsdiff 4 ("BSDIFF40") patch that writes newData: one control entry that takes nothing from
     * the old file and the whole new file as extra bytes; each block bzip2-compressed.
     */
    private static byte[] bsdiff(byte[] newData) throws IOException {
        ByteArrayOutputStream control = new ByteArrayOutputStream();
        offtout(0, control); // bytes added to the old file's
        offtout(newData.length, control); // bytes copied from the extra block
        offtout(0, control); // seek in the old file
        byte[] ctrl = bzip2(control.toByteArray());
        byte[] diff = bzip2(new byte[0]);
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        patch.write("BSDIFF40".getBytes(BackendCrypto.UTF8));
        offtout(ctrl.length, patch);
        offtout(diff.length, patch);
        offtout(newData.length, patch);
        patch.write(ctrl);
        patch.write(diff);
        patch.write(bzip2(newData));
        return patch.toByteArray();
    }

    /** Writes x in bsdiff's offtout form: 8 bytes little-endian, the sign in the top bit. */
    private static void offtout(long x, ByteArrayOutputStream out) {
        long y = Math.abs(x);
        for (int i = 0; i < 8; i++) {
            out.write((int) (i == 7 && x < 0 ? (y & 0xff) | 0x80 : y & 0xff));
            y >>>= 8;
        }
    }

    private static byte[] bzip2(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('B');
        out.write('Z'); // the stream writes from "h9" on
        CBZip2OutputStream bz = new CBZip2OutputStream(out);
        bz.write(data);
        bz.close();
        return out.toByteArray();
    }

    static String md5Hex(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
