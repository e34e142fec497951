/*
 * Describes the current device for the photo request. initDevicePhotoRequest fills manu, model and
 * device from android.os.Build, and buildParamsQ turns the object into the q query parameter.
 */
package com.brivivan.android.pc.requests;

import android.os.Build;

import com.brivivan.common.Jsonable;

public class DevicePhotoHttpHandler$DevicePhotoRequest extends Jsonable {
    public String manu;
    public String model;
    public String device;

    public DevicePhotoHttpHandler$DevicePhotoRequest() {
    }

    public DevicePhotoHttpHandler$DevicePhotoRequest initDevicePhotoRequest() {
        manu = Build.MANUFACTURER;
        model = Build.MODEL;
        device = Build.DEVICE;
        // Returns this so that the object can be created and filled in one expression.
        return this;
    }

    /** The request as the q parameter: this JSON, encrypted (mode 1) and URL-encoded. */
    public String buildParamsQ() {
        try {
            return java.net.URLEncoder.encode(com.brivivan.android.pc.base.SecurityHelper.encrypt(toJson()), "utf-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; it
            // wraps the checked exception in an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
