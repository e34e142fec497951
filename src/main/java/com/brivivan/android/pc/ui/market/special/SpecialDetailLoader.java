/*
 * Background loader that fetches one page of a special's apps through SpecialDetailHttpHandler,
 * using the page offset and alias set on it beforehand.
 */
package com.brivivan.android.pc.ui.market.special;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.brivivan.android.pc.requests.SpecialDetailHttpHandler;
import com.brivivan.android.pc.storage.beans.Apps;

import javax.inject.Inject;

public class SpecialDetailLoader extends AsyncTaskLoader {

	@Inject
	SpecialDetailHttpHandler httpHandler;
	private int page = 0;
    private String alias;

	@Inject
    public SpecialDetailLoader(Context context) {
		super(context);
	}

	@Override
	public Object loadInBackground() {
        return fetchApps();
	}

	@Override
	public void deliverResult(final Object data) {
		super.deliverResult((Apps) data);
	}

	private Apps fetchApps() {
		Apps apps = null;
		try {
            // Any exception is printed and turned into a null result, which the fragment shows as
            // the empty or error state.
            apps = httpHandler.fetchDetail(alias, page);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return apps;
	}

	private void deliver(final Apps apps) {
		super.deliverResult(apps);
	}

	public final void setPage(final int page) {
		this.page = page;
	}

	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// Every start forces a new fetch; no earlier result is kept or delivered again.
		forceLoad();
	}

    public final void setAlias(String alias) {
        this.alias = alias;
    }
}
