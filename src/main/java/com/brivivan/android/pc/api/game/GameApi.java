package com.brivivan.android.pc.api.game;

import android.graphics.BitmapFactory;

import com.brivivan.android.pc.api.BaseApi;
import com.brivivan.android.pc.api.TypedJsonString;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.NetWorkHelper;
import com.brivivan.android.pc.base.SecurityHelper;
import com.brivivan.android.pc.common.Base64;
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

@Singleton
public class GameApi extends BaseApi {
    private GameService service;
    @Inject
    GameConvert gameConvert;

    public static final  int SOURCE_THREAD = 1;
    public static final  int SOURCE_PIC_GROUP = 2;
    public static final  int SOURCE_COTERIE = 3;

    public static final String GAME_APP_URL = "http://gameapp.example";
    public static final String LOCAL_TEST_URL = "http://192.168.40.141:15008";
    private static String isNetworkAvailable() {
        return GAME_APP_URL;
    }

    private GameService buildEncryptedBody() {
        if (service == null) {

            service =
                    new RestAdapter.Builder().setEndpoint(GAME_APP_URL)
                            .setClient(new OkClient(httpClient)).setConverter(gameConvert)
                            .setLogLevel(RestAdapter.LogLevel.BASIC).build().create(GameService.class);
        }
        return service;
    }

    public final UploadPictureResult uploadPicture(String picPath) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        File file = new File(picPath);
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, option);
        jsonObject.putOpt("Size", file.length());
        jsonObject.putOpt("Md5", Base64.encode(SecurityHelper.md5(file)));
        jsonObject.putOpt("Width", option.outWidth);
        jsonObject.putOpt("Height", option.outHeight);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().upload(new TypedJsonString(json));
    }

    private CoterieInitData getCoterieInit() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().init(new TypedJsonString(json));
    }

    private BaseNullData reportVisit() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Network", NetWorkHelper.getNetworkType(context));
        jsonObject.putOpt("DeviceType", DeviceHelper.getDeviceType());
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().visit(new TypedJsonString(json));
    }

    private CoterieBoardResult<CoterieTopicItem> getTopicList(int pageIndex)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getTopicList(new TypedJsonString(json));
    }

    private CoterieBoardDetailResult getTopicDetail(int coterieTopicItemId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieTopicItemId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getTopicDetail(new TypedJsonString(json));
    }

    private CoterieThreadResult getTopicNewThread(int coterieTopicItemId, int pageIndex,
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

    private CoterieThreadResult getTopicHotThread(int coterieTopicItemId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieTopicItemId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getTopicHotThread(new TypedJsonString(json));
    }

    private CoterieTopicResult getCoterieTopic() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieTopic(new TypedJsonString(json));
    }

    private CoterieBoardResult<CoteriePicItem> getPicGroupList(int pageIndex)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getPicGroupList(new TypedJsonString(json));
    }

    private CoterieBoardDetailResult getPicGroupDetail(int groupId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", groupId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getPicGroupDetail(new TypedJsonString(json));
    }

    private CoterieThreadResult getPicGroupNewThread(int groupId, int pageIndex, int lastThreadId)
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

    private CoterieThreadResult getPicGroupHotThread(int groupId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", groupId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getPicGroupHotThread(new TypedJsonString(json));
    }

    private CoteriePicResult getCoteriePicGroup() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoteriePicGroup(new TypedJsonString(json));
    }

    private CoterieGroupResult getCoterieGroup(int pageIndex) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieGroup(new TypedJsonString(json));
    }

    private CoterieDetailResult getCoterieDetail(int coterieId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieDetail(new TypedJsonString(json));
    }

    private CoterieThreadResult getCoterieThread(int coterieId, int pageIndex, int lastThreadId,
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

    private CoterieTopResult getCoterieTop(int coterieId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Id", coterieId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieTop(new TypedJsonString(json));
    }

    private CoterieChoiceResult getCoterieChoice() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getCoterieChoice(new TypedJsonString(json));
    }

    private ThreadDetailResult getThreadDetail(int threadId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("ThreadId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getThreadDetail(new TypedJsonString(json));
    }

    private PostThreadResult postThread(int source, int sourceId, String title, String content,
            int[] pics) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Source", source);
        jsonObject.putOpt("SourceId", sourceId);
        jsonObject.putOpt("Title", title);
        jsonObject.putOpt("Content", content);

        if (pics != null) {
            JSONArray jsonPics = new JSONArray();
            for (int pic : pics) {
                jsonPics.put(pic);
            }
            jsonObject.putOpt("Pics", jsonPics);
        }
        logger.a((Object) ("postThread json:" + jsonObject.toString()));

        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);

        return buildEncryptedBody().postThread(new TypedJsonString(json));
    }

    private ThreadReplyResult getThreadReply(int threadId, int pageIndex)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Source", 1);
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        jsonObject.putOpt("SourceId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getThreadReply(new TypedJsonString(json));
    }

    private AddReplyResult addReply(int threadId, String content)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("Source", 1);
        jsonObject.putOpt("SourceId", threadId);
        jsonObject.putOpt("Content", content);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().addReply(new TypedJsonString(json));
    }

    private BaseNullData addThreadLike(int threadId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("ThreadId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().addThreadLike(new TypedJsonString(json));
    }

    private BaseNullData delThreadLike(int threadId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("ThreadId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().delThreadLike(new TypedJsonString(json));
    }

    private BaseNullData delUserThread(int threadId) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("ThreadId", threadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().delUserThread(new TypedJsonString(json));
    }

    private MsgNumData getUnReadMessage() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getUnReadMessage(new TypedJsonString(json));
    }

    private MsgListData getUserMessage(int pageIndex, int lastMessageId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        jsonObject.putOpt("LastMessageId", lastMessageId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getUserMessage(new TypedJsonString(json));
    }

    private static void noOp() {}

    private PostListData getUserThread(int pageIndex, int lastThreadId)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        JSONObject jsonObject = buildDeviceInfo();
        jsonObject.putOpt("PageIndex", pageIndex);
        jsonObject.putOpt("PageSize", 20);
        jsonObject.putOpt("LastThreadId", lastThreadId);
        String json = SecurityHelper.encrypt(jsonObject.toString(), SecurityHelper.KEY);
        return buildEncryptedBody().getUserThread(new TypedJsonString(json));
    }
}
