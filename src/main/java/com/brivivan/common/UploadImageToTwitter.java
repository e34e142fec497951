/*
 * Always returns 0 for failure. The image, message, consumer key and secret, and token pair are
 * never read, and nothing is sent anywhere.
 */
package com.brivivan.common;

import java.io.File;

/**
 * Stand-in for sharing a picture to Twitter: this build has no Twitter client and contacts no
 * outside host, so nothing is shared and the result is 0 (failed).
 */
public class UploadImageToTwitter {

    public static int upload(File image, String message, String consumerKey, String consumerSecret, String token,
            String tokenSecret) {
        return 0;
    }
}
