/*
 * Loads the signed-in user's favourites page by page and deletes the ones the user selects.
 * onCreate builds a child object graph, injects the adapter, the two HTTP handlers and the user
 * storage, shows the loading dialog and reads offset 0. Each page comes back through
 * onAppSelected, which merges rows into adapter.apps and updates pageInfo. Both refreshList and
 * showErrorText dismiss the dialog and end the list's load-more state, so every load path must end
 * in one of them. The selection lives in selectedPackages and actionMode; a delete joins the
 * packages, removes each one at the backend, clears the list and reads again from 0.
 */
package com.brivivan.android.pc.ui.market.appcollect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.requests.AppCollectDelHttpHandler;
import com.brivivan.android.pc.requests.AppCollectListHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.AppCollect;
import com.brivivan.android.pc.storage.beans.Apps;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.costum.android.widget.LoadMoreListView;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

/**
 * The signed-in user's favourite apps, kept by the market backend: pages of 20 are read as the
 * list scrolls to its end; a long press starts a selection whose "delete" removes the picked apps
 * from the favourites. Loads and deletes run on a background thread, and the generated subclass
 * posts the view updates back to the UI thread.
 */
@EActivity(R.layout.ap_appcollect_activity)
public class AppCollectActivity extends BaseSherlockFragmentActivity
        implements LoadMoreListView.OnLoadMoreListener {
    Logger logger = Logger.getLogger("AppCollectActivity");

    @org.androidannotations.annotations.App
    MyApplication application;
    @ViewById
    TextView errorTextView;
    @ViewById
    Button retryButton;
    @ViewById
    ImageView errorImageView;
    @ViewById
    RelativeLayout errorLayout;
    @ViewById
    LoadMoreListView listView;

    @Inject
    AppCollectAdapter adapter;
    @Inject
    AppCollectListHttpHandler listHandler;
    @Inject
    AppCollectDelHttpHandler deleteHandler;
    @Inject
    UserStorage userStorage;

    /**
     * Created in onCreate and again for each delete. refreshList and showErrorText dismiss it, and
     * updateProgress rewrites its message while apps are being deleted.
     */
    LoadingDialog loadingDialog;
    private ObjectGraph objectGraph;

    /** Where the next page starts (the number of apps already listed) and whether one may follow. */
    static class PageInfo {
        int page;
        boolean hasMore = true;
    }

    /**
     * clearList replaces this object rather than resetting it, so after a delete paging starts
     * again at offset 0 with hasMore true.
     */
    PageInfo pageInfo = new PageInfo();

    /** Package names of the rows picked while the action mode is on. */
    public HashSet<String> selectedPackages = new HashSet<String>();
    /** Non-null while rows are being selected. */
    public ActionMode actionMode;

    /**
     * Id of the only action-mode item; onActionItemClicked compares against it.
     */
    private static final int MENU_DELETE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child graph adds AppCollectActivityModule on top of the application graph. inject
        // must run before any @Inject field is read, including in loadPageInBackground just below.
        objectGraph = application.getObjectGraph().plus(new AppCollectActivityModule(this));
        objectGraph.inject(this);
        setTitle(R.string.app_collect_title);
        loadingDialog = new LoadingDialog(this);
        // Shown before the first read; the first outcome, whether list or error, dismisses it.
        loadingDialog.show();
        loadPageInBackground(0);
    }

    /** The list reached its end: the next page is read, unless the last one came back empty. */
    @Override
    public void onLoadMore() {
        // hasMore turns false once a page came back shorter than listHandler.pageSize, so the
        // footer is just closed instead of asking again.
        if (pageInfo.hasMore) {
            // The offset is the number of rows already listed, so with 40 rows shown the next read
            // starts at 40.
            loadPageInBackground(pageInfo.page);
        } else {
            listView.onLoadMoreComplete();
        }
    }

    /** Reads the page that starts at the given offset of the user's favourites. */
    @Background
    public void loadPageInBackground(int offset) {
        // Without a signed-in user there is no user id to ask for. The error text also dismisses
        // the dialog and ends load-more.
        if (!userStorage.isLoggedIn()) {
            showErrorText(getString(R.string.app_collect_login_first));
            return;
        }
        try {
            Apps apps = listHandler.fetchPage(offset, userStorage.userInfo.id);
            // A null page is handled as an empty page, not as an error.
            if (apps == null) {
                apps = new Apps();
            }
            onAppSelected(apps, offset);
        } catch (Exception e) {
            // Any failure of the request ends in the load-failed text. Rows already listed stay
            // visible, because showErrorText hides the list only when it is empty.
            logger.debug("favourites page failed", e);
            showErrorText(getString(R.string.app_collect_load_failed));
        }
    }

    /** Adds a page that was read at the given offset; a page read from 0 replaces the list. */
    @UiThread
    public void onAppSelected(Apps apps, int offset) {
        // Offset 0 means a fresh read, on the first load or after a delete, so earlier rows are
        // dropped before merging.
        if (offset == 0) {
            adapter.apps.clear();
        }
        // Rows whose package name is already listed are skipped, so overlapping pages add no
        // duplicates. The check scans the whole list for each new row.
        for (App app : apps.apps) {
            boolean listed = false;
            for (App old : adapter.apps) {
                if (TextUtils.equals(old.packageName, app.packageName)) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                adapter.apps.add(app);
            }
        }
        // The next offset is the number of distinct rows held, not offset plus page size. With
        // pageSize 20, a second page of 20 that repeats 2 listed packages moves the offset from 20
        // to 38.
        pageInfo.page = adapter.apps.size();
        // A short page marks the end. With pageSize 20, a page of 12 sets hasMore false; a page of
        // 20 keeps it true even if the next page turns out empty.
        pageInfo.hasMore = apps.apps.size() >= listHandler.pageSize;
        refreshList();
    }

    /** Shows the list as it stands, or the empty message when it holds nothing. */
    @UiThread
    public void refreshList() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Closes the footer spinner whether the read came from onCreate, onLoadMore or a reload
        // after a delete.
        listView.onLoadMoreComplete();
        adapter.notifyDataSetChanged();
        // The empty message goes through showErrorText, which also hides the list because no rows
        // are held.
        if (adapter.apps.isEmpty()) {
            showErrorText(getString(R.string.app_collect_empty));
        } else {
            errorLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @UiThread
    public void clearList() {
        adapter.apps.clear();
        pageInfo = new PageInfo();
        adapter.notifyDataSetChanged();
    }

    @UiThread
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Tells how many of the picked apps have been removed so far. */
    @UiThread
    public void updateProgress(int progress) {
        if (loadingDialog != null) {
            // The string is formatted with the count, so after the third successful removal it
            // shows 3. Nothing happens if no dialog was ever made.
            loadingDialog.setMessage(getString(R.string.app_collect_deleting, progress));
        }
    }

    @UiThread
    public void showErrorText(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        listView.onLoadMoreComplete();
        errorTextView.setText(msg);
        errorLayout.setVisibility(View.VISIBLE);
        // When rows exist, the error is shown alongside them and the list stays visible.
        if (adapter.apps.isEmpty()) {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the given apps (package names joined by commas) from the user's favourites at the
     * backend, then reads the list again from its start.
     */
    @Background
    public void loadInBackground(String content) {
        int removed = 0;
        int failed = 0;
        // If the user is logged out or the content is empty, no request is sent; failed stays 0,
        // so the message is the deleted string with 0.
        if (userStorage.isLoggedIn() && !TextUtils.isEmpty(content)) {
            String user = String.valueOf(userStorage.userInfo.id);
            // Package names are split on commas, and empty pieces, such as one after a trailing
            // comma, are skipped.
            for (String pkg : content.split(",")) {
                if (TextUtils.isEmpty(pkg)) {
                    continue;
                }
                try {
                    // Each package is its own request, sent in order, and one failing does not
                    // stop the rest.
                    AppCollect result = deleteHandler.delAppCollect(pkg, user);
                    // Only a non-null result with status true counts as removed. A false status or
                    // an exception counts as failed.
                    if (result != null && result.status) {
                        removed++;
                        updateProgress(removed);
                    } else {
                        failed++;
                    }
                } catch (Exception e) {
                    logger.debug("favourite delete failed: " + pkg, e);
                    failed++;
                }
            }
        }
        // Any failure picks the delete-failed string, still formatted with the number removed: 2
        // removed out of 3 gives that string with 2.
        showMessage(getString(failed == 0 ? R.string.app_collect_deleted : R.string.app_collect_delete_failed, removed));
        // The list is emptied and paging reset before offset 0 is read again, so removed apps
        // vanish from the screen even if the reload fails.
        clearList();
        loadPageInBackground(0);
    }

    /** Starts, retitles or ends the selection action mode after the selection changed. */
    public void updateActionMode() {
        // An empty selection ends the mode. finish leads to onDestroyActionMode, which sets
        // actionMode back to null.
        if (selectedPackages.isEmpty()) {
            if (actionMode != null) {
                actionMode.finish();
            }
            return;
        }
        if (actionMode == null) {
            actionMode = startActionMode(new SelectionCallback());
        }
        if (actionMode != null) {
            // The title is the number of packages picked, for example 3.
            actionMode.setTitle(String.valueOf(selectedPackages.size()));
        }
    }

    private class SelectionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The delete entry is the menu's only item.
            menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.app_collect_delete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // false tells the action mode the menu was not changed after it was created.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == MENU_DELETE) {
                // The set is copied and joined with commas, so two packages give "a.b,c.d"; the
                // order is the HashSet's iteration order.
                String content = TextUtils.join(",", new ArrayList<String>(selectedPackages));
                // A fresh dialog shows progress during the delete; refreshList or showErrorText
                // dismisses it after the reload.
                loadingDialog = new LoadingDialog(AppCollectActivity.this);
                loadingDialog.show();
                loadInBackground(content);
                // Finishing the mode clears selectedPackages in onDestroyActionMode. content was
                // already built, so the delete is not affected.
                mode.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets the selection state so the next long press starts a new mode.
            actionMode = null;
            selectedPackages.clear();
            adapter.setAllChecked(true);
            adapter.notifyDataSetChanged();
        }
    }
}
