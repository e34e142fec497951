/*
 * Drives the file manager routes against a "pctest" folder on external storage. The helpers write
 * and read UTF-8 files directly, so each route's effect is checked on disk and not only in its
 * JSON. The tests cover listing and editing, a copy onto a taken name, upload and download, and
 * byte ranges on the video route.
 */
package com.brivivan.server.http.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The file manager routes: list, create a folder, rename, move, delete, upload and download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileRoutesTest extends PcServerTestBase {

    /**
     * Creates the folder when it is missing and returns it either way, since mkdirs returning
     * false for an existing folder is ignored.
     */
    private File root() {
        File r = new File(Environment.getExternalStorageDirectory(), "pctest");
        r.mkdirs();
        return r;
    }

    private static void write(File f, String text) throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    /**
     * Reads the file with one read into a buffer sized to its length; Math.max stops a -1 return
     * from becoming a negative length.
     */
    private static String read(File f) throws IOException {
        java.io.FileInputStream in = new java.io.FileInputStream(f);
        byte[] b = new byte[(int) f.length()];
        int n = in.read(b);
        in.close();
        return new String(b, 0, Math.max(n, 0), "UTF-8");
    }

    @Test
    public void listCreateRenameMoveDelete() throws Exception {
        File root = root();
        write(new File(root, "b.txt"), "bee");
        new File(root, "Adir").mkdir();
        String cur = enc(root.getAbsolutePath());

        JSONObject listing = new JSONObject(getText("/sdctl/file/query/?cur_path=" + cur));
        JSONArray list = listing.getJSONArray("list");
        // Exactly two entries, with Adir first and flagged as a directory; the second entry's size
        // is the 3 bytes of "bee".
        assertEquals(2, list.length());
        assertEquals("Adir", list.getJSONObject(0).getString("name"));
        assertTrue(list.getJSONObject(0).getBoolean("isdir"));
        assertEquals(3, list.getJSONObject(1).getLong("size"));

        assertEquals(1, new JSONObject(getText("/sdctl/file/createdir/?cur_path=" + cur + "&newdir=made")).getInt("code"));
        assertTrue(new File(root, "made").isDirectory());

        assertEquals(1, new JSONObject(getText("/sdctl/file/rename/?cur_path=" + cur + "&obj=b.txt&newname=c.txt")).getInt("code"));
        assertTrue(new File(root, "c.txt").exists());
        assertFalse(new File(root, "b.txt").exists());

        // files is a JSON array of names relative to spath, and delsource=1 turns the copy into a
        // move, so c.txt is gone from root afterwards.
        assertEquals(1, new JSONObject(getText("/sdctl/file/moveto/?spath=" + cur + "&dpath="
                + enc(new File(root, "made").getAbsolutePath()) + "&files=" + enc("[\"c.txt\"]") + "&delsource=1")).getInt("code"));
        assertEquals("bee", read(new File(root, "made/c.txt")));
        assertFalse(new File(root, "c.txt").exists());

        // Both folders are removed even though made still holds c.txt.
        assertEquals(1, new JSONObject(getText("/sdctl/file/delete/?cur_path=" + cur + "&files=" + enc("[\"made\",\"Adir\"]"))).getInt("code"));
        assertFalse(new File(root, "made").exists());
        assertFalse(new File(root, "Adir").exists());
    }

    @Test
    public void copyToATakenNameGetsAFreeName() throws Exception {
        File root = root();
        File dest = new File(root, "dest");
        dest.mkdir();
        write(new File(root, "a.txt"), "one");
        write(new File(dest, "a.txt"), "other");
        // Without delsource the source stays in place. Because a.txt is taken in dest, the copy
        // lands as a(1).txt and leaves the existing file untouched.
        getText("/sdctl/file/moveto/?spath=" + enc(root.getAbsolutePath()) + "&dpath=" + enc(dest.getAbsolutePath())
                + "&files=" + enc("[\"a.txt\"]"));
        assertEquals("other", read(new File(dest, "a.txt")));
        assertEquals("one", read(new File(dest, "a(1).txt")));
        assertTrue(new File(root, "a.txt").exists());
    }

    @Test
    public void uploadThenDownload() throws Exception {
        File root = root();
        byte[] data = "uploaded body\n".getBytes("UTF-8");
        // The upload POSTs the raw bytes as the body; d names the folder and fn the file name, and
        // result 1 means success.
        Reply up = request("POST", "/sdctl/comm/upload/?d=" + enc(root.getAbsolutePath()) + "&fn=up.txt",
                "application/octet-stream", data);
        JSONObject r = new JSONObject(up.text());
        assertEquals(1, r.getInt("result"));
        File saved = new File(root, "up.txt");
        assertEquals("uploaded body\n", read(saved));

        // The saveas=1 download returns the exact bytes, and the name goes in Content-Disposition.
        Reply down = get("/sdctl/file/export/?pathfile=" + enc(saved.getAbsolutePath()) + "&saveas=1");
        assertEquals(200, down.status);
        assertArrayEquals(data, down.body);
        assertTrue(down.conn.getHeaderField("Content-Disposition").contains("up.txt"));
    }

    @Test
    public void videoRouteSendsTheRangeAsked() throws Exception {
        File f = new File(root(), "clip.mp4");
        write(f, "0123456789");
        // The open-ended range "bytes=4-" runs to the last byte: a 206 reply with bytes 4 through
        // 9 of 10, so the body is "456789" and the Content-Range is "bytes 4-9/10".
        Reply part = request("GET", "/sdctl/file/video/?f=" + enc(f.getAbsolutePath()), null, null, "Range", "bytes=4-");
        assertEquals(206, part.status);
        assertEquals("456789", new String(part.body, "UTF-8"));
        assertEquals("bytes 4-9/10", part.conn.getHeaderField("Content-Range"));

        // Without a Range header, the whole file comes back with status 200.
        Reply whole = get("/sdctl/file/video/?f=" + enc(f.getAbsolutePath()));
        assertEquals(200, whole.status);
        assertEquals("0123456789", new String(whole.body, "UTF-8"));
    }

    @Test
    public void videoRouteSendsTheRangeThroughItsLastByte() throws Exception {
        File f = new File(root(), "clip2.mp4");
        write(f, "0123456789");
        // The end of the range is inclusive, so "bytes=2-5" gives the four bytes "2345".
        Reply part = request("GET", "/sdctl/file/video/?f=" + enc(f.getAbsolutePath()), null, null, "Range", "bytes=2-5");
        assertEquals(206, part.status);
        assertEquals("2345", new String(part.body, "UTF-8"));
    }

    @Test
    public void downloadOfMissingFileIsAnError() throws Exception {
        // A missing file is answered with an err message containing "unreachable".
        JSONObject r = new JSONObject(getText("/sdctl/file/export/?pathfile=" + enc(new File(root(), "none").getAbsolutePath())));
        assertTrue(r.getString("err").contains("unreachable"));
    }
}
