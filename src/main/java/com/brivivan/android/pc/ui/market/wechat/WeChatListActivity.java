/*
 * Hosts the three WeChat pack tabs and the multi-select over collected packs. onCreate extends the
 * application's object graph with WeChatActivityModule, injects the three tab fragments and the
 * collect handler, and registers on the event bus until onDestroy. Collected rows edit selectedIds
 * and call onSelectionChanged, which opens, retitles or closes an action mode. The mode's two
 * items either start TuiService once per selected pack, or send the ids to the server for removal
 * and then refetch the collected tab. Import results arrive as EmojiImportResultEvent and end in a
 * toast that counts the unpacked pictures.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.astuetz.PagerSlidingTabStrip;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EmojiImportResultEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.requests.EmotionCollectHttpHandler;
import com.brivivan.android.pc.services.TuiService;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.storage.beans.EmotionCollectData;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;

import dagger.ObjectGraph;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.apache.log4j.Logger;

/**
 * The WeChat sticker screen: tabs for the new packs, the hot packs and the packs the user
 * collected. In the collected tab a long press selects packs; the action mode then imports them
 * (TuiService downloads each pack and imports it) or takes them out of the collection.
 */
@EActivity
public class WeChatListActivity extends BaseSherlockFragmentActivity {
    static final Logger logger = Logger.getLogger("WeChatListActivity");

    MyApplication application;
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;

    @Inject
    @Named("new")
    WeChatListFragment newFragment;
    @Inject
    @Named("hot")
    WeChatListFragment hotFragment;
    @Inject
    WeChatCollectFragment collectFragment;
    @Inject
    EmotionCollectHttpHandler collectHandler;

    /**
     * Child graph of the application's graph with this activity's module added. The fragments
     * inject themselves from it, so it must exist before they bind their views.
     */
    private ObjectGraph objectGraph;

    /** Ids of the collected packs selected in the collected tab. */
    public ArrayList<Integer> selectedIds = new ArrayList<Integer>();
    /** Non-null while packs are being selected. */
    public ActionMode actionMode;

    /**
     * Returns null until onCreate has run; WeChatCollectFragment.afterViews depends on it being
     * set by then.
     */
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The graph is built and this activity injected before anything reads the fragment fields
        // that initViewPager uses.
        objectGraph = application.getObjectGraph().plus(new WeChatActivityModule(this));
        objectGraph.inject(this);
        // Registered here and unregistered in onDestroy, so import events reach only a live
        // activity.
        EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusProvider.getBus().unregister(this);
        super.onDestroy();
    }

    /** Puts the three tabs into the pager once the views are bound. */
    void initViewPager() {
        // The titles array must have at least three entries, indexed by page position.
        final String[] titles = getResources().getStringArray(R.array.ap_wechat_tabs_text);
        // The order fixes the indexes, and index 2 is the collected tab, which the page listener
        // below depends on.
        final Fragment[] pages = {newFragment, hotFragment, collectFragment};
        // A limit of 2 keeps all three pages in memory, so swiping between tabs does not tear down
        // their fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment instances every time: the ones injected in onCreate.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabStrip.setViewPager(viewPager);
        // The listener goes on the strip, which relays page changes from the pager it is bound to.
        tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A selection belongs to the collected tab only.
                if (position != 2 && actionMode != null) {
                    actionMode.finish();
                }
            }
        });
    }

    /** The other version's name for initViewPager. */
    void initViews() {
        initViewPager();
    }

    /** Called by a collected item whenever the selection changed. */
    public void onSelectionChanged() {
        // An empty selection closes the mode; onDestroyActionMode then resets actionMode to null.
        if (selectedIds.isEmpty()) {
            if (actionMode != null) {
                actionMode.finish();
            }
            return;
        }
        if (actionMode == null) {
            // startActionMode may return null, hence the second check below.
            actionMode = startActionMode(new SelectionCallback());
        }
        if (actionMode != null) {
            // The title shows the count; for example, three selected ids give the string formatted
            // with 3.
            actionMode.setTitle(getString(R.string.wechat_selected_count, selectedIds.size()));
        }
    }

    /** The collected list's (wechatcollect) name for onSelectionChanged. */
    public void updateActionMode() {
        onSelectionChanged();
    }

    /** The collected packs whose ids are selected, in the collected list's order. */
    ArrayList<Emotion> selectedEmotions() {
        // Walks the storage list rather than selectedIds, so the result follows list order and
        // drops ids of packs no longer listed. Example: list ids 9, 7, 4 with selection [4, 9]
        // give packs 9 then 4.
        ArrayList<Emotion> list = new ArrayList<Emotion>();
        for (Emotion emotion : collectFragment.emotionsStorage.emotions) {
            if (selectedIds.contains(emotion.Id)) {
                list.add(emotion);
            }
        }
        return list;
    }

    /** Hands every selected pack to TuiService, which downloads it and then imports it. */
    void importSelected() {
        ArrayList<Emotion> emotions = selectedEmotions();
        // One service start per pack, each carrying the whole Emotion as its extra.
        for (Emotion emotion : emotions) {
            Intent intent = new Intent(this, TuiService.class);
            intent.setAction(TuiService.ACTION_START_DOWNLOAD);
            intent.putExtra("emotion", emotion);
            startService(intent);
        }
        // The toast appears only when at least one pack was handed over.
        if (!emotions.isEmpty()) {
            Toast.makeText(this, getString(R.string.wechat_import_started, emotions.size()), Toast.LENGTH_SHORT).show();
        }
    }

    /** Takes the selected packs out of the user's collection. */
    void removeSelected() {
        if (selectedIds.isEmpty()) {
            return;
        }
        // Ids are joined with ';'; for example, [12, 40] becomes "12;40". The string is built
        // before the action mode clears the selection.
        fetchData(TextUtils.join(";", selectedIds));
    }

    /**
     * Removes the packs with these ids from the collection on the server; the handler splits
     * them at ';'.
     */
    @Background
    void fetchData(String refIds) {
        String message;
        try {
            // Only a non-null reply with Code 0 counts as success. Any other reply reports
            // failure, and an exception reports a network problem.
            EmotionCollectData data = collectHandler.collectEmotions(refIds, 2);
            if (data != null && data.Code == 0) {
                message = getString(R.string.wechat_detail_collect_stop_success);
            } else {
                message = getString(R.string.wechat_detail_collect_stop_failed);
            }
        } catch (Exception e) {
            logger.info("uncollect failed: " + e);
            message = getString(R.string.network_exception);
        }
        // The toast and the refetch always follow, whatever the outcome.
        postToUi(message);
    }

    /** Tells the outcome of a removal and shows the collection as the server now has it. */
    @UiThread
    void postToUi(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The refetch runs only while the collected fragment is attached, because loadPage posts
        // back to that fragment's views.
        if (collectFragment.isAdded()) {
            // A full refresh from anchor 0 rebuilds the list, so the removed packs disappear.
            collectFragment.loadPage(0, true);
        }
    }

    /** TuiService's import of a pack has ended. */
    public void onEmojiImportResultEvent(EmojiImportResultEvent event) {
        // A reported success without a path is treated as a failure.
        if (event.isSuccess() && event.getPath() != null) {
            loadWeChatEmojis(event.getPath());
        } else {
            // A missing pack gives an empty title in the message.
            String title = event.getEmotion() == null ? "" : event.getEmotion().Title;
            showImportError(getString(R.string.wechat_import_failed, title));
        }
    }

    /** Counts the pictures that the import unpacked into path. */
    @Background
    void loadWeChatEmojis(String path) {
        // Counting walks a whole directory tree on disk, so it runs off the main thread.
        int count = countPictures(new File(path));
        // Zero pictures is reported as an empty import rather than a success.
        if (count > 0) {
            showImportMessage(getString(R.string.wechat_import_success, count));
        } else {
            showImportError(getString(R.string.wechat_import_empty));
        }
    }

    /**
     * Counts files in dir and all its subfolders whose names end in gif, png, jpg, jpeg or webp,
     * ignoring case. listFiles returns null for a missing path or a plain file, which counts as 0.
     * Example: a.GIF, b.txt and sub/c.png give 2.
     */
    static int countPictures(File dir) {
        int count = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    count += countPictures(file);
                } else {
                    String name = file.getName().toLowerCase();
                    if (name.endsWith(".gif") || name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp")) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @UiThread
    void showImportMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @UiThread
    void showImportError(String message) {
        // Errors stay on screen for the long duration.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private class SelectionCallback implements ActionMode.Callback {
        static final int ITEM_IMPORT = 1;
        static final int ITEM_REMOVE = 2;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            menu.add(0, ITEM_IMPORT, 0, R.string.wechat_action_import);
            menu.add(0, ITEM_REMOVE, 1, R.string.wechat_action_remove);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu built in onCreateActionMode never changes.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == ITEM_IMPORT) {
                importSelected();
            } else if (item.getItemId() == ITEM_REMOVE) {
                removeSelected();
            } else {
                return false;
            }
            // Both actions close the mode, which clears the selection in onDestroyActionMode.
            // importSelected and removeSelected therefore read the selection before this point.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing here covers every way the mode ends, including back, an empty selection and
            // a tab change.
            actionMode = null;
            selectedIds.clear();
            // Redraws the rows so none still looks selected; the adapter is null if the collected
            // tab's views were never built.
            if (collectFragment.adapter != null) {
                collectFragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
