/*
 * Always returns 0 for failure. The image, message and token are never read, and nothing is sent
 * anywhere.
 */
package com.brivivan.common;

import java.io.File;

/**
 * Stand-in for sharing a picture to Facebook: this build has no Facebook client and contacts no
 * outside host, so nothing is shared and the result is 0 (failed).
 */
public class UploadImageToFacebook {

    public static int upload(File image, String message, String accessToken) {
        return 0;
    }
}
