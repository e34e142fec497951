/*
 * Declares both download lookups as GETs on /?m=2 with all data in the query map. They differ only
 * in the reply type.
 */
package com.brivivan.android.pc.api.download;

import com.brivivan.android.pc.storage.beans.DownloadUrl;
import com.brivivan.android.pc.storage.beans.DownloadUrlAll;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.QueryMap;

public interface DownloadService {

    @GET("/?m=2")
    DownloadUrl getDownLoadStatUrl(@QueryMap Map<String, String> params);

    @GET("/?m=2")
    DownloadUrlAll getDownLoadStatUrlAll(@QueryMap Map<String, String> params);

}
