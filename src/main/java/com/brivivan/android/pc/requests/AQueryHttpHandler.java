/*
 * Abstract base for request handlers that return Jsonable results, plus static helpers that run
 * blocking AQuery calls and return the body as a string. The GET and POST helpers enable file
 * caching, disable memory caching and throw on any status other than 200. The two POST helpers
 * also throw on an empty body. readCache reads an earlier cached response file, and
 * isNetworkAvailable checks for an active, usable network. Subclasses supply execute and parse
 * with the shared gson instance.
 */
package com.brivivan.android.pc.requests;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.brivivan.common.Jsonable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.http.entity.StringEntity;
import org.apache.log4j.Logger;

public abstract class AQueryHttpHandler<T extends Jsonable> implements HttpRequestHandler<T> {
    private static final int TIMEOUT_MILLIS = 10000;
    public static final int ONE_DAY_MILLIS = 86400000; // 1000 * 60 * 60 * 24
    public static Logger logger = Logger.getLogger("AQueryHttpHandler");
    /**
     * One Gson per handler instance, used by subclasses to parse response text.
     */
    protected Gson gson = new Gson();

    @Override
    public abstract T execute() throws Exception;

    @Override
    public abstract T execute(boolean useCache) throws Exception;

    public static String getString(AQuery aQuery, String url, long expiry) throws Exception {
        logger.debug("HttpRequest httpGet: request" + url);
        AjaxCallback<String> cb = new AjaxCallback<String>();
        // The expiry goes straight to AQuery's file cache. Unlike the POST helpers, a null or
        // empty result is returned without an error.
        cb.url(url).type(String.class).fileCache(true).memCache(false).expire(expiry);
        AjaxCallback.getActiveCount();
        aQuery.sync(cb);
        AjaxStatus status = cb.getStatus();
        if (status.getCode() != 200) {
            throw new Exception("HttpRequest Error response code: " + status.getCode());
        }
        return cb.getResult();
    }

    public static String postForm(AQuery aQuery, String url, HashMap<String, Object> params, long expiry) throws Exception {
        logger.debug("HttpRequest httpPost:" + url);
        AjaxCallback<String> cb = new AjaxCallback<String>();
        cb.url(url).type(String.class).fileCache(true).memCache(false).params(params).expire(expiry);
        aQuery.sync(cb);
        AjaxStatus status = cb.getStatus();
        if (status.getCode() != 200) {
            throw new Exception("HttpRequest Error response code: " + status.getCode());
        }
        String str = cb.getResult();
        if (TextUtils.isEmpty(str)) {
            throw new Exception("HttpRequest Empty response." + url);
        }
        logger.debug("HttpRequest httpPost: " + str);
        return str;
    }

    public static String postEntity(AQuery aQuery, String url, String json, long expiry) {
        try {
            logger.debug("HttpRequest httpPost:" + url);
            AjaxCallback<String> cb = new AjaxCallback<String>();
            Map<String, Object> params = new HashMap<String, Object>();
            // AQuery sends the value stored under the "%entity" key as the raw request body
            // instead of as form fields. Here that value is the JSON text encoded as UTF-8.
            params.put("%entity", new StringEntity(json, "UTF-8"));
            cb.url(url).type(String.class).fileCache(true).memCache(false).params(params).expire(expiry);
            aQuery.sync(cb);
            AjaxStatus status = cb.getStatus();
            if (status.getCode() != 200) {
                throw new Exception("HttpRequest Error response code: " + status.getCode());
            }
            String str = cb.getResult();
            if (TextUtils.isEmpty(str)) {
                throw new Exception("HttpRequest Empty response." + url);
            }
            logger.debug("HttpRequest httpPost: " + str);
            return str;
        } catch (Throwable t) {
            // sneakyThrow passes any failure out unchanged, checked exceptions included, which is
            // why this method declares no exception.
            throw sneakyThrow(t);
        }
    }

    public static String readCache(AQuery aQuery, String url) throws Exception {
        File cacheFile = aQuery.getCachedFile(url);
        if (cacheFile == null || !cacheFile.exists()) {
            throw new Exception("HttpRequest Cache isn't exited for " + url);
        }
        // readFileToString without a charset decodes the file with the platform default encoding.
        String str = FileUtils.readFileToString(cacheFile);
        if (TextUtils.isEmpty(str)) {
            throw new Exception("HttpRequest Empty cache for " + url);
        }
        return str;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when there is no active network or the active network is reported
        // unavailable.
        return netInfo != null && netInfo.isAvailable();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
        // sees that path end.
        throw (E) thrown;
    }
}
