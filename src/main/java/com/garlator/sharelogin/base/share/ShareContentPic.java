package com.garlator.sharelogin.base.share;

/**
 * An image to share: its bytes, a local path or a URL; the bytes win over the path, the path over
 * the URL.
 */
public class ShareContentPic extends ShareContent {
    public byte[] imageBytes;
    public String imagePath;
    private String imageUrl;

    public ShareContentPic(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int getShareType() {
        return TYPE_PIC;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }
}
