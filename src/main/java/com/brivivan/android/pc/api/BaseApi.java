/*
 * Shared base for API calls that assembles request metadata from injected device, user and context
 * objects. buildDeviceInfo returns a plain JSON description of the device and user.
 * buildSignedParams and buildSignedPostParams turn a payload into an encrypted string plus a
 * signature over that ciphertext, using TbSecurityHelper's static methods. The injected fields are
 * null until the Dagger adapter fills them, so the builders must not be called on a bare new
 * BaseApi().
 */
package com.brivivan.android.pc.api;

import android.content.Context;
import android.os.Build;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.common.Base64;
import com.brivivan.android.pc.storage.UserStorage;
import com.squareup.okhttp.OkHttpClient;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseApi {
	public static final int RETRY_COUNT = 20;

	public Logger logger = Logger.getLogger("BaseApi");

	@Inject
	public OkHttpClient httpClient;

	@Inject
	public UserStorage userStorage;

	@Inject
	public DeviceHelper deviceHelper;

	@Inject
	public Context context;

	@Inject
	public SecurityHelper securityHelper;

	@Inject
	public NetWorkHelper networkHelper;

	@Inject
	public TbSecurityHelper tbSecurityHelper;


	private boolean isNetworkAvailable() {
		return NetWorkHelper.isNetworkAvailable(context);
	}

	/**
	 * Uid falls back to 0 when userStorage.isLogin() is false, so anonymous requests still send the
	 * field.
	 */
	public final JSONObject buildDeviceInfo() throws JSONException {
		JSONObject json = new JSONObject();
		// Uid
		Integer uid = 0;
		// userInfo is read only after isLogin() returns true, so the logged-out path never
		// dereferences it.
		if(userStorage.isLogin()) uid = userStorage.userInfo.id;
		json.putOpt("Uid", uid);
		// V
		json.putOpt("V", Build.VERSION.SDK);
		// Sv
		json.putOpt("Sv", DeviceHelper.getAppVersionName(context, context.getPackageName()));
		// sn
		json.putOpt("Sn", DeviceHelper.getDeviceUniqueId(context));
		// mac
		json.putOpt("Mac", DeviceHelper.getMacAddress2(context));
		// Ch
		json.putOpt("Ch", Base64.encode(DeviceHelper.getChannel(context).getBytes()));
		// T
		json.putOpt("T", System.currentTimeMillis()/1000);
		// Sku
		json.putOpt("Sku", "com.garlator.tui");

		// T is Unix time in whole seconds (for example, 1,234,567 ms becomes 1234), unlike the
		// millisecond string that the signed builders send as timestamp; Ch is the channel's
		// default-charset bytes encoded in Base64.
		return json;
	}

	/**
	 * Builds the same field set as buildSignedParams and returns only the encrypted string,
	 * without a signature.
	 */
	private String buildEncryptedBody() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		JSONObject json = new JSONObject();
		int lang;

		String uid = "0";
		if(userStorage.isLogin()) uid = userStorage.userInfo.id + "";

		json.putOpt("isDebug", "0");
		json.putOpt("DLLVer", "1.0.0");
		json.putOpt("sku", context.getPackageName());
		json.putOpt("UUID", DeviceHelper.getDeviceUniqueId(context));
		json.putOpt("source", "1103");
		json.putOpt("sn", DeviceHelper.getDeviceUniqueId(context));
		json.putOpt("appVer", DeviceHelper.getAppVersionCode(context, context.getPackageName()));
		json.putOpt("channel", "tongbu");
		json.putOpt("isbreak", "0");
		json.putOpt("IDFV", DeviceHelper.getDeviceUniqueId(context));
		// Any default language other than Chinese maps to 1: "zh" gives 0, and "en" or "fr" gives
		// 1; lanStr below still sends the raw language code.
		lang = Locale.getDefault().getLanguage().equals("zh") ? 0 : 1;
		json.putOpt("lan", lang);
		json.putOpt("SDKVer", "2.1.0");
		json.putOpt("tn", "");
		json.putOpt("mac", DeviceHelper.getMacAddress2(context));
		json.putOpt("uid", uid);
		json.putOpt("lanStr", Locale.getDefault().getLanguage());
		json.putOpt("IDFA", DeviceHelper.getDeviceUniqueId(context));
		json.putOpt("OpenUDID", DeviceHelper.getDeviceUniqueId(context));
		json.putOpt("timestamp", String.valueOf(System.currentTimeMillis()));
		json.putOpt("gid", "0");
		json.putOpt("platform", Build.CPU_ABI);
		json.putOpt("sysVer", DeviceHelper.getOsVersion());
		json.putOpt("netStats", "1");

		new StringBuilder("json:").append(json.toString());

		return TbSecurityHelper.encrypt(json.toString());
	}

	/**
	 * Returns exactly two entries: "key", the encrypted JSON from TbSecurityHelper.encrypt, and "sign",
	 * computed by TbSecurityHelper.sign over that encrypted string rather than the plain JSON; the
	 * field list must stay in step with buildEncryptedBody.
	 */
	public final Map<String, String> buildSignedParams() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		Map<String, String> params = new HashMap<String, String>();

		JSONObject json = new JSONObject();
		int lang;

		String uid = "0";
		// uid is sent as a string here, "0" when logged out, while buildDeviceInfo sends it as a
		// number.
		if(userStorage.isLogin()) uid = userStorage.userInfo.id + "";

		json.putOpt("isDebug", "0");
		json.putOpt("DLLVer", "1.0.0");
		json.putOpt("sku", context.getPackageName());
		json.putOpt("UUID", DeviceHelper.getDeviceUniqueId(context));
		json.putOpt("source", "1103");
		json.putOpt("sn", DeviceHelper.getDeviceUniqueId(context));
		// appVer is the numeric version code, whereas Sv in buildDeviceInfo sends the version
		// name.
		json.putOpt("appVer", DeviceHelper.getAppVersionCode(context, context.getPackageName()));
		json.putOpt("channel", "tongbu");
		json.putOpt("isbreak", "0");
		json.putOpt("IDFV", DeviceHelper.getDeviceUniqueId(context));
		lang = Locale.getDefault().getLanguage().equals("zh") ? 0 : 1;
		json.putOpt("lan", lang);
		json.putOpt("SDKVer", "2.1.0");
		json.putOpt("tn", "");
		json.putOpt("mac", DeviceHelper.getMacAddress2(context));
		json.putOpt("uid", uid);
		json.putOpt("lanStr", Locale.getDefault().getLanguage());
		json.putOpt("IDFA", DeviceHelper.getDeviceUniqueId(context));
		json.putOpt("OpenUDID", DeviceHelper.getDeviceUniqueId(context));
		// timestamp is milliseconds as a decimal string, so the plaintext, and with it the
		// encrypted key, differs from call to call.
		json.putOpt("timestamp", String.valueOf(System.currentTimeMillis()));
		json.putOpt("gid", "0");
		json.putOpt("platform", Build.CPU_ABI);
		json.putOpt("sysVer", DeviceHelper.getOsVersion());
		json.putOpt("netStats", "1");

		new StringBuilder("json:").append(json.toString());
		// If encrypt or sign fails, the failure propagates as one of the declared checked
		// exceptions before anything is put into the map.
		String key = TbSecurityHelper.encrypt(json.toString());
		String sign = TbSecurityHelper.sign(key);
		// put params
		params.put("key", key);
		params.put("sign", sign);

		return params;
	}

	/**
	 * Encrypts a caller-supplied body as is, with no device fields added, and returns it under
	 * postkey with its signature under postsign; these key names differ from key and sign in
	 * buildSignedParams, so the two maps do not overwrite each other if merged.
	 */
	public final Map<String, String> buildSignedPostParams(String body) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		String key = TbSecurityHelper.encrypt(body);
		logger.debug("key：" + key);

		HashMap<String, String> pars = new HashMap<String, String>();
		pars.put("postkey", key);
		pars.put("postsign", TbSecurityHelper.sign(key));

		// The signature is computed a second time here only for the debug log; the map already
		// holds the first result.
		logger.debug("key：" + TbSecurityHelper.sign(key));

		return pars;
	}
}
