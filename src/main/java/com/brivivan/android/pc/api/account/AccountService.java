/*
 * Declares the Retrofit 1 endpoints for account and safety-center calls, where the mode query
 * parameter in each path selects the server operation. Every method returns its decoded result
 * directly, so it blocks the calling thread. Form-encoded methods send the first map as the form
 * body and the second as extra URL query parameters, while GET methods carry everything in one
 * query map. Replies are parsed into TbUserInfo, TbGsi, TbLoginHistoryInfo or SafetyResult by
 * whatever converter the building RestAdapter supplies.
 */
package com.brivivan.android.pc.api.account;

import com.brivivan.android.pc.storage.beans.SafetyResult;
import com.brivivan.android.pc.storage.beans.TbGsi;
import com.brivivan.android.pc.storage.beans.TbLoginHistoryInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedInput;

public interface AccountService {
    @GET("/account.ashx?mode=5")
    TbUserInfo getRegisterAccount(@QueryMap Map<String, String> params);
    
    /**
     * params becomes the form-encoded POST body; queryParam is appended to the URL after the fixed
     * mode=21.
     */
    @FormUrlEncoded
    @POST("/account.ashx?mode=21")
    TbUserInfo register(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    @FormUrlEncoded
    @POST("/account.ashx?mode=22")
    TbUserInfo getQueryCode(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    @FormUrlEncoded
    @POST("/account.ashx?mode=23")
    TbUserInfo registerByMobile(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    @FormUrlEncoded
    @POST("/account.ashx?mode=31")
    TbUserInfo login(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    @FormUrlEncoded
    @POST("/account.ashx?mode=32")
    TbUserInfo loginByVerify(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    @FormUrlEncoded
    @POST("/account.ashx?mode=71")
    TbUserInfo registerByThirdPart(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    @FormUrlEncoded
    @POST("/account.ashx?mode=81")
    TbUserInfo thirdPartLogin(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    @FormUrlEncoded
    @POST("/account.ashx?mode=72")
    TbUserInfo unWrapThirdPart(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    /**
     * This GET carries all of its inputs in the query string.
     */
    @GET("/account.ashx?mode=73")
    TbUserInfo thirdPartBindInfo(@QueryMap Map<String, String> params);
    
    /**
     * This call goes to config.ashx rather than account.ashx, and its reply is parsed as TbGsi
     * instead of TbUserInfo.
     */
    @GET("/config.ashx?source=1103")
    TbGsi getGsi(@QueryMap Map<String, String> params);
    
    @FormUrlEncoded
    @POST("/account.ashx?mode=90")
    TbUserInfo updateUser(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);
    
    @GET("/account.ashx?mode=61")
    TbLoginHistoryInfo getLoginHistory(@QueryMap Map<String, String> params);
    
    @POST("/AccountIcon.ashx?mode=02")
    TbUserInfo uploadIcon(@Body TypedInput in, @QueryMap Map<String, String> params);

    @POST("/AccountIcon.ashx?mode=02")
    TbUserInfo uploadIcon(@Body TypedFile in, @QueryMap Map<String, String> params);

    /**
     * 安全中心
     */

    @FormUrlEncoded
    @POST("/safe.ashx?mode=VerifyVerCode")
    SafetyResult verifyCode(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);


    /**
     * Every safe.ashx call returns SafetyResult. The mode values are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/safe.ashx?mode=ChanngePwdThrid")
    SafetyResult changeThirdPassWord(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);


    /**
     * 安全设置
     */
    @FormUrlEncoded
    @POST("/safe.ashx?mode=AccountSafeInfo")
    SafetyResult accountSafeInfo(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);

    @FormUrlEncoded
    @POST("/safe.ashx?mode=ChanngePwd")
    SafetyResult changePassWord(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);


    /**
     * Like the other safe.ashx calls, this one takes form fields plus separate query parameters.
     */
    @FormUrlEncoded
    @POST("/safe.ashx?mode=SendVerCode")
    SafetyResult sendSafetyCode(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);


    /**
     * 绑定的手机号
     */
    @FormUrlEncoded
    @POST("/safe.ashx?mode=SafeBindInfo")
    SafetyResult safeBind(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);

    /**
     * 绑定的手机号
     */
    @FormUrlEncoded
    @POST("/safe.ashx?mode=SafeBindPhone")
    SafetyResult bindPhone(@FieldMap Map<String, String> params, @QueryMap Map<String, String> queryParam);

}
