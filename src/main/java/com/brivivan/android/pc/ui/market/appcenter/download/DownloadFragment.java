/*
 * Fragment that lists downloads in two expandable groups, active and completed, and deletes,
 * pauses or resumes them. onCreate injects its services from the host activity's object graph.
 * After the views exist, it starts the download service and loads the groups on a background
 * thread; a posted task then binds the adapter and registers a bus subscriber and a content
 * observer, both released in onDestroyView. The groups list, shared with the adapter and the event
 * handler, holds the active group before the completed one. The methods that change membership
 * null a group field and drop it from the list once it is empty.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.R;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.otto.DownloadDeleteEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.storage.beans.DownloadManager;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;
import com.brivivan.android.pc.ui.market.download.MyDownloadManager;
import com.brivivan.db.DataPack;
import com.brivivan.db.DataPackDao;
import com.garlator.downloads.DownloadService;
import com.garlator.downloads.Downloads;
import com.garlator.downloads.SupportDownloadManager;

import dagger.ObjectGraph;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EFragment(R.layout.fragment_download)
public class DownloadFragment extends Fragment
{

    /**
     * Each group is null rather than empty, and code checks for null before touching its
     * downloadInfos.
     */
    DownloadManager completedGroup;
    DownloadManager activeGroup;
    /**
     * This is the list the adapter shows; loadDownloads replaces it before the adapter is created.
     */
    ArrayList<DownloadManager> groups = new ArrayList<DownloadManager>();
    /**
     * Created once per fragment so that bus register and unregister use the same object.
     */
    DownloadFragment$EventHandler eventHandler = new DownloadFragment$EventHandler(this, (byte) 0);
    public Logger logger = Logger.getLogger(getClass().getSimpleName());
    @App
    MyApplication app;
    @Inject
    MyDownloadManager downloadManager;
    @Inject
    DownloadStorage downloadStorage;
    @Inject
    FileHelper fileHelper;
    @Inject
    DataPackDao dataPackDao;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    SupportDownloadManager supportDownloadManager;
    @ViewById
    LinearLayout emptyView;
    @ViewById
    ExpandableListView expandableList;
    DownloadAdapter adapter;
    ContentObserver observer;

    private DownloadAdapter getAdapter()
    {
        return adapter;
    }

    /**
     * Builds the activity's object graph on demand, then injects this fragment's fields; the host
     * must be an AppManagerActivity or the cast throws.
     */
    private void injectDependencies()
    {
        AppManagerActivity appmanageractivity = (AppManagerActivity)getActivity();
        ObjectGraph objectgraph = appmanageractivity.getObjectGraph();
        if (objectgraph == null)
        {
            appmanageractivity.injectDependencies();
            objectgraph = appmanageractivity.getObjectGraph();
        }
        objectgraph.inject(this);
    }

    /**
     * Injection happens here, before setupViews and loadDownloads use downloadStorage and the
     * other services; the steps match injectDependencies.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        AppManagerActivity appmanageractivity = (AppManagerActivity)getActivity();
        ObjectGraph objectgraph = appmanageractivity.getObjectGraph();
        if (objectgraph == null)
        {
            appmanageractivity.injectDependencies();
            objectgraph = appmanageractivity.getObjectGraph();
        }
        objectgraph.inject(this);
    }

    /**
     * Releases what the load task registered; any exception during release is swallowed so view
     * teardown still finishes.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        try
        {
            if (observer != null)
            {
                getActivity().getContentResolver().unregisterContentObserver(observer);
            }
            if (eventHandler != null)
            {
                EventBusProvider.getBus().unregister(eventHandler);
            }
            return;
        }
        catch (Exception exception1)
        {
            return;
        }
    }

    /**
     * Hides the group arrows, blocks collapsing through DownloadFragment$1, starts
     * DownloadService, then hands loading to a background thread; on an exception the stack trace
     * is printed and the list stays unloaded.
     */
    @AfterViews
    protected final void setupViews()
    {
        try
        {
            if (expandableList != null)
            {
                expandableList.setGroupIndicator(null);
                expandableList.setOnGroupClickListener(new DownloadFragment$1(this));
            }
            getActivity().startService(new Intent(getActivity(), DownloadService.class));
            loadDownloads();
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Background
    protected void loadDownloads()
    {
        if (downloadStorage.needsSync())
        {
            syncDownloads();
        }
        ArrayList arraylist = downloadStorage.getActiveDownloads();
        DownloadManager downloadmanager;
        if (arraylist.size() > 0)
        {
            downloadmanager = new DownloadManager();
            downloadmanager.downloadInfos = arraylist;
        } else
        {
            downloadmanager = null;
        }
        activeGroup = downloadmanager;
        ArrayList arraylist1 = downloadStorage.getFinishedDownloads();
        DownloadManager downloadmanager1;
        if (arraylist1.size() > 0)
        {
            downloadmanager1 = new DownloadManager();
            downloadmanager1.downloadInfos = arraylist1;
        } else
        {
            downloadmanager1 = null;
        }
        completedGroup = downloadmanager1;
        groups = new ArrayList();
        if (activeGroup != null)
        {
            groups.add(activeGroup);
        }
        if (completedGroup != null)
        {
            groups.add(completedGroup);
        }
        try
        {
            // If the fragment was detached during the load, there is no activity to post to and
            // the view update is skipped; a throwable from posting is ignored.
            if (getActivity() != null)
            {
                getActivity().runOnUiThread(new DownloadFragment$2(this));
            }
            return;
        }
        catch (Throwable throwable)
        {
            return;
        }
    }

    /**
     * Fills an empty download store from the system download manager: the running and the
     * finished downloads it knows, each once (keyed by id).
     */
    private void syncDownloads()
    {
        ArrayList<DownloadInfo> known = new ArrayList<DownloadInfo>(downloadManager.getAllDownloads());
        known.addAll(downloadManager.getCompletedDownloads());
        for (DownloadInfo info : known)
        {
            if (downloadStorage.getById(info.id) == null)
            {
                downloadStorage.putDownload(info.url, info);
            }
        }
    }

    /**
     * Posts the same bind-and-register task that ends loadDownloads.
     */
    private void refreshUiAfterLoad()
    {
        try
        {
            if (getActivity() != null)
            {
                getActivity().runOnUiThread(new DownloadFragment$2(this));
            }
        }
        catch (Throwable throwable) { }
    }

    /**
     * Can be called from any thread, including bus callbacks, because the redraw is posted to the
     * UI thread; without an attached activity it does nothing.
     */
    protected final void refreshList()
    {
        try
        {
            if (getActivity() != null)
            {
                getActivity().runOnUiThread(new DownloadFragment$3(this));
            }
            return;
        }
        catch (Exception exception)
        {
            return;
        }
    }

    /**
     * Performs the same move as the completion event handler. The item leaves the active group,
     * which is dropped when emptied, and goes to the front of the completed group, which is
     * created at the end of groups if absent. Nothing happens without an adapter or an active
     * group.
     */
    private void moveToCompleted(DownloadInfo downloadinfo)
    {
        if (adapter != null && downloadinfo != null)
        {
            if (activeGroup != null)
            {
                activeGroup.downloadInfos.remove(downloadinfo);
                if (activeGroup.downloadInfos.size() == 0)
                {
                    groups.remove(activeGroup);
                    activeGroup = null;
                }
                if (completedGroup != null)
                {
                    completedGroup.downloadInfos.add(0, downloadinfo);
                } else
                {
                    completedGroup = new DownloadManager();
                    completedGroup.downloadInfos = new ArrayList();
                    completedGroup.downloadInfos.add(downloadinfo);
                    groups.add(completedGroup);
                }
                refreshList();
                return;
            }
        }
    }

    /**
     * Marks every active download paused; a failing pause call is ignored so the status is still
     * set and the loop carries on. The list is not redrawn here.
     */
    public final void pauseAll()
    {
        if (activeGroup != null)
        {
            Iterator iterator = activeGroup.downloadInfos.iterator();
            while (iterator.hasNext()) 
            {
                DownloadInfo downloadinfo = (DownloadInfo)iterator.next();
                try
                {
                    supportDownloadManager.pauseDownload(downloadinfo.id);
                }
                catch (Exception exception) { }
                downloadinfo.status = DownloadStorage.STATUS_PAUSED;
            }
        }
    }

    /**
     * Resumes each active download and marks it waiting, ignoring a failing resume call in the
     * same way as pauseAll.
     */
    public final void resumeAll()
    {
        if (activeGroup != null)
        {
            Iterator iterator = activeGroup.downloadInfos.iterator();
            while (iterator.hasNext()) 
            {
                DownloadInfo downloadinfo = (DownloadInfo)iterator.next();
                try
                {
                    supportDownloadManager.resumeDownload(downloadinfo.id);
                }
                catch (Exception exception) { }
                downloadinfo.status = DownloadStorage.STATUS_WAITING;
            }
        }
    }

    /**
     * Runs on the UI thread. Only an item found in the completed group moves: it is appended to
     * the active group, and a new active group goes to index 0. The list is refreshed whenever the
     * adapter exists, even if nothing moved.
     */
    @UiThread
    protected void moveToActive(DownloadInfo downloadinfo)
    {
        if (adapter != null && downloadinfo != null)
        {
            if (completedGroup != null && completedGroup.downloadInfos.contains(downloadinfo))
            {
                completedGroup.downloadInfos.remove(downloadinfo);
                if (completedGroup.downloadInfos.size() == 0)
                {
                    groups.remove(completedGroup);
                    completedGroup = null;
                }
                if (activeGroup != null)
                {
                    activeGroup.downloadInfos.add(downloadinfo);
                } else
                {
                    activeGroup = new DownloadManager();
                    activeGroup.downloadInfos = new ArrayList();
                    activeGroup.downloadInfos.add(downloadinfo);
                    groups.add(0, activeGroup);
                }
            }
            refreshList();
        }
    }

    /**
     * Asks before clearing the completed downloads; the cancel button has no listener, so it only
     * closes the dialog.
     */
    private void confirmDeleteAll()
    {
        (new AlertDialog.Builder(getActivity())).setTitle(getString(R.string.dialog_alert_title)).setMessage(getString(R.string.dl_clear_all_message)).setPositiveButton(getString(R.string.dialog_alert_ok), new DownloadFragment$4(this)).setNegativeButton(getString(R.string.dialog_alert_cancel), null).create().show();
    }

    /**
     * Removes the stored record and local files, pauses and then cancels the transfer, runs the
     * extra pack cleanup for resType 3, and announces the deletion on the bus. Every step shares
     * one try, so an exception silently skips all later steps, including the event.
     */
    private void removeDownload(DownloadInfo downloadinfo) {
			try {
				downloadStorage.removeByUrl(downloadinfo.url);
				fileHelper.deleteRecursive(downloadinfo.local_path);
				try {
					downloadManager.downloadManager.pauseDownload(downloadinfo.id);
				} catch (Exception exception) {
				}
				downloadManager.cancelDownload(downloadinfo.id);
				// data packs also leave their unpacked files behind
				if (downloadinfo.resType == 3) {
					// Looks up the data pack whose package name equals the download's identity;
					// only the first match is used.
					List list = QueryBuilder.internalCreate(dataPackDao).where(DataPackDao.Properties.PackageName.eq(downloadinfo.identity)).list();
					if (!list.isEmpty()) {
						DataPack datapack = (DataPack) list.get(0);
						// The directory under external storage is kept while the package is
						// installed, but the path held in packHash is deleted either way.
						if (!DeviceHelper.isAppInstalled(getActivity(),
								downloadinfo.identity)) {
							deleteFile((new StringBuilder()).append(
									Environment.getExternalStorageDirectory())
									.append(File.separator)
									.append(datapack.getPackUrl()).toString());
						}
						deleteFile(datapack.getPackHash());
					}
				}
				EventBusProvider.getBus().post(new DownloadDeleteEvent(downloadinfo));
			} catch (Exception exception) {
			}
	}

    /**
     * Runs on a background thread so the recursive deletion does not hold up the caller.
     */
    @Background
    void deleteFile(String path)
    {
        fileHelper.deleteRecursive(path);
    }

    /**
     * Runs on the UI thread. The item is removed from both groups since it may be in either, and
     * any group that empties is dropped. With no group left, the empty view is shown at once,
     * before the posted refresh.
     */
    @UiThread
    protected void deleteDownload(DownloadInfo downloadinfo)
    {
        if (downloadinfo != null)
        {
            removeDownload(downloadinfo);
            if (activeGroup != null)
            {
                activeGroup.downloadInfos.remove(downloadinfo);
                if (activeGroup.downloadInfos.size() == 0)
                {
                    groups.remove(activeGroup);
                    activeGroup = null;
                }
            }
            if (completedGroup != null)
            {
                completedGroup.downloadInfos.remove(downloadinfo);
                if (completedGroup.downloadInfos.size() == 0)
                {
                    groups.remove(completedGroup);
                    completedGroup = null;
                }
            }
            if (completedGroup == null && activeGroup == null)
            {
                emptyView.setVisibility(View.VISIBLE);
                expandableList.setVisibility(View.GONE);
            }
            refreshList();
        }
    }

    /**
     * Watches the whole downloads content URI, descendants included; the observer is created once
     * and reused.
     */
    private void registerObserver()
    {
        if (observer == null)
        {
            observer = new DownloadFragment$5(this, new Handler());
        }
        getActivity().getContentResolver().registerContentObserver(Downloads.Impl.CONTENT_URI, true, observer);
    }

    private void unregisterObserver()
    {
        if (observer != null)
        {
            getActivity().getContentResolver().unregisterContentObserver(observer);
        }
    }

    /**
     * Wraps the stored active downloads in a group, or returns null when there are none, matching
     * the rule the group fields keep.
     */
    private DownloadManager queryActiveGroup()
    {
        ArrayList arraylist = downloadStorage.getActiveDownloads();
        DownloadManager downloadmanager;
        if (arraylist.size() > 0)
        {
            downloadmanager = new DownloadManager();
            downloadmanager.downloadInfos = arraylist;
        } else
        {
            downloadmanager = null;
        }
        return downloadmanager;
    }

    /**
     * Works like queryActiveGroup, but for finished downloads.
     */
    private DownloadManager queryCompletedGroup()
    {
        ArrayList arraylist = downloadStorage.getFinishedDownloads();
        DownloadManager downloadmanager;
        if (arraylist.size() > 0)
        {
            downloadmanager = new DownloadManager();
            downloadmanager.downloadInfos = arraylist;
        } else
        {
            downloadmanager = null;
        }
        return downloadmanager;
    }

    public final DownloadManager getActiveGroup()
    {
        return activeGroup;
    }

    private DownloadManager getCompletedGroup()
    {
        return completedGroup;
    }

    /**
     * Runs on the UI thread; a null or empty message shows nothing.
     */
    @UiThread
    protected void showToast(String message)
    {
        if (!TextUtils.isEmpty(message))
        {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
