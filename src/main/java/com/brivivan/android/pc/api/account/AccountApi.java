/*
 * Sends account requests to the backend through Retrofit and returns the decoded response objects.
 * Most methods put their arguments into a JSONObject under positional keys p0, p1 and so on, and
 * turn its string into the body map with buildSignedPostParams. They then pass that map, together
 * with a second map from buildSignedParams, to an AccountService method. Those helpers, along with
 * httpClient, logger and userStorage, come from BaseApi. The main service is built once per
 * instance and reused, while the share and gsi services are rebuilt on every call. Responses are
 * decoded by the injected AccountConvert, except for the gsi call, which uses GsiConvert.
 */
package com.brivivan.android.pc.api.account;

import java.util.Map;
import android.text.TextUtils;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.storage.beans.SafetyResult;
import com.brivivan.android.pc.storage.beans.TbGsi;
import com.brivivan.android.pc.storage.beans.TbLoginHistoryInfo;
import com.brivivan.android.pc.storage.beans.TbRegisterInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class AccountApi extends BaseApi {

    /**
     * The endpoint is resolved from BackendSettings for the "/api" path, but only when
     * accountService is first built. A later change to the setting therefore does not reach an
     * AccountApi whose service already exists.
     */
    private static String getAdUrl() {
        return com.brivivan.android.pc.configs.BackendSettings.url("/api");
    }

    /**
     * The converters are package-private so that AccountApi$$InjectAdapter can assign them
     * directly. They must be injected before the first request, because every service builder
     * reads them.
     */
    @Inject
    AccountConvert accountConvert;
    @Inject
    GsiConvert gsiConvert;

    // The *_URL constants name the original hosts and are kept as a record only; every endpoint
    // comes from the backend setting (BackendSettings), which runs and tests point at 127.0.0.1.
    public static final String AD_API_URL = "http://ad.api.example/api";
    public static final String CDATA_API_URL = "http://cdata.api.example/androidtest/api";
    public static final String WEIBO_SHARE_API_URL = "http://weiboshare.api.example/android/api";
    public static final String GSI_API_URL = "http://gsi.api.example/android";


    /**
     * Sends no body; the register account is requested with only the map from buildSignedParams.
     */
    private TbUserInfo loadRegisterAccount() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        return getAdService().getRegisterAccount(buildSignedParams());
    }

    /**
     * Null until the first getAdService call, then kept for the life of this AccountApi, so every
     * method except the uploads and getGsi2 shares one service proxy.
     */
    private AccountService accountService;

    /**
     * Builds the RestAdapter on first use, with the injected OkHttp client and AccountConvert, and
     * returns the cached proxy afterwards.
     */
    private AccountService getAdService() {
        if (accountService == null) {
            accountService = new RestAdapter.Builder()
                    .setEndpoint(getAdUrl())
                    .setClient(new OkClient(httpClient))
                    .setConverter(accountConvert)
                    .setLogLevel(RestAdapter.LogLevel.BASIC)
                    .build()
                    .create(AccountService.class);
        }
        return accountService;
    }

    /**
     * A new RestAdapter and proxy are created on each call, with the "/share/api" endpoint but the
     * same client and converter as getAdService; only the avatar upload methods use it.
     */
    private AccountService getShareService() {
        return new RestAdapter.Builder()
                .setEndpoint(com.brivivan.android.pc.configs.BackendSettings.url("/share/api"))
                .setClient(new OkClient(httpClient))
                .setConverter(accountConvert)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .build()
                .create(AccountService.class);
    }

    /**
     * Also rebuilt on each call. It differs from the other services in decoding responses with
     * GsiConvert instead of AccountConvert.
     */
    private AccountService getGsiService() {
        return new RestAdapter.Builder()
                .setEndpoint(com.brivivan.android.pc.configs.BackendSettings.url("/gsi"))
                .setClient(new OkClient(httpClient))
                .setConverter(gsiConvert)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .build()
                .create(AccountService.class);
    }


    /**
     * 登录
     * {"p0":"user_name","p1":"password"}
     */
    public final TbUserInfo login2(String userName, String passWord) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // The password is passed through TbSecurityHelper.encodePassword before going into p1.
        // JSONObject.putOpt skips null values, so a null userName leaves p0 out of the body rather
        // than sending null.
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", userName);
        jo.putOpt("p1", TbSecurityHelper.encodePassword(passWord));
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().login(body, buildSignedParams());
    }

    /**
     * 手机号登录
     *
     * @param phoneNum 手机号
     * @param verifyCode    验证码
     */
    public final TbUserInfo loginByVerify2(String phoneNum, String verifyCode) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // The verification code goes into p1 as given, without the password encoding that login2
        // applies.
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", phoneNum);
        jo.putOpt("p1", verifyCode);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().loginByVerify(body, buildSignedParams());
    }
    /**
     * 获取登录历史
     */
    public final TbLoginHistoryInfo isNetworkAvailable() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Sends no body; only the buildSignedParams map is passed, and the reply is decoded into
        // TbLoginHistoryInfo.
        return getAdService().getLoginHistory(buildSignedParams());
    }

    /**
     * 注册
     * {"p0":"user_name","p1":"password"}
     */
    public final TbUserInfo register2(TbRegisterInfo tbRegisterInfo) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // tbRegisterInfo must be non-null, since every field is read from it. The password is
        // encoded with TbSecurityHelper like in login2, and nick, name and identity follow in p2
        // to p4 in that order.
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", tbRegisterInfo.getUserName());
        jo.putOpt("p1", TbSecurityHelper.encodePassword(tbRegisterInfo.getPassWord()));
        jo.putOpt("p2", tbRegisterInfo.getNick());
        jo.putOpt("p3", tbRegisterInfo.getName());
        jo.putOpt("p4", tbRegisterInfo.getIdentity());
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().register(body, buildSignedParams());
    }

    /**
     * 验证码注册
     */
    public final TbUserInfo registerByMobile2(String phoneNum, String verifyCode, String pw, String nickName) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", phoneNum);
        jo.putOpt("p1", TbSecurityHelper.encodePassword(verifyCode));
        jo.putOpt("p2", pw);
        jo.putOpt("p3", nickName);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().registerByMobile(body, buildSignedParams());
    }

    /**
     * 查询验证码
     *
     * @param verifyCode 验证码
     */
    public final TbUserInfo getQueryCode2(String verifyCode) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        // The only field is p0; a null verifyCode leaves the body as the empty object {}.
        jo.putOpt("p0", verifyCode);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().getQueryCode(body, buildSignedParams());
    }

    /**
     * 第三方用户注册
     *
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public final TbUserInfo registerByThirdPart2(String openId, String accessToken, String nick, String name, String icon) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {

        // p0 and p1 are sent as empty strings rather than left out, so the third-party values keep
        // their positions p2 to p6. putOpt drops only null values, not empty strings.
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", "");
        jo.putOpt("p1", "");
        jo.putOpt("p2", openId);
        jo.putOpt("p3", accessToken);
        jo.putOpt("p4", nick);
        jo.putOpt("p5", name);
        jo.putOpt("p6", icon);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().registerByThirdPart(body, buildSignedParams());
    }

    /**
     * 第三方绑定解绑
     *
     * @throws JSONException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public final TbUserInfo unWrapThirdPart2(String type, String openId) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Both values are sent as given; a null type or openId drops that key from the body.
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", type);
        jo.putOpt("p1", openId);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().unWrapThirdPart(body, buildSignedParams());
    }

    /**
     * 第三方绑定信息
     *
     * @throws JSONException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public final TbUserInfo buildEncryptedBody() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Sends no body; thirdPartBindInfo gets only the buildSignedParams map, and the reply is
        // decoded into TbUserInfo.
        return getAdService().thirdPartBindInfo(buildSignedParams());
    }

    /**
     * 第三方登录
     *
     * @param msn 为空时不发送
     * @throws JSONException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public final TbUserInfo thirdPartLogin2(String openId, String username, String msn) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", openId);
        jo.putOpt("p1", username);
        // TextUtils.isEmpty is true for both null and "", so in either case p2 is absent. For
        // example, msn "" produces a body with only p0 and p1.
        if (!TextUtils.isEmpty(msn))
            jo.putOpt("p2", msn);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().thirdPartLogin(body, buildSignedParams());
    }

    /**
     * 更新用户信息
     *
     * @param updateType 更新的类型
     * @param newField   具体的数值
     * @throws JSONException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public final TbUserInfo updateUser2(TbUserInfo tbUserInfo, int updateType, String newField) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        // tbUserInfo must be non-null, since p0 and p3 are read from it. updateType is boxed as an
        // int, so p1 is always present, whereas a null newField drops p2.
        jo.putOpt("p0", tbUserInfo.id);
        jo.putOpt("p1", updateType);
        jo.putOpt("p2", newField);
        jo.putOpt("p3", tbUserInfo.account);
        logger.info("---test---:" + jo.toString());
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().updateUser(body, buildSignedParams());
    }

    /**
     * 上传用户头像
     */

    public final TbUserInfo uploadIcon2(byte[] bytes) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Retrofit sends a TypedOutput body as it is, so these raw bytes go out as
        // application/octet-stream without passing through AccountConvert.toBody; only the reply
        // is converted.
        TypedByteArray body = new TypedByteArray("application/octet-stream", bytes);

        return getShareService().uploadIcon(body, buildSignedParams());
    }

    /**
     * 上传用户头像
     */

    public final TbUserInfo uploadIcon3(File file) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Same route as uploadIcon2, but TypedFile reads the file contents only when the request
        // is written, not when this object is created.
        TypedFile typedFile = new TypedFile("application/octet-stream", file);
        return getShareService().uploadIcon(typedFile, buildSignedParams());
    }

    /**
     * 发送验证码
     *
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public final SafetyResult sendSafetyCode2(String verifyType, String accountv) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        // The id is read from userStorage.userInfo, so a user must already be stored; a null
        // userInfo throws NullPointerException here, before any request is sent.
        jo.putOpt("p0", userStorage.userInfo.id);
        jo.putOpt("p1", verifyType);
        jo.putOpt("p2", accountv);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().sendSafetyCode(body, buildSignedParams());
    }

    /**
     * 绑定手机号码
     *
     * @param phoneNum 手机号码
     * @param pw       新密码
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public final SafetyResult bindPhone2(String phoneNum, String verifyCode, String pw, String flag) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        // Here the id is converted with String.valueOf, so p0 is a JSON string, whereas the other
        // security methods put the id as it is.
        jo.putOpt("p0", String.valueOf(userStorage.userInfo.id));
        jo.putOpt("p1", phoneNum);
        jo.putOpt("p2", verifyCode);
        // The password is encoded with SecurityHelper.encodePassword, not the TbSecurityHelper
        // method used by login2 and register2; the two belong to separate classes.
        jo.putOpt("p3", SecurityHelper.encodePassword(pw));
        jo.putOpt("p4", flag);
        // 日志中不输出密码
        JSONObject logged = new JSONObject(jo.toString());
        logged.remove("p3");
        logger.debug("json:" + logged.toString());
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().bindPhone(body, buildSignedParams());
    }

    public final SafetyResult safeBind2(String verifyType, String accountv, String verifyCode, String oldAccountv) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        // Five positional fields, with the old account value last in p4. As in the other security
        // calls, a stored userInfo is required.
        jo.putOpt("p0", userStorage.userInfo.id);
        jo.putOpt("p1", verifyType);
        jo.putOpt("p2", accountv);
        jo.putOpt("p3", verifyCode);
        jo.putOpt("p4", oldAccountv);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().safeBind(body, buildSignedParams());
    }

    /**
     * 修改密码接口
     *
     * @param oldPw 老密码
     * @param newPw 新密码
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public final SafetyResult changePassWord2(String oldPw, String newPw) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", userStorage.userInfo.id);
        // The old and new passwords are both encoded with SecurityHelper before sending.
        jo.putOpt("p1", SecurityHelper.encodePassword(oldPw));
        jo.putOpt("p2", SecurityHelper.encodePassword(newPw));
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().changePassWord(body, buildSignedParams());
    }

    /**
     * 第三方账号修改密码接口
     *
     * @param pw 新密码
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public final SafetyResult changeThirdPassWord2(String pw) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        jo.putOpt("p0", userStorage.userInfo.id);
        // Only the new encoded password is sent, next to the user id; no old password is included.
        jo.putOpt("p1", SecurityHelper.encodePassword(pw));
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().changeThirdPassWord(body, buildSignedParams());
    }

    /**
     * 查看各种绑定信息
     *
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public final SafetyResult getAccountSafeInfo() throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        // The body carries only the current user's id.
        jo.putOpt("p0", userStorage.userInfo.id);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().accountSafeInfo(body, buildSignedParams());
    }

    /**
     * 验证验证码是否有效
     * actnum 放在 p2，verifyType 放在 p3
     *
     * @param verifyCode 验证码
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public final SafetyResult verifyCode2(String verifyCode, String verifyType, String actnum) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jo = new JSONObject();
        // As in the methods above, the stored user's id is required and goes in p0.
        jo.putOpt("p0", userStorage.userInfo.id);
        jo.putOpt("p1", verifyCode);
        jo.putOpt("p2", actnum);
        jo.putOpt("p3", verifyType);
        Map<String, String> body = buildSignedPostParams(jo.toString());
        return getAdService().verifyCode(body, buildSignedParams());
    }

    /**
     * gsi服务，获取gsi
     *
     * @throws UnsupportedEncodingException
     * @throws InvalidAlgorithmParameterException
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     * @throws JSONException
     */
    public final TbGsi getGsi2() throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // The gsi service is rebuilt on every call, and its reply is decoded by GsiConvert into
        // TbGsi.
        return getGsiService().getGsi(buildSignedParams());
    }
}
