package com.garlator.sharelogin.base.share;

/**
 * Content to share. The share type picks how a platform sends it: 1 text, 2 image, 3 web page,
 * 4 music, 5 emoji.
 */
public abstract class ShareContent {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PIC = 2;
    public static final int TYPE_WEBPAGE = 3;
    public static final int TYPE_MUSIC = 4;
    public static final int TYPE_EMOJI = 5;

    public abstract int getShareType();

    public String getContent() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getMusicUrl() {
        return null;
    }
}
