/*
 * Finishes an emoji share to WeChat once a download completes. The bytes given at construction
 * become the emoji payload, and the bytes this download delivers become the thumbnail; then the
 * message goes out through the activity's wxApi. Every path clears the activity's sharing flag, so
 * the activity's share-result receiver later counts a successful result as a send, not as an
 * unlock.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.text.format.Formatter;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXEmojiObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

class EmojiShareCallback extends AjaxCallback<byte[]> {
    final WeChatDetailActivity activity;
    /**
     * Payload for the WXEmojiObject; in shareEmojiByUrl it holds the bytes from the first of its
     * two downloads.
     */
    final byte[] emojiData;

    EmojiShareCallback(WeChatDetailActivity activity, byte[] emojiData) {
        super();
        this.activity = activity;
        this.emojiData = emojiData;
    }

    @Override
    public final void callback(String url, byte[] object, AjaxStatus status) {
        // A null result means this download produced nothing, so no message is sent, but the flag
        // is still cleared.
        if (object == null) {
            activity.sharing = false;
            return;
        }
        activity.logger.debug((new StringBuilder("readFinish:")).append(Formatter.formatFileSize(activity, object.length)).toString());
        activity.sharing = false;
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiData = emojiData;
        WXMediaMessage msg = new WXMediaMessage(emoji);
        msg.title = "Emoji Title";
        msg.description = "Emoji Description";
        msg.thumbData = object;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WeChatDetailActivity.makeUniqueId("emoji");
        req.message = msg;
        // Scene 0 sends to a chat, whereas shareWebpage uses 1 for the timeline.
        req.scene = 0;
        // The return value is only logged; a false result is neither retried nor shown to the
        // user.
        boolean isSend = activity.wxApi.sendReq(req);
        activity.logger.debug((new StringBuilder("isSend:")).append(isSend).toString());
    }

    /**
     * Same steps as callback takes for a non-null result, with the thumbnail bytes passed in
     * directly.
     */
    private void shareEmojiThumb(byte[] object) {
        activity.logger.debug((new StringBuilder("readFinish:")).append(Formatter.formatFileSize(activity, object.length)).toString());
        activity.sharing = false;
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiData = emojiData;
        WXMediaMessage msg = new WXMediaMessage(emoji);
        msg.title = "Emoji Title";
        msg.description = "Emoji Description";
        msg.thumbData = object;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WeChatDetailActivity.makeUniqueId("emoji");
        req.message = msg;
        req.scene = 0;
        boolean isSend = activity.wxApi.sendReq(req);
        activity.logger.debug((new StringBuilder("isSend:")).append(isSend).toString());
    }
}
