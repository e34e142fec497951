/*
 * Serves common device endpoints: overview and detail JSON, a ping, the device photo, a media scan
 * request for one file, and a permissions probe. Replies go through AnnotationHandler's send
 * methods and use its context. permissionHelper arrives by injection, while jsonHelper is created
 * with each handler.
 */
package com.brivivan.android.pc.servers.http.handlers;

import android.text.TextUtils;

import com.brivivan.android.pc.base.JsonSerialziationHelper;
import com.brivivan.android.pc.base.PermissionHelper;
import com.brivivan.android.pc.configs.Constants;
import com.brivivan.android.pc.servers.http.DaggerHandler;
import com.brivivan.android.pc.servers.http.handlers.beans.CheckPermissionResult;
import com.brivivan.android.pc.servers.http.handlers.beans.DeviceDetailInfo;
import com.brivivan.android.pc.servers.http.handlers.beans.DeviceOverview;
import com.brivivan.android.pc.servers.http.handlers.beans.DevicePhoto;
import com.brivivan.common.FileHelper;
import com.brivivan.common.SDResult;
import com.brivivan.server.http.handlers.annotation.AnnotationHandler;
import com.brivivan.server.http.handlers.annotation.HMethod;
import com.brivivan.server.http.handlers.annotation.QString;

import java.io.File;

import javax.inject.Inject;

@DaggerHandler
public class CommonNewHandler extends AnnotationHandler {
    @Inject
    PermissionHelper permissionHelper;
    JsonSerialziationHelper jsonHelper = new JsonSerialziationHelper();

    @HMethod(path = "/sdctl/device/overview/")
    public void getDeviceOverview() {
        sendJson(new DeviceOverview(context).getOverview());
    }

    @HMethod(path = "/sdctl/device/detailinfo/")
    public void getDeviceDetailInfo() {
        DeviceDetailInfo deviceInfo = new DeviceDetailInfo(context);
        sendJson(deviceInfo.getDeviceInfo());
    }

    @HMethod(path = "/sdctl/comm/ping/")
    public void ping() {
        // Ping always answers SDResult(1), whatever the device state.
        sendJson(new SDResult(1));
    }

    @HMethod(path = "/sdctl/comm/device/photo/")
    public void getDevicePhoto(
            @QString(required = true) String type) {
        DevicePhoto dp = new DevicePhoto(context, Constants.DEVICE_PHOTO_DIR);
        // An empty type or "large.png" selects the large image; any other value selects the small
        // one.
        if (TextUtils.isEmpty(type)
                || "large.png".equals(type)) {
            File jpeg = new File(dp.getLargeJpgPath());
            // A zero-length file counts as missing, so an empty image file is never served.
            boolean available = jpeg.exists() && jpeg.length() > 0;
            if (available) {
                sendFile(dp.getLargeJpgPath());
            } else {
                // With no usable large JPEG, the bytes from readSmallPng are sent at once, and
                // startSyncInBackground is called after them.
                sendBytes(dp.readSmallPng());
                dp.startSyncInBackground();
            }
            setMimeType(16);
        } else {
            File png = new File(dp.getSmallPngPath());
            boolean available = png.exists() && png.length() > 0;
            if (available) {
                sendFile(dp.getSmallPngPath());
            } else {
                byte[] bArr = dp.readLargePng();
                sendBytes(bArr);
                dp.startSyncInBackground();
            }
            setMimeType(6);
        }
    }

    @HMethod(path = "/sdctl/comm/scanfile/")
    public void scanFile(
            @QString(name = "path") String path) {
        // Checks run in order: empty path, then existence, then regular file, each failing with
        // SDResult(0) and its message; only a regular file reaches the scan.
        if (TextUtils.isEmpty(path)) {
            sendJson(new SDResult(0, "empty path"));
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            sendJson(new SDResult(0, "not exited " + path));
            return;
        }
        if (!file.isFile()) {
            sendJson(new SDResult(0, "Must be file." + path));
            return;
        }
        // Scans by absolute path, so a relative path is first resolved against the process working
        // directory.
        FileHelper.scanFile(context, file.getAbsolutePath());
        sendJson(new SDResult(1, "scan " + path));
    }

    @HMethod(path = "/sdctl/comm/haspermission/")
    public void checkPermission() {
        try {
            CheckPermissionResult checkPermissionResult = new CheckPermissionResult();
            // Concatenating onto "" turns the three booleans into text; for example, call log
            // true, SMS true and contacts false give "truetruefalse".
            checkPermissionResult.permission_exception = (""
                    + permissionHelper.hasCallLogPermission()
                    + permissionHelper.hasSmsPermission()
                    + permissionHelper.hasContactsPermission());
            String json = jsonHelper.toJson(checkPermissionResult);
            sendText(json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
