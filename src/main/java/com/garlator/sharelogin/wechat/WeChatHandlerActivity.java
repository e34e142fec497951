/*
 * Receives WeChat's callback intents and routes each answer. The IWXAPI built from the configured
 * app id parses the launching or new intent and calls back onReq or onResp on this activity. Type
 * 1 responses go to the login manager as SendAuth.Resp. Every other response goes to the share
 * manager and also triggers a broadcast limited to this app's package. The activity finishes after
 * each callback.
 */
package com.garlator.sharelogin.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.garlator.sharelogin.ShareBlock;

/**
 *微信SDK请求回调类
 *
 */
public class WeChatHandlerActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	/** Broadcast after each share answer from WeChat, with the int extra "result" (0 = shared). */
	public static final String ACTION_SHARE_RESULT = "com.garlator.tui.action.ACTION_SHARE_RESULT";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String appId = ShareBlock.getInstance().getWechatAppId();
		if (!TextUtils.isEmpty(appId)) {
			// Without an app id no API is created, so the intent is not parsed and no callback
			// fires.
			api = WXAPIFactory.createWXAPI(this, appId, true);
			api.handleIntent(getIntent(), this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (null != api) {
			api.handleIntent(intent, this);
		}
		// Finishes even when api is null, so a repeated launch does not leave this screen open.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp != null) {
			new StringBuilder("onResp+").append(resp.getType());
			if (resp.getType() == 1) {
				WeChatLoginManager.handleLoginResult((SendAuth.Resp) resp);
			} else {
				WeChatShareManager.handleResult(resp);
				// Screens that shared through their own IWXAPI wait for this broadcast; result 0
				// means the share went out.
				sendBroadcast(new Intent(ACTION_SHARE_RESULT).setPackage(getPackageName())
						.putExtra("result", resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : 1));
			}
		}
		finish();
	}

}
