/*
 * Posts a raw byte payload to the address MarketUrls gives for TalkingData and reports the outcome
 * as a boolean. Each call rereads the URL, opens an HttpURLConnection, writes the bytes as the
 * POST body, and then releases the stream and connection.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.androidquery.AQuery;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.configs.MarketUrls;

import java.io.BufferedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class TalkingDataHttpHandler {

    @Inject
    AQuery aQuery;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    MarketUrls marketUrls;
    @Inject
    Context context;
    private String url;
    Logger logger = Logger.getLogger("TalkingDataHttpHandler");

    /**
     * Returns true only for a 200 reply. Any other status or any exception, such as a null data
     * array failing at write, yields false rather than propagating.
     */
    public final boolean sendProtoData(byte[] data) {
        BufferedOutputStream os = null;
        HttpURLConnection conn = null;
        try {
            // Because the URL is reread on every call, a changed TalkingData URL takes effect on
            // the next send.
            refreshUrl();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            os = new BufferedOutputStream(conn.getOutputStream());
            os.write(data);
            os.flush();
            logger.debug("Proto serialized into " + data.length + " bytes");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Cleanup errors are only printed, so they can't change the value already chosen in
            // try or catch.
            try {
                if (os != null) {
                    os.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void refreshUrl() {
        url = marketUrls.getTalkingDataUrl();
    }

}
