/*
 * Background loader that fetches one page of apps for a query through AppsHttpHandler. Callers set
 * the query and page, and each start forces a new load.
 */
package com.brivivan.android.pc.ui.market.apps;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import com.brivivan.android.pc.requests.AppsHttpHandler;
import com.brivivan.android.pc.storage.beans.Apps;

import javax.inject.Inject;

public class AppsLoader extends AsyncTaskLoader
{

    @Inject
    AppsHttpHandler httpHandler;
    private int page = 0;
    private String query;

    @Inject
    public AppsLoader(Context context)
    {
        super(context);
    }

    private Apps loadApps()
    {
        try
        {
            if (!TextUtils.isEmpty(this.query))
            {
                Apps apps = this.httpHandler.loadPage(this.query, this.page);
                // Clearing the query after success makes later loads return null until setQuery is
                // called again. A failed request keeps the query for a retry.
                this.query = null;
                return apps;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // An empty query or any exception yields null.
        return null;
    }

    public final void setPage(int page)
    {
        this.page = page;
    }

    public final void setQuery(String query)
    {
        this.query = query;
    }

    @Override
    public Object loadInBackground()
    {
        return loadApps();
    }

    @Override
    protected void onStartLoading()
    {
        super.onStartLoading();
        forceLoad();
    }
}
