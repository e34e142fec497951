/*
 * AsyncTaskLoader that performs one search per load. Callers set the keyword, offset and filter
 * first; on a background thread these are passed to searchHandler.search, and the returned Apps
 * becomes the load result. Each start of loading forces a fresh load rather than reusing an
 * earlier result.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import com.brivivan.android.pc.requests.SearchHttpHandler;
import com.brivivan.android.pc.storage.beans.Apps;

import javax.inject.Inject;

import org.apache.log4j.Logger;

public class SearchLoader extends AsyncTaskLoader {
    public static Logger logger = Logger.getLogger("SearchLoader");

    /**
     * Assigned by Dagger's member injection after the constructor runs; it is package-private so
     * the inject adapter can set it.
     */
    @Inject
    SearchHttpHandler searchHandler;
    private String keyword;
    private String filter;
    /**
     * Start index of the requested results, 0 for the first page.
     */
    private int offset = 0;

    public static final int PAGE_SIZE = 20;

    @Override
    public Object loadInBackground() {
        return queryApps();
    }

    @Inject
    public SearchLoader(Context context) {
        super(context);
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setFilter(String filter) {
        this.filter = filter;
    }

    private Apps queryApps() {
        try {
            // An empty or null keyword skips the request and yields null, as does any exception
            // from the request (printed, not rethrown), so receivers must handle a null result.
            if (!TextUtils.isEmpty(keyword)) {
                return searchHandler.search(keyword, offset, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Forcing a load on every start means returning to the screen repeats the query with the
        // current fields.
        forceLoad();
    }
}
