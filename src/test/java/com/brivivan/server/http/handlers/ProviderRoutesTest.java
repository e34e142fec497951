package com.brivivan.server.http.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The generic provider routes (/sdctl/provider/...) against the call log provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProviderRoutesTest extends PcServerTestBase {
    private static final String URI = "content://call_log/calls";

    @Test
    public void insertQueryUpdateDelete() throws Exception {
        JSONObject ins = new JSONObject(getText("/sdctl/provider/insert/?uri=" + enc(URI) + "&values="
                + enc("{\"number\":\"5551234\",\"type\":\"1\",\"date\":\"1000\"}")));
        long id = ins.getLong("_id");
        assertTrue(id > 0);
        getText("/sdctl/provider/insert/?uri=" + enc(URI) + "&values=" + enc("{\"number\":\"5559999\",\"type\":\"3\",\"date\":\"2000\"}"));

        JSONArray all = new JSONArray(getText("/sdctl/provider/query/?uri=" + enc(URI) + "&projections="
                + enc("[\"_id\",\"number\"]") + "&sortOrder=" + enc("date ASC")));
        assertEquals(2, all.length());
        assertEquals("5551234", all.getJSONObject(0).getString("number"));

        JSONObject one = new JSONObject(getText("/sdctl/provider/query/one/" + id + "?uri=" + enc(URI)
                + "&projections=" + enc("[\"number\"]")));
        assertEquals("5551234", one.getString("number"));

        JSONObject upd = new JSONObject(getText("/sdctl/provider/update/one/" + id + "?uri=" + enc(URI)
                + "&values=" + enc("{\"number\":\"5550000\"}")));
        assertEquals(1, upd.getInt("updated"));

        JSONObject del = new JSONObject(getText("/sdctl/provider/delete/ids/?uri=" + enc(URI) + "&ids=" + enc("[\"" + id + "\"]")));
        assertEquals(1, del.getInt("deleted"));
        JSONArray left = new JSONArray(getText("/sdctl/provider/query/?uri=" + enc(URI) + "&projections=" + enc("[\"number\"]")));
        assertEquals(1, left.length());
        assertEquals("5559999", left.getJSONObject(0).getString("number"));
    }

    @Test
    public void missingUriIsRefused() throws Exception {
        JSONObject r = new JSONObject(getText("/sdctl/provider/query/?projections=" + enc("[\"_id\"]")));
        assertEquals("uri is empty", r.getString("err"));
    }
}
