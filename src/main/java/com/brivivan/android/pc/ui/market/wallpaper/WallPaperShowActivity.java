/*
 * Screen that pages through a list of wallpapers passed in as intent extras and lets the user view
 * one in HD, download it, set it as wallpaper or set it as lock screen. onCreate builds a child
 * object graph and injects the helpers; the @AfterViews step then attaches the pager adapter and
 * jumps to startPosition. Slow work runs in @Background methods, which post toasts and list
 * changes back through @UiThread methods. loadMore fetches the next page of papers and merges them
 * without repeating ids, and the actions report the current paper's id, pageSize and index.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.emotion.EmotionApi;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.base.WallPaperHelper;
import com.brivivan.android.pc.storage.beans.WallPaper;
import com.brivivan.android.pc.storage.beans.WallPaperListData;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;
import com.brivivan.android.pc.utils.OkHttpUtil;

import dagger.ObjectGraph;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EActivity(R.layout.wallpaper_show_activity)
public class WallPaperShowActivity extends BaseActionBackActivity implements ViewPager.OnPageChangeListener {
    public Logger logger = Logger.getLogger("WallPaperShowActivity");
    @App
    MyApplication app;
    @Extra
    int startPosition = 0;
    /**
     * Sent both as the page size of list requests and as the CateId of stat reports.
     */
    @Extra
    int pageSize = 1;
    /**
     * Next page number to request; loadMore advances it only when a page comes back non-empty.
     */
    @Extra
    int pageNumber = 0;
    /**
     * List shared with the adapter, which reads it for its count and items; it is merged into and
     * never replaced, and it is cleared in onDestroy.
     */
    @Extra
    ArrayList<WallPaper> pageItems;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    SimpleImageLoadingListener loadingListener;
    @Inject
    EmotionApi emotionApi;
    @Inject
    OkHttpUtil httpUtil;
    @Inject
    FormatHelper formatHelper;
    @Inject
    WallPaperHelper wallPaperHelper;
    @Inject
    UmengHelper umengHelper;
    @ViewById
    ViewPager viewPager;
    public int currentPosition = 0;
    private ObjectGraph graph;

    public WallPaperShowActivity$ImageViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.title_activity_wall_paper_show));
        // injectGraph reads app, so the @App field must already be set at this point.
        injectGraph();
    }

    @AfterViews
    void setupViews() {
        if (pageItems.size() == 0) {
            finish();
        }
        // The adapter is set before restorePosition so that setCurrentItem has pages to move to.
        setupAdapter();
        restorePosition();
    }

    @Click
    void onHdClicked() {
        WallPaperShowHDActivity_.createIntent(this).setExtraWallPaper(pageItems.get(viewPager.getCurrentItem())).start();
    }

    @Click
    void onDownloadClicked() {
        showToast(getResources().getString(R.string.w_download_start));
        UmengHelper.trackWallpaperEvent(this, "\u4e0b\u8f7d");
        downloadPaper();
        // The arguments are read here on the UI thread, while the report itself is sent in the
        // background.
        reportPaper(pageItems.get(viewPager.getCurrentItem()).PaperId, pageSize, viewPager.getCurrentItem());
    }

    @Click
    void onSetWallpaperClicked() {
        showToast(getResources().getString(R.string.w_set_start));
        UmengHelper.trackWallpaperEvent(this, "\u8bbe\u7f6e\u4e3a\u58c1\u7eb8");
        setWallpaper();
        reportPaper(pageItems.get(viewPager.getCurrentItem()).PaperId, pageSize, viewPager.getCurrentItem());
    }

    @Background
    void setWallpaper() {
        wallPaperHelper.setWallpaper(this, pageItems.get(viewPager.getCurrentItem()).Url);
    }

    @Click
    void onSetLockScreenClicked() {
        showToast(getResources().getString(R.string.w_scan_start));
        UmengHelper.trackWallpaperEvent(this, "\u8bbe\u7f6e\u4e3a\u9501\u5c4f");
        // Unlike download and set-wallpaper, this helper call is made directly on the UI thread.
        wallPaperHelper.setLockScreen(pageItems.get(viewPager.getCurrentItem()).Url, this);
        reportPaper(pageItems.get(viewPager.getCurrentItem()).PaperId, pageSize, viewPager.getCurrentItem());
    }

    @Background
    void downloadPaper() {
        String newFileName = FormatHelper.getFileName(pageItems.get(viewPager.getCurrentItem()).Url);
        File newFile = new File(WallPaperHelper.getDownloadDir(this), newFileName);
        // An existing file with the same name counts as already downloaded: no request is made and
        // a different toast is shown.
        if (!newFile.exists()) {

            try {
                httpUtil.download(pageItems.get(viewPager.getCurrentItem()).Url, newFile);
                // The file is added to the gallery only after the download returns without
                // throwing; any exception leads to the failure toast instead.
                WallPaperHelper.addToGallery(this, newFile);
                showToast(getString(R.string.w_download_ok2) + WallPaperHelper.getDownloadDir(this));
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getString(R.string.w_download_ok4));
            }
        } else {
            showToast(getString(R.string.w_download_ok3));
        }
    }

    private void setupAdapter() {
        adapter = new WallPaperShowActivity$ImageViewAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
    }

    private void restorePosition() {
        currentPosition = startPosition;
        if (currentPosition < 0)
            currentPosition = 0;
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * The pager listener methods do nothing; code that needs the current page reads
     * viewPager.getCurrentItem().
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Background
    void loadMore(int pn) {
        try {
            WallPaperListData data = emotionApi.doLoadWallPaperList(pn, pageSize);
            // Example: if page 3 comes back with 0 items, pageNumber stays at 3, so the next
            // trigger asks for the same page again.
            if (data.Data.Items.size() > 0) {
                pageNumber++;
            }
            // The papers are merged on the UI thread, where the pager reads pageItems, right before
            // it is told of the change.
            notifyDataChanged(data.Data.Items);
        } catch (Exception e) {
            // A failed request is only logged, and the list and pageNumber stay as they were.
            e.printStackTrace();
        }
    }


    // adds only the papers whose id is not in the list yet
    private void mergePapers(ArrayList<WallPaper> items) {
        for (WallPaper item : items) {
            boolean canAdd = true;
            for (WallPaper existing : pageItems) {
                // Ids are compared as ints. Example: ids {1, 2} in the list and {2, 3, 3} incoming
                // add a single 3, because the first 3 is already in pageItems when the second one
                // is checked.
                if (item.PaperId == existing.PaperId) {
                    canAdd = false;
                    break;
                }
            }
            if (canAdd)
                pageItems.add(item);
        }
    }

    @Background
    void reportPaper(int PaperId, int CateId, int rank) {
        try {
            emotionApi.doSendWallPaperStat(PaperId, CateId, rank);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private ObjectGraph getGraph() {
        return graph;
    }

    private void injectGraph() {
        // The child graph puts WallPaperActivityModule, built with this activity, on top of the
        // application's graph.
        graph = app.getObjectGraph().plus(new WallPaperActivityModule(this));
        getGraph().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the list is emptied in place, so the adapter's getCount then
        // returns 0.
        pageItems.clear();
    }

    @UiThread
    public void notifyDataChanged(ArrayList<WallPaper> items) {
        mergePapers(items);
        adapter.notifyDataSetChanged();
    }

    @UiThread
    public void showToast(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
    }
}
