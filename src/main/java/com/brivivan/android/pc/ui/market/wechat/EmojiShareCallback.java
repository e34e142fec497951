package com.brivivan.android.pc.ui.market.wechat;

import android.text.format.Formatter;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXEmojiObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

class EmojiShareCallback extends AjaxCallback<byte[]> {
    final WeChatDetailActivity activity;
    final byte[] emojiData;

    EmojiShareCallback(WeChatDetailActivity activity, byte[] emojiData) {
        super();
        this.activity = activity;
        this.emojiData = emojiData;
    }

    public final void a(String url, Object obj, AjaxStatus status) {
        byte[] object = (byte[]) obj;
        activity.logger.a((new StringBuilder("readFinish:")).append(Formatter.formatFileSize(activity, object.length)).toString());
        activity.sharing = false;
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiData = emojiData;
        WXMediaMessage msg = new WXMediaMessage(emoji);
        msg.title = "Emoji Title";
        msg.description = "Emoji Description";
        msg.thumbData = object;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.a = WeChatDetailActivity.makeUniqueId("emoji");
        req.d = msg;
        req.e = 0;
        boolean isSend = activity.wxApi.a(req);
        activity.logger.a((new StringBuilder("isSend:")).append(isSend).toString());
    }

    private void shareEmojiThumb(byte[] object) {
        activity.logger.a((new StringBuilder("readFinish:")).append(Formatter.formatFileSize(activity, ((byte[]) object).length)).toString());
        activity.sharing = false;
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiData = emojiData;
        WXMediaMessage msg = new WXMediaMessage(emoji);
        msg.title = "Emoji Title";
        msg.description = "Emoji Description";
        msg.thumbData = ((byte[]) object);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.a = WeChatDetailActivity.makeUniqueId("emoji");
        req.d = msg;
        req.e = 0;
        boolean isSend = activity.wxApi.a(req);
        activity.logger.a((new StringBuilder("isSend:")).append(isSend).toString());
    }
}
