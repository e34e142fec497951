/*
 * Checks that the task manager screen groups stored downloads into two sections, and that its
 * clear action empties both the storage and the screen. The test writes one started task and one
 * completed task straight into the application's DownloadStorage, builds the activity, and then
 * polls the adapter until its section count matches what the step expects, because the groups
 * arrive through the main looper. The storage comes from the application's object graph, so the
 * test and the activity read and write the same store.
 */
package com.brivivan.android.pc.ui.market.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The task manager (the screen the download notification opens) lists the stored download tasks
 * in a running and a finished section; its "clear" removes them all.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    /**
     * Builds a DownloadInfo whose package, identity and name all equal pkg, and whose URL ends in
     * pkg plus ".apk". The test uses that same URL as the putDownload key, so each task is stored
     * under its own key.
     */
    private static DownloadInfo task(long id, String pkg, int status) {
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        info.package_name = pkg;
        info.identity = pkg;
        info.name = pkg;
        info.url = "http://127.0.0.1/apk/" + pkg + ".apk";
        info.status = status;
        return info;
    }

    /**
     * Polls for up to 750 rounds of 20 ms each (about 15 seconds), running the main looper's
     * queued work in every round, until the adapter reports the wanted number of sections. On
     * timeout it returns silently, so the assertions that follow report the failure. The final
     * idle runs any work posted after the count changed, before those assertions read the views.
     */
    private static void waitFor(TaskManagerActivity_ activity, int sections) throws InterruptedException {
        for (int i = 0; i < 750 && activity.adapter.getSectionCount() != sections; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsRunningAndFinishedTasksAndClearsThem() throws Exception {
        DownloadStorage storage = MyApplication_.getInstance().getObjectGraph().get(DownloadStorage.class);
        // One started task and one completed task, so the running section and the finished section
        // each get exactly one row.
        storage.putDownload("http://127.0.0.1/apk/org.sample.blocks.apk", task(11, "org.sample.blocks", DownloadStorage.STATUS_STARTED));
        storage.putDownload("http://127.0.0.1/apk/org.sample.torch.apk", task(12, "org.sample.torch", DownloadStorage.STATUS_COMPLETED));

        TaskManagerActivity_ activity = Robolectric.buildActivity(TaskManagerActivity_.class).setup().get();
        // Two sections, running at index 0 and finished at index 1, which is the order the
        // assertions below rely on.
        waitFor(activity, 2);
        assertEquals(2, activity.adapter.getSectionCount());
        assertEquals(activity.getString(R.string.task_manager_running), activity.loadedGroups.downloadManagers.get(0).name);
        assertEquals("org.sample.blocks", activity.loadedGroups.downloadManagers.get(0).downloadInfos.get(0).package_name);
        assertEquals(activity.getString(R.string.task_manager_finished), activity.loadedGroups.downloadManagers.get(1).name);
        assertEquals(View.GONE, activity.noDataLayout.getVisibility());

        // the menu's "clear" (item id 1)
        activity.onOptionsItemSelected(new ActionMenuItem(activity, 0, 1, 0, 0, activity.getString(R.string.task_manager_clear)));
        // After clear, the count must drop to zero. The storage is then checked directly, so the
        // test fails if only the view were emptied.
        waitFor(activity, 0);
        assertEquals(0, activity.adapter.getSectionCount());
        assertTrue(storage.getActiveDownloads().isEmpty());
        assertTrue(storage.getFinishedDownloads().isEmpty());
        assertEquals(View.VISIBLE, activity.noDataLayout.getVisibility());
    }
}
