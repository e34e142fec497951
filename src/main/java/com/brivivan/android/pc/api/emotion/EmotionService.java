/*
 * Retrofit interface whose methods all POST an encrypted TypedJsonString body to EmotionApi's
 * endpoint. The handler path together with the numeric query suffix picks the server operation.
 * Return values are produced by the converter set when EmotionApi builds the service. Because none
 * of these methods takes a callback, each call blocks the calling thread until the reply arrives.
 */
package com.brivivan.android.pc.api.emotion;

import com.brivivan.android.pc.api.TypedJsonString;
import com.brivivan.android.pc.storage.beans.BaseNullData;
import com.brivivan.android.pc.storage.beans.EmotionCollectData;
import com.brivivan.android.pc.storage.beans.EmotionDetailData;
import com.brivivan.android.pc.storage.beans.EmotionListData;
import com.brivivan.android.pc.storage.beans.PictureListData;
import com.brivivan.android.pc.storage.beans.WallPaperListData;

import retrofit.http.Body;
import retrofit.http.POST;

public interface EmotionService {
    /**
     * Suffix 50 carries both add and delete; the Action field in the body chooses between them.
     */
    @POST("/Emotion.ashx?50")
    EmotionCollectData delOrAddEmotion(@Body TypedJsonString typedJsonString);

    @POST("/Emotion.ashx?4")
    EmotionDetailData getEmotionDetail(@Body TypedJsonString typedJsonString);

    @POST("/Emotion.ashx?1")
    EmotionListData getEmotionList(@Body TypedJsonString typedJsonString);

    @POST("/Emotion.ashx?2")
    PictureListData getPictureList(@Body TypedJsonString typedJsonString);

    @POST("/Emotion.ashx?51")
    EmotionListData getUserEmotionList(@Body TypedJsonString typedJsonString);

    /**
     * The wallpaper operations use a separate handler on the same endpoint.
     */
    @POST("/WallPaper.ashx?1")
    WallPaperListData getWallPaperList(@Body TypedJsonString typedJsonString);

    /**
     * Both stat calls return the reply body as a plain String rather than a bean.
     */
    @POST("/Emotion.ashx?3")
    String sendStat(@Body TypedJsonString typedJsonString);

    @POST("/Emotion.ashx?52")
    String shareStat(@Body TypedJsonString typedJsonString);

    @POST("/WallPaper.ashx?2")
    BaseNullData wallPaperStat(@Body TypedJsonString typedJsonString);
}
