/*
 * Sends text, image, web page, music and emoji messages to WeChat and turns its answers into
 * ShareListener calls. shareWithScene checks that WeChat is installed, stores the listener in a
 * static field and picks a builder by share type. Each builder fills a SendMessageToWX.Req, and
 * all of them except text hand it to sendRequestAsync, which loads thumbnail and media bytes on a
 * background thread before sending. WeChat's reply arrives later through WeChatHandlerActivity,
 * which calls the static handleResult, so the listener must be stored before the request goes out.
 */
package com.garlator.sharelogin.wechat;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXEmojiObject;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.garlator.sharelogin.R;
import com.garlator.sharelogin.ShareBlock;
import com.garlator.sharelogin.base.share.IShareManager;
import com.garlator.sharelogin.base.share.ShareContent;
import com.garlator.sharelogin.base.share.ShareContentEmoji;
import com.garlator.sharelogin.base.share.ShareContentPic;
import com.garlator.sharelogin.base.share.ShareListener;
import com.garlator.sharelogin.util.BitmapUtil;
import com.garlator.sharelogin.util.ShareUtil;

/**
 *微信分享
 */
public class WeChatShareManager implements IShareManager {

	/**
	 * Static so the handler activity, which holds no instance of this class, can reach it; each
	 * share overwrites it, so only the latest caller hears the result.
	 */
	private static ShareListener listener;
	Activity activity;
	private static final int THUMB_SIZE = 150;
	private static final String TAG = "WeChatShareManager";
	IWXAPI api;
	private String appId;

	/**
	 * The API is created and registered only when an app id is configured; otherwise api stays
	 * null.
	 */
	public WeChatShareManager(final Activity activity) {
		this.activity = activity;
		appId = ShareBlock.getInstance().getWechatAppId();
		if (!TextUtils.isEmpty(appId)) {
			api = WXAPIFactory.createWXAPI(activity, appId, true);
			api.registerApp(appId);
		}
	}

	private void sendText(final ShareContent shareContent, final int scene) {
		final String text = shareContent.getContent();
		final WXTextObject textObj = new WXTextObject();
		textObj.text = text;
		final WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = text;
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = ShareUtil.buildTransaction("text");
		req.message = msg;
		req.scene = scene;
		api.sendReq(req);
	}

	/**
	 * The image object is left empty here; sendRequestAsync swaps in a filled one on its worker
	 * thread.
	 */
	private void sendImage(final ShareContent shareContent, final int scene) {
		final WXImageObject imgObj = new WXImageObject();
		final WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = ShareUtil.buildTransaction("image");
		req.message = msg;
		req.scene = scene;
		sendRequestAsync(shareContent, req);
	}

	private void sendEmoji(final ShareContent shareContent, final int scene) {
		final WXEmojiObject emojiData = new WXEmojiObject();
		final WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = emojiData;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = ShareUtil.buildTransaction("emoji");
		req.message = msg;
		req.scene = scene;
		sendRequestAsync(shareContent, req);
	}

	private void sendWebpage(final ShareContent shareContent, final int scene) {
		final WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareContent.getUrl();
		final WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = shareContent.getTitle();
		msg.description = shareContent.getContent();
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = ShareUtil.buildTransaction("webpage");
		req.message = msg;
		req.scene = scene;
		sendRequestAsync(shareContent, req);
	}

	private void sendMusic(final ShareContent shareContent, final int scene) {
		final WXMusicObject music = new WXMusicObject();
		// Joins the page URL and the music URL into one string, e.g. page P and music M give
		// P#wechat_music_url=M.
		music.musicUrl = shareContent.getUrl() + "#wechat_music_url="
				+ shareContent.getMusicUrl();
		final WXMediaMessage msg = new WXMediaMessage(music);
		msg.title = shareContent.getTitle();
		msg.description = shareContent.getContent();
		final SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = ShareUtil.buildTransaction("music");
		req.message = msg;
		req.scene = scene;
		sendRequestAsync(shareContent, req);
	}

	private void sendRequestAsync(final ShareContent shareContent,
			final SendMessageToWX.Req req) {
		// Loading bytes and building the thumbnail run on a new thread for each request, and
		// sendReq is called from that thread too.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					byte[] thumbData = null;
					boolean needDecode = false;
					// A pic's non-empty imageBytes win; its imagePath is tried only when no bytes
					// were set; any other content, or a pic with neither, falls back to
					// getImageUrl.
					if (shareContent instanceof ShareContentPic) {
						final ShareContentPic pic = ((ShareContentPic) shareContent);
						if (pic.imageBytes != null && pic.imageBytes.length != 0) {
							needDecode = true;
							thumbData = pic.imageBytes;
						}
						if (!needDecode && !TextUtils.isEmpty(pic.imagePath)) {
							needDecode = true;
							thumbData = BitmapUtil.loadImageBytes(activity, pic.imagePath);
						}
					}
					if (!needDecode) {
						thumbData = BitmapUtil.loadImageBytes(activity,
								shareContent.getImageUrl());
						needDecode = true;
					}
					// No thumbnail is set when nothing could be loaded; the message is still sent.
					if (null != thumbData && thumbData.length != 0) {
						new StringBuilder("sendReq thumbData.length:").append(thumbData.length);
						req.message.thumbData = BitmapUtil.createThumbData(thumbData);
						new StringBuilder("sendReq req.message.thumbData.length:").append(req.message.thumbData.length);
					}
					// Image messages get a fresh object filled with the full image, using the same
					// bytes, then path, then URL order as the thumbnail.
					if (req.message.mediaObject instanceof WXImageObject) {
						req.message.mediaObject = new WXImageObject();
						final WXImageObject imageObject = (WXImageObject) req.message.mediaObject;
						final ShareContentPic pic = shareContent instanceof ShareContentPic
								? (ShareContentPic) shareContent : null;
						if (pic != null && pic.imageBytes != null && pic.imageBytes.length != 0) {
							imageObject.imageData = pic.imageBytes;
						} else if (pic != null && !TextUtils.isEmpty(pic.imagePath)) {
							imageObject.setImagePath(pic.imagePath);
						} else {
							imageObject.setImagePath(shareContent.getImageUrl());
						}
					} else if (req.message.mediaObject instanceof WXEmojiObject) {
						req.message.mediaObject = new WXEmojiObject();
						// Emoji content uses its own imageData, else bytes loaded from
						// getImageUrl; non-emoji content leaves the new emoji object empty.
						if (shareContent instanceof ShareContentEmoji) {
							final ShareContentEmoji emojiData = (ShareContentEmoji) shareContent;
							if (null != emojiData.imageData
									&& emojiData.imageData.length != 0) {
								((WXEmojiObject) req.message.mediaObject)
										.setEmojiData(emojiData.imageData);
								new StringBuilder("sendReq emoji.imageData:")
										.append(emojiData.imageData.length);
							} else {
								((WXEmojiObject) req.message.mediaObject)
										.setEmojiData(BitmapUtil
												.loadImageBytes(
														activity,
														shareContent.getImageUrl()));
							}
						}
					}
					api.sendReq(req);
				} catch (final Throwable e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public final void share(ShareContent shareContent, ShareListener sListener) {
		// A plain share targets the chat session scene.
		shareWithScene(shareContent, SendMessageToWX.Req.WXSceneSession,
				sListener);
	}

	public final void shareWithScene(ShareContent shareContent, int scene,
			ShareListener sListener) {
		// When WeChat is missing the user sees a toast, and the listener is neither stored nor
		// called.
		if (!api.isWXAppInstalled()) {
			Toast.makeText(activity,
					activity.getString(R.string.wechat_not_installed),
					Toast.LENGTH_SHORT).show();
			return;
		}
		listener = sListener;
		// Type 1 is text, 2 image, 3 web page, 4 music and 5 emoji; any other type sends nothing,
		// though the listener was already stored.
		switch (shareContent.getShareType()) {
		case 1:
			sendText(shareContent, scene);
			break;
		case 3:
			sendWebpage(shareContent, scene);
			break;
		case 4:
			sendMusic(shareContent, scene);
			break;
		case 2:
			sendImage(shareContent, scene);
			break;
		case 5:
			sendEmoji(shareContent, scene);
			break;
		}
	}

	/**
	 * Maps the response code to one listener call: user cancel goes to onCancel, ERR_OK to
	 * onComplete, and every other code to onFail with a Chinese message; nothing happens when no
	 * share has stored a listener.
	 */
	public static void handleResult(BaseResp resp) {
		new StringBuilder("resp:").append(resp.errStr).append(";")
				.append(resp.errCode);
		if (listener != null) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				listener.onFail("用户拒绝授权");
				break;
			case BaseResp.ErrCode.ERR_COMM:
				listener.onFail("一般错误");
				break;
			case BaseResp.ErrCode.ERR_SENT_FAILED:
				listener.onFail("发送失败");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				listener.onCancel();
				break;
			case BaseResp.ErrCode.ERR_OK:
				listener.onComplete();
				break;
			default:
				listener.onFail("未知错误");
				break;
			}
		}
	}

}
