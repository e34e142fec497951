/*
 * Shows every stored download task in one list with two sections, one for running tasks and one
 * for finished ones, and lets the user remove tasks. A read always runs in the same order:
 * loadTasks, then loadTasksInBackground reads storage into loadedGroups, then clearTasks puts
 * those groups into the adapter. Every removal path first sets clearSelection, then calls
 * clearTasksInBackground, which cancels the downloads and then deletes their records on the UI
 * thread before reloading. The row selection lives in selectedIds and actionMode. Rows update both
 * fields, and updateActionMode and SelectionCallback keep the action mode in step with them.
 */
package com.brivivan.android.pc.ui.market.task;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadManager;
import com.brivivan.android.pc.storage.beans.DownloadManagers;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;

import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

/**
 * Task manager: lists the download tasks in two pinned sections (running, finished). A long
 * press on a row starts an action mode whose "clear" removes the selected tasks; the menu's
 * "clear" removes every task. Lists are read on a background thread and applied on the UI
 * thread (the generated subclass does the thread hops).
 */
@EActivity(R.layout.activity_task_manager)
public class TaskManagerActivity extends BaseSherlockFragmentActivity {

    @App
    MyApplication app;
    @ViewById
    RelativeLayout noDataLayout;
    @ViewById
    PinnedHeaderListView listView;

    @Inject
    TaskManagerAdapter adapter;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    MyDownloadManager downloadManager;

    private ObjectGraph objectGraph;

    /** Ids (boxed Long) of the rows picked while the action mode is on. */
    public HashSet<Long> selectedIds = new HashSet<Long>();
    /** Non-null while rows are being selected. */
    public ActionMode actionMode;

    /** Groups read by the last background load; applied to the adapter on the UI thread. */
    DownloadManagers loadedGroups = new DownloadManagers();

    /** Snapshot of the selection taken on the UI thread before a clear starts. */
    private volatile HashSet<Long> clearSelection = new HashSet<Long>();

    /**
     * One item id serves both the options menu and the selection action mode. The two menus are
     * handled by different callbacks, so the shared id never makes them clash.
     */
    private static final int MENU_CLEAR = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's graph extends the application graph with a TaskManagerModule bound to
        // this activity. Injection must finish here because onResume's loadTasks already uses
        // adapter and downloadStorage.
        objectGraph = app.getObjectGraph().plus(new TaskManagerModule(this));
        objectGraph.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered only between onResume and onPause. A delete event posted while
        // the screen is paused is therefore not handled here.
        EventBusProvider.getBus().register(deleteHandler);
        loadTasks();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusProvider.getBus().unregister(deleteHandler);
    }

    /**
     * A row's "delete" only posts a DownloadDeleteEvent after the user confirmed it; this screen
     * then cancels and forgets that task. The bus finds handlers on the registered object's own
     * class only, so the subscriber is this small object rather than the generated subclass.
     */
    final Object deleteHandler = new DeleteHandler();

    private final class DeleteHandler {
        @Subscribe
        public void onDownloadDeleteEvent(DownloadDeleteEvent event) {
            DownloadInfo info = event.getDownloadInfo();
            // The null check matters because an empty clearSelection means "clear every task" to
            // clearTasksInBackground.
            if (info != null) {
                HashSet<Long> one = new HashSet<Long>();
                one.add(info.id);
                // A one-element set replaces any earlier snapshot, so only the task of this event
                // is cancelled and removed.
                clearSelection = one;
                clearTasksInBackground();
            }
        }
    }

    /** Starts a reload of the task list. */
    @UiThread
    public void loadTasks() {
        // listView is null until the views are bound, and the adapter is attached only once. Later
        // calls just start another background read.
        if (listView != null && listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
        loadTasksInBackground();
    }

    /** Called by rows after a task changed state: reloads the list. */
    @UiThread
    public void refreshTasks() {
        loadTasks();
    }

    /** Applies the groups read in the background to the list. */
    @UiThread
    public void clearTasks() {
        // allItems and expandedItems are emptied along with the swap, so nothing built from the
        // previous groups survives into the new list.
        adapter.downloadGroups = loadedGroups;
        adapter.allItems.clear();
        adapter.expandedItems.clear();
        adapter.notifyDataSetChanged();
        // The list counts as empty only when addGroup left out both groups, which happens when
        // there are no running and no finished downloads.
        boolean empty = loadedGroups.downloadManagers.isEmpty();
        if (noDataLayout != null) {
            noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @UiThread
    public void showTaskMessage(String tips) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }

    /** Reads running and finished downloads into two named groups; empty groups are left out. */
    @Background
    public void loadTasksInBackground() {
        // Groups are built in a fresh object and published by a single assignment. Code reading
        // loadedGroups therefore sees either the previous set of groups or the new one, never a
        // half-built list.
        DownloadManagers groups = new DownloadManagers();
        addGroup(groups, getString(R.string.task_manager_running), downloadStorage.getActiveDownloads());
        addGroup(groups, getString(R.string.task_manager_finished), downloadStorage.getFinishedDownloads());
        loadedGroups = groups;
        clearTasks();
    }

    private static void addGroup(DownloadManagers groups, String name, ArrayList<DownloadInfo> infos) {
        // A null or empty list adds no section. For example, with 0 running and 3 finished
        // downloads, the screen shows only the finished section with its 3 rows.
        if (infos != null && infos.size() > 0) {
            DownloadManager group = new DownloadManager();
            group.name = name;
            group.downloadInfos = infos;
            groups.downloadManagers.add(group);
        }
    }

    /**
     * Cancels and forgets the selected tasks, or every task when nothing is selected, then
     * reloads the list.
     */
    @Background
    public void clearTasksInBackground() {
        ArrayList<Long> ids = new ArrayList<Long>();
        // The volatile field is read once into a local, so a new snapshot set by a later clear
        // can't change the set this run works on.
        HashSet<Long> selection = clearSelection;
        // With no selection, the ids come from the last loaded groups and not from storage. For
        // example, 2 running and 3 finished tasks give 5 ids.
        if (selection.isEmpty()) {
            for (DownloadManager group : loadedGroups.downloadManagers) {
                for (DownloadInfo info : group.downloadInfos) {
                    ids.add(info.id);
                }
            }
        } else {
            ids.addAll(selection);
        }
        // All downloads are cancelled here on the background thread, before any of their records
        // are removed.
        for (Long id : ids) {
            downloadManager.cancelDownload(id);
        }
        // The stored records go on the UI thread, after their downloads: the completion broadcast
        // and the screens' progress updates store a record there, so none lands after this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Long id : ids) {
                    downloadStorage.removeById(id);
                }
                // The toast reports how many ids were handled, for example 5 after clearing
                // everything in the example above.
                showTaskMessage(getString(R.string.task_manager_cleared, ids.size()));
                // The reload starts only after all records are removed, so the new list no longer
                // shows them.
                loadTasksInBackground();
            }
        });
    }

    /** Starts, retitles or ends the selection action mode after the selection changed. */
    public void updateActionMode() {
        // An empty selection ends the mode, and onDestroyActionMode then sets actionMode back to
        // null.
        if (selectedIds.isEmpty()) {
            if (actionMode != null) {
                actionMode.finish();
            }
            return;
        }
        if (actionMode == null) {
            actionMode = startActionMode(new SelectionCallback());
            // setItemsChecked is called with false when the mode starts and with true when it ends
            // in onDestroyActionMode.
            adapter.setItemsChecked(false);
        }
        // This guards against startActionMode having returned null, in which case no title is set.
        if (actionMode != null) {
            // The title is the number of selected rows, for example "3" after three rows are
            // picked.
            actionMode.setTitle(String.valueOf(selectedIds.size()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CLEAR, Menu.NONE, R.string.task_manager_clear)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CLEAR) {
            // The empty set makes clearTasksInBackground take every listed task.
            clearSelection = new HashSet<Long>();
            clearTasksInBackground();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class SelectionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            menu.add(Menu.NONE, MENU_CLEAR, Menu.NONE, R.string.task_manager_clear)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the action mode that its menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == MENU_CLEAR) {
                // The selection must be copied before mode.finish(), because onDestroyActionMode
                // empties selectedIds. Without the copy, the background clear could see an empty
                // set and remove every task.
                clearSelection = new HashSet<Long>(selectedIds);
                clearTasksInBackground();
                mode.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Ending the mode resets the selection state and reloads the list, whether the mode
            // ended after a clear or was dismissed.
            actionMode = null;
            selectedIds.clear();
            adapter.setItemsChecked(true);
            loadTasks();
        }
    }
}
