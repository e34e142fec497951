/*
 * List adapter that shows one row per entry in GameFeedStorage's feeds, binding each row to that
 * entry's App. Its storage, activity and view action come from injection, and getView passes them
 * on to each row it creates.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.GameFeedStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.ui.market.BaseViewAction;
import com.brivivan.android.pc.ui.market.MainActivity;

import javax.inject.Inject;

public class GameFeedAdapter extends BaseAdapter {
    @Inject
    GameFeedStorage feedStorage;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    MainActivity mainActivity;
    GameFeedListViewItem currentItemView;
    @Inject
    BaseViewAction viewAction;
    @Override
    public Object getItem(int i) {
        return getAppAt(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, not per-app values, so an id follows whatever entry sits at that
        // index.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A null view means there is no row to recycle, so a new item is built and given its
        // collaborators; a recycled row was already given them when it was created.
        if (view == null) {
			currentItemView = GameFeedListViewItem_.build(mainActivity);
			currentItemView.activity = mainActivity;
			currentItemView.downloadStorage = downloadStorage;
			currentItemView.viewAction = viewAction;
        } else {
        	currentItemView = (GameFeedListViewItem) view;
        }
        App app = getAppAt(position);
		// The action button's tag holds the app's package name before the row is bound.
		currentItemView.actionButton.setTag(app.packageName);
        // bind sets app and position and the tags from the position, e.g. position 3 gives
        // "gamefeed/3" and "m/gamefeed/3".
        currentItemView.bind(app, position);
        return currentItemView;
    }

    private App getAppAt(int position) {
        return feedStorage.feeds.get(position).app;
    }

	@Override
	public int getCount() {
		// Before injection, or while the store has no list, the adapter reports zero rows instead
		// of failing.
		if (feedStorage != null && feedStorage.feeds != null) {
			return feedStorage.feeds.size();
		}
		return 0;
	}	

}
