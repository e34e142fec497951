/*
 * Sends encrypted requests to the backend's /game path and returns the parsed replies. Every
 * public method starts from BaseApi's buildDeviceInfo JSON and adds its own fields. It then
 * encrypts the whole JSON string with SecurityHelper.KEY, wraps it in a TypedJsonString and calls
 * the matching method on a GameService that is built once and cached. Replies pass through the
 * injected GameConvert, which decrypts the body and lets Gson map it to the method's declared
 * return type. gameConvert must be injected before the first call, since the service takes it as
 * its converter when built. Each call returns a result directly and throws any crypto, JSON or I/O
 * failure as a checked exception.
 */
package com.brivivan.android.pc.api.game;

import android.graphics.BitmapFactory;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.api.TypedJsonString;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.common.Base64;
import com.brivivan.android.pc.storage.beans.AddReplyResult;
import com.brivivan.android.pc.storage.beans.BaseNullData;
import com.brivivan.android.pc.storage.beans.CoterieBoardDetailResult;
import com.brivivan.android.pc.storage.beans.CoterieBoardResult;
import com.brivivan.android.pc.storage.beans.CoterieChoiceResult;
import com.brivivan.android.pc.storage.beans.CoterieDetailResult;
import com.brivivan.android.pc.storage.beans.CoterieGroupResult;
import com.brivivan.android.pc.storage.beans.CoterieInitData;
import com.brivivan.android.pc.storage.beans.CoteriePicItem;
import com.brivivan.android.pc.storage.beans.CoteriePicResult;
import com.brivivan.android.pc.storage.beans.CoterieThreadResult;
import com.brivivan.android.pc.storage.beans.CoterieTopResult;
import com.brivivan.android.pc.storage.beans.CoterieTopicItem;
import com.brivivan.android.pc.storage.beans.CoterieTopicResult;
import com.brivivan.android.pc.storage.beans.MsgListData;
import com.brivivan.android.pc.storage.beans.MsgNumData;
import com.brivivan.android.pc.storage.beans.PostListData;
import com.brivivan.android.pc.storage.beans.PostThreadResult;
import com.brivivan.android.pc.storage.beans.ThreadDetailResult;
import com.brivivan.android.pc.storage.beans.ThreadReplyResult;
import com.brivivan.android.pc.storage.beans.UploadPictureResult;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * A single shared instance, so the cached service below is built once and reused by every caller.
 */
@Singleton
public class GameApi extends BaseApi {
    /**
     * Null until the first request, then set by buildEncryptedBody and kept for the life of this
     * instance.
     */
    private GameService service;
    /**
     * Filled by GameApi$$InjectAdapter and handed to Retrofit as the converter, so every reply on
     * the service is decrypted and parsed through it.
     */
    @Inject
    GameConvert gameConvert;

    /**
     * Named values for the Source field of postThread; getThreadReply and addReply always send 1,
     * the SOURCE_THREAD value.
     */
    public static final  int SOURCE_THREAD = 1;
    public static final  int SOURCE_PIC_GROUP = 2;
    public static final  int SOURCE_COTERIE = 3;

    public static final String GAME_APP_URL = "http://gameapp.example";
    public static final String LOCAL_TEST_URL = "http://192.168.40.141:15008";
    // GAME_APP_URL and LOCAL_TEST_URL name the original hosts (a record only); the endpoint
    // comes from the backend setting.
    private static String isNetworkAvailable() {
        // Returns the backend setting's URL for the /game path; it becomes the Retrofit endpoint
        // and is read only when the service is first built.
        return com.brivivan.android.pc.configs.BackendSettings.url("/game");
    }

    /**
     * Builds the GameService lazily from the endpoint above, BaseApi's httpClient wrapped in an
     * OkClient, gameConvert as converter and BASIC logging of request lines and response statuses.
     * The service is cached, so a later change to the backend URL or to httpClient does not reach
     * this instance.
     */
    private GameService buildEncryptedBody() {
        if (service == null) {

            service =
                    new RestAdapter.Builder().setEndpoint(isNetworkAvailable())
                            .setClient(new OkClient(httpClient)).setConverter(gameConvert)
                            .setLogLevel(RestAdapter.LogLevel.BASIC).build().create(GameService.class);
        }
        return service;
    }

    public final UploadPictureResult uploadPicture(String picPath) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        // Sends only facts about a local image (byte size, file digest, pixel width and height);
        // the image data itself is not part of this request body.
        JSONObject jsonObject = buildDeviceInfo();
        // File.length returns 0 for a missing file, and that 0 is sent as Size.
        File file = new File(picPath);
        BitmapFactory.Options option = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image header: it returns no
        // bitmap but fills outWidth and outHeight, so a large photo costs no pixel memory; if the
        // file cannot be decoded both stay -1 and are sent as is.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, option);
        jsonObject.putOpt("Size", file.length());
        // The digest from SecurityHelper.md5 is passed through Base64.encode before it goes into
        // the JSON.
        jsonObject.putOpt("Md5", Base64.encode(SecurityHelper.md5(file)));
        jsonObject.putOpt("Width", option.outWidth);
        jsonObject.putOpt("Height", option.outHeight);
        // The whole JSON, device info included, is encrypted as one string; every method below
        // repeats this step before calling the service.
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().upload(new TypedJsonString(json));
    }

    public final CoterieInitData getCoterieInit() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // No fields beyond the device info are sent.
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().init(new TypedJsonString(json));
    }

    public final BaseNullData reportVisit() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        // Network type is read through the context held by BaseApi; both extra values are added on
        // top of the device info.
        jsonObject.putOpt("Network", NetWorkHelper.getNetworkType(context));
        jsonObject.putOpt("DeviceType", DeviceHelper.getDeviceType());
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().visit(new TypedJsonString(json));
    }

    /**
     * Page size is fixed at 20 and pageIndex is passed through untouched, so whether pages count
     * from 0 or 1 is up to the server.
     */
    public final CoterieBoardResult<CoterieTopicItem> getTopicList(int pageIndex)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        // The generic return type of the service method reaches the converter, so Gson fills the
        // board with CoterieTopicItem entries.
        return buildEncryptedBody().getTopicList(new TypedJsonString(json));
    }

    public final CoterieBoardDetailResult getTopicDetail(int coterieTopicItemId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        // The key Id also carries group and coterie ids in the methods below; the endpoint decides
        // what it names.
        jsonObject.putOpt("Id", coterieTopicItemId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getTopicDetail(new TypedJsonString(json));
    }

    /**
     * Sends Id, PageIndex, a fixed PageSize of 20 and LastThread together; none is checked here,
     * so for example pageIndex 2 with lastThreadId 0 goes out exactly as given.
     */
    public final CoterieThreadResult getTopicNewThread(int coterieTopicItemId, int pageIndex,
            int lastThreadId) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieTopicItemId);
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        jsonObject.putOpt("LastThread", lastThreadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getTopicNewThread(new TypedJsonString(json));
    }

    /**
     * Unlike the new-thread list, no paging fields are sent, only Id.
     */
    public final CoterieThreadResult getTopicHotThread(int coterieTopicItemId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieTopicItemId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getTopicHotThread(new TypedJsonString(json));
    }

    public final CoterieTopicResult getCoterieTopic() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Device info only.
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieTopic(new TypedJsonString(json));
    }

    /**
     * Same request shape as getTopicList; only the service endpoint differs, and the board items
     * are parsed as CoteriePicItem.
     */
    public final CoterieBoardResult<CoteriePicItem> getPicGroupList(int pageIndex)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getPicGroupList(new TypedJsonString(json));
    }

    /**
     * Returns the same CoterieBoardDetailResult type as getTopicDetail, keyed by the group id.
     */
    public final CoterieBoardDetailResult getPicGroupDetail(int groupId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", groupId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getPicGroupDetail(new TypedJsonString(json));
    }

    /**
     * Mirrors getTopicNewThread for a picture group, with the same Id, PageIndex, PageSize 20 and
     * LastThread fields.
     */
    public final CoterieThreadResult getPicGroupNewThread(int groupId, int pageIndex, int lastThreadId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", groupId);
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        jsonObject.putOpt("LastThread", lastThreadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getPicGroupNewThread(new TypedJsonString(json));
    }

    /**
     * Mirrors getTopicHotThread for a picture group; no paging fields.
     */
    public final CoterieThreadResult getPicGroupHotThread(int groupId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", groupId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getPicGroupHotThread(new TypedJsonString(json));
    }

    public final CoteriePicResult getCoteriePicGroup() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Device info only.
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoteriePicGroup(new TypedJsonString(json));
    }

    /**
     * Paged by PageIndex with PageSize fixed at 20; no LastThread is sent for this listing.
     */
    public final CoterieGroupResult getCoterieGroup(int pageIndex) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieGroup(new TypedJsonString(json));
    }

    /**
     * Id carries the coterie id.
     */
    public final CoterieDetailResult getCoterieDetail(int coterieId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieDetail(new TypedJsonString(json));
    }

    /**
     * The only list call here where the caller picks PageSize; a size of 0 or less is sent
     * unchanged, since nothing checks it.
     */
    public final CoterieThreadResult getCoterieThread(int coterieId, int pageIndex, int lastThreadId,
            int pageSize) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieId);
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", pageSize);
        jsonObject.putOpt("LastThread", lastThreadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieThread(new TypedJsonString(json));
    }

    /**
     * Id carries the coterie id; there are no paging fields.
     */
    public final CoterieTopResult getCoterieTop(int coterieId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieTop(new TypedJsonString(json));
    }

    public final CoterieChoiceResult getCoterieChoice() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Device info only.
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieChoice(new TypedJsonString(json));
    }

    /**
     * Uses the key ThreadId rather than Id, as the like and delete calls below do.
     */
    public final ThreadDetailResult getThreadDetail(int threadId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("ThreadId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getThreadDetail(new TypedJsonString(json));
    }

    /**
     * source and sourceId are sent unchecked; the SOURCE_ constants give 1, 2 and 3 as named
     * values for source.
     */
    public final PostThreadResult postThread(int source, int sourceId, String title, String content,
            int[] pics) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Source", source);
        jsonObject.putOpt("SourceId", sourceId);
        // putOpt skips a null value, so a null title or content leaves its key out rather than
        // sending JSON null.
        jsonObject.putOpt("Title", title);
        jsonObject.putOpt("Content", content);

        // Pics is left out when pics is null but sent as an empty array when it has no elements;
        // for example {3, 7} becomes [3,7].
        if (pics != null) {
            JSONArray jsonPics = new JSONArray();
            for (int pic : pics) {
                jsonPics.put(pic);
            }
            jsonObject.putOpt("Pics", jsonPics);
        }
        logger.debug("postThread json:" + jsonObject.toString());

        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);

        return buildEncryptedBody().postThread(new TypedJsonString(json));
    }

    public final ThreadReplyResult getThreadReply(int threadId, int pageIndex)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        // Replies are addressed by Source and SourceId as in postThread, with Source fixed at 1
        // (SOURCE_THREAD) and the thread id as SourceId.
        jsonObject.putOpt("Source", 1);
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        jsonObject.putOpt("SourceId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getThreadReply(new TypedJsonString(json));
    }

    public final AddReplyResult addReply(int threadId, String content)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        // Same fixed Source of 1 as getThreadReply; putOpt drops a null content.
        jsonObject.putOpt("Source", 1);
        jsonObject.putOpt("SourceId", threadId);
        jsonObject.putOpt("Content", content);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().addReply(new TypedJsonString(json));
    }

    public final BaseNullData addThreadLike(int threadId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Liking and unliking use separate endpoints with identical bodies; the reply is parsed as
        // BaseNullData.
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("ThreadId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().addThreadLike(new TypedJsonString(json));
    }

    public final BaseNullData delThreadLike(int threadId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("ThreadId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().delThreadLike(new TypedJsonString(json));
    }

    public final BaseNullData delUserThread(int threadId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Same ThreadId body as the like calls, sent to the delete endpoint.
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("ThreadId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().delUserThread(new TypedJsonString(json));
    }

    public final MsgNumData getUnReadMessage() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // Device info only.
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getUnReadMessage(new TypedJsonString(json));
    }

    public final MsgListData getUserMessage(int pageIndex, int lastMessageId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        // Paged by PageIndex, a fixed PageSize of 20 and the key LastMessageId.
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        jsonObject.putOpt("LastMessageId", lastMessageId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getUserMessage(new TypedJsonString(json));
    }

    private static void noOp() {}

    public final PostListData getUserThread(int pageIndex, int lastThreadId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        // This call uses the key LastThreadId, whereas the topic, group and coterie thread lists
        // send LastThread.
        jsonObject.putOpt("LastThreadId", lastThreadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getUserThread(new TypedJsonString(json));
    }
}
