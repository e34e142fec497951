/*
 * Blocking HTTP helpers built on AQuery. Each method configures an AjaxCallback with a URL and
 * result type, runs it synchronously through sync and reads getResult. They block the calling
 * thread, so they belong on a background thread.
 */
package com.brivivan.android.pc.utils;

import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;

import java.io.File;

public class AQHttpUtils
{

    public AQHttpUtils()
    {
    }

    public static String fetchString(Context context, String url)
    {
        AQuery aquery = new AQuery(context);
        AjaxCallback ajaxcallback = new AjaxCallback();
        ((AjaxCallback)ajaxcallback.url(url)).type(String.class);
        aquery.sync(ajaxcallback);
        return (String)ajaxcallback.getResult();
    }

    public static void downloadFile(Context context, String url, File file)
        throws Exception
    {
        AQuery aquery = new AQuery(context);
        AjaxCallback ajaxcallback = new AjaxCallback();
        ((AjaxCallback)((AjaxCallback)ajaxcallback.url(url)).type(File.class)).targetFile(file);
        aquery.sync(ajaxcallback);
        File result = (File)ajaxcallback.getResult();
        // A download fails if no file came back, if the file is missing or if it has zero bytes.
        // All three cases raise the same exception.
        if (result == null || !result.exists() || result.length() == 0L)
        {
            throw new Exception("Download file failed.");
        }
    }
}
