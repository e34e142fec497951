package com.garlator.sharelogin.base.share;

/**
 * An emoji (animated image) to share: its bytes, or else the image at its URL. The thumbnail
 * comes from the same bytes, path or URL as for a picture.
 */
public class ShareContentEmoji extends ShareContentPic {
    public byte[] imageData;

    public ShareContentEmoji(String imageUrl) {
        super(imageUrl);
    }

    public ShareContentEmoji(String imageUrl, byte[] imageData) {
        super(imageUrl);
        this.imageData = imageData;
    }

    @Override
    public int getShareType() {
        return TYPE_EMOJI;
    }
}
