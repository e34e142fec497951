/*
 * Answers a login request with a fixed JSON acceptance: pass 1, no remaining count or time, fixed
 * port numbers and app version, plus the device IP from DeviceHelper. The body is sent with
 * sendText, and the handler returns the resulting content length.
 */
package com.brivivan.android.pc.servers.http.handlers;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.server.http.handlers.AbstractHandler;

import org.json.JSONException;
import org.json.JSONStringer;

public class LoginHandler extends AbstractHandler {

    @Override
    public final long finishCollector() {
        try {
            JSONStringer stringer = new JSONStringer();
            stringer.object();
            stringer.key("pass").value(1);
            stringer.key("left_count").value(0);
            stringer.key("left_time").value(0);
            stringer.key("7bb").value("sss");
            stringer.key("result").value("la_accept");
            stringer.key("ip").value(DeviceHelper.getIpAddress(context));
            stringer.key("port").value(8907);
            stringer.key("socket_port").value(8908);
            stringer.key("ssl_port").value(8809);
            stringer.key("usewifi").value(true);
            stringer.key("appver").value(90);
            stringer.endObject();
            sendText(stringer.toString());
        } catch (JSONException e) {
        }
        // If building the JSON throws, nothing is sent, and the content length is still returned.
        return getContentLength();
    }

}
