/*
 * Retrofit 1 declaration of the board endpoints. Every method posts its TypedJsonString body to
 * the same handler path, and only the query string chooses the server action, so each action name
 * must match the server's exactly. None of the methods takes a Callback, so all are synchronous:
 * each blocks the calling thread until the reply is converted into the declared result type, and a
 * network or conversion failure surfaces as a RetrofitError thrown from the call.
 */
package com.brivivan.android.pc.api.game;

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
import com.brivivan.android.pc.api.TypedJsonString;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The game/board (coterie) endpoints: every call posts the DES-encrypted JSON (key
 * SecurityHelper.KEY) to Api.ashx?<Action> on the game endpoint and gets an encrypted reply.
 */
public interface GameService {
    /**
     * Unlike a multipart upload, this action sends the same TypedJsonString body as the others, so
     * the picture has to travel inside that JSON.
     */
    @POST("/Api.ashx?Upload")
    UploadPictureResult upload(@Body TypedJsonString body);

    @POST("/Api.ashx?Init")
    CoterieInitData init(@Body TypedJsonString body);

    /**
     * Visit, the like and unlike actions, and the delete action are all typed as BaseNullData.
     */
    @POST("/Api.ashx?Visit")
    BaseNullData visit(@Body TypedJsonString body);

    /**
     * The list result is generic: topics and picture groups share CoterieBoardResult with
     * different item types. Retrofit hands the converter the method's full generic return type, so
     * the items are parsed as CoterieTopicItem here and as CoteriePicItem for picture groups.
     */
    @POST("/Api.ashx?GetTopicList")
    CoterieBoardResult<CoterieTopicItem> getTopicList(@Body TypedJsonString body);

    /**
     * Topic details and picture-group details share CoterieBoardDetailResult.
     */
    @POST("/Api.ashx?GetTopicDetail")
    CoterieBoardDetailResult getTopicDetail(@Body TypedJsonString body);

    /**
     * New and hot thread lists for topics, picture groups and the board itself all map to
     * CoterieThreadResult.
     */
    @POST("/Api.ashx?GetTopicNewThread")
    CoterieThreadResult getTopicNewThread(@Body TypedJsonString body);

    @POST("/Api.ashx?GetTopicHotThread")
    CoterieThreadResult getTopicHotThread(@Body TypedJsonString body);

    @POST("/Api.ashx?GetCoterieTopic")
    CoterieTopicResult getCoterieTopic(@Body TypedJsonString body);

    @POST("/Api.ashx?GetPicGroupList")
    CoterieBoardResult<CoteriePicItem> getPicGroupList(@Body TypedJsonString body);

    @POST("/Api.ashx?GetPicGroupDetail")
    CoterieBoardDetailResult getPicGroupDetail(@Body TypedJsonString body);

    @POST("/Api.ashx?GetPicGroupNewThread")
    CoterieThreadResult getPicGroupNewThread(@Body TypedJsonString body);

    @POST("/Api.ashx?GetPicGroupHotThread")
    CoterieThreadResult getPicGroupHotThread(@Body TypedJsonString body);

    @POST("/Api.ashx?GetCoteriePicGroup")
    CoteriePicResult getCoteriePicGroup(@Body TypedJsonString body);

    @POST("/Api.ashx?GetCoterieGroup")
    CoterieGroupResult getCoterieGroup(@Body TypedJsonString body);

    @POST("/Api.ashx?GetCoterieDetail")
    CoterieDetailResult getCoterieDetail(@Body TypedJsonString body);

    @POST("/Api.ashx?GetCoterieThread")
    CoterieThreadResult getCoterieThread(@Body TypedJsonString body);

    @POST("/Api.ashx?GetCoterieTop")
    CoterieTopResult getCoterieTop(@Body TypedJsonString body);

    @POST("/Api.ashx?GetCoterieChoice")
    CoterieChoiceResult getCoterieChoice(@Body TypedJsonString body);

    @POST("/Api.ashx?GetThreadDetail")
    ThreadDetailResult getThreadDetail(@Body TypedJsonString body);

    /**
     * Creating a thread returns PostThreadResult, while adding a reply to one returns
     * AddReplyResult.
     */
    @POST("/Api.ashx?PostThread")
    PostThreadResult postThread(@Body TypedJsonString body);

    @POST("/Api.ashx?GetThreadReply")
    ThreadReplyResult getThreadReply(@Body TypedJsonString body);

    @POST("/Api.ashx?AddReply")
    AddReplyResult addReply(@Body TypedJsonString body);

    /**
     * Adding and removing a like are separate actions with the same request and reply types.
     */
    @POST("/Api.ashx?AddThreadLike")
    BaseNullData addThreadLike(@Body TypedJsonString body);

    @POST("/Api.ashx?DelThreadLike")
    BaseNullData delThreadLike(@Body TypedJsonString body);

    @POST("/Api.ashx?DelUserThread")
    BaseNullData delUserThread(@Body TypedJsonString body);

    /**
     * Returns only the unread count as MsgNumData; GetUserMessage returns the list itself as
     * MsgListData.
     */
    @POST("/Api.ashx?GetUnReadMessage")
    MsgNumData getUnReadMessage(@Body TypedJsonString body);

    @POST("/Api.ashx?GetUserMessage")
    MsgListData getUserMessage(@Body TypedJsonString body);

    /**
     * The user's own threads come back as PostListData, not CoterieThreadResult.
     */
    @POST("/Api.ashx?GetUserThread")
    PostListData getUserThread(@Body TypedJsonString body);
}
