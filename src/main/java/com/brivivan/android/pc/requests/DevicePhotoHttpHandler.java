/*
 * Fetches the pictures matching this device in two steps. requestPhoto sends the encrypted Build
 * details to the device photo URL and keeps the parsed reply in the response field. downloadPhotos
 * then saves the large JPEG and the small PNG to the paths given by the DevicePhoto passed to the
 * constructor. Both calls must run in that order on the same instance, because downloadPhotos
 * reads response.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;

import com.brivivan.android.pc.configs.ConstantUrls;
import com.brivivan.android.pc.servers.http.handlers.beans.DevicePhoto;
import com.brivivan.android.pc.utils.AQHttpUtils;
import com.brivivan.common.Jsoner;

import java.io.File;

import org.apache.log4j.Logger;

public class DevicePhotoHttpHandler {
    private Logger logger = Logger.getLogger("DevicePhotoHttpHandler");
    /**
     * Stays null until requestPhoto parses a reply, and downloadPhotos dereferences it.
     */
    private DevicePhotoHttpHandler$DevicePhotoResponse response = null;
    private DevicePhoto devicePhoto = null;
    private Context context = null;

    public DevicePhotoHttpHandler(Context context, DevicePhoto devicePhoto) {
        this.context = context;
        this.devicePhoto = devicePhoto;
    }

    private static DevicePhotoHttpHandler$DevicePhotoRequest newRequest() {
        return new DevicePhotoHttpHandler$DevicePhotoRequest().initDevicePhotoRequest();
    }

    private DevicePhotoHttpHandler$DevicePhotoResponse getResponse() {
        return this.response;
    }

    public final void requestPhoto() {
        DevicePhotoHttpHandler$DevicePhotoRequest devicephotorequest = newRequest();
        // Already encrypted and URL-encoded, so it is appended to the query string as is.
        String q = devicephotorequest.buildParamsQ();
        String url = ConstantUrls.DEVICE_PHOTO_URL +
                "?q=" + q;
        logger.debug(("HttpRequest DevicePhotoHttpHandler:" + url));
        String result = AQHttpUtils.fetchString(context, url);
        logger.debug(("HttpRequest Response:" + result));
        response = Jsoner.getInstance().fromJson(result,
                DevicePhotoHttpHandler$DevicePhotoResponse.class);
    }

    public final void downloadPhotos()
            throws Exception {
        // Any result other than 1 stops here, before either file is downloaded.
        if (response.result != 1) {
            throw new Exception("HttpRequest Fail to match device photo.");
        }
        // The large image is fetched first, and if that call throws, the small one is never
        // attempted.
        AQHttpUtils.downloadFile(context, response.getLargeUrl(), new File(devicePhoto.getLargeJpgPath()));
        AQHttpUtils.downloadFile(context, response.getSmallUrl(), new File(devicePhoto.getSmallPngPath()));
    }

}
