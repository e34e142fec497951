/*
 * Full-screen pager that previews a list of picture URLs and saves the one on screen to the public
 * Pictures directory. The URL list and the selected URL arrive as intent extras. Once the views
 * are bound, setupPreview builds a child object graph, injects the fields, attaches the pager
 * adapter and opens on the selected picture. onPageSelected keeps currentIndex and the page
 * counter in step with the pager. The save button downloads pictures.get(currentIndex) off the
 * main thread and reports the outcome with a toast.
 */
package com.brivivan.android.pc.ui.market.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.utils.OkHttpUtil;

import dagger.ObjectGraph;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_show_single_pic)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class ThreadPicturePreviewActivity extends BaseActivity implements OnPageChangeListener {

    @Inject
    ImageLoader imageLoader;

    @Inject
    @Named("image")
    DisplayImageOptions imageOptions;

    @Inject
    LayoutInflater layoutInflater;

    @Inject
    FormatHelper formatHelper;

    @Inject
    OkHttpUtil okHttpUtil;

    @Extra
    List<String> pictures;

    @Extra
    String selectedPicture;

    @ViewById
    FixedViewPager viewPager;

    @ViewById
    TextView pageCounter;

    @ViewById
    Button saveButton;

    private ObjectGraph objectGraph;
    private Logger logger = Logger.getLogger(ThreadPicturePreviewActivity.class.getSimpleName());

    private ThreadPicturePreviewActivity$ImageViewAdapter pagerAdapter;

    /**
     * Position-to-fragment cache shared with the pager adapter; it fills lazily as pages are
     * requested or shown.
     */
    HashMap<Integer, PictureItemFragment> fragments = new HashMap<Integer, PictureItemFragment>();

    /**
     * Zero-based index into pictures of the page on screen; the counter displays it plus one.
     */
    private int currentIndex = 0;

    // One inflated item view per picture
    List<View> views = new ArrayList<View>();

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @AfterViews
    final void setupPreview() {
        // The activity graph extends the application graph with PicturePreviewActivityModule.
        // Injection must happen here, before layoutInflater is used below.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new PicturePreviewActivityModule());
        objectGraph.inject(this);

        // Inflates one item view per picture with no parent, so none of them is attached to the
        // layout here.
        for (int i = 0; i < pictures.size(); i++) {
            View view = layoutInflater.inflate(R.layout.item_show_single_pic, null);
            views.add(view);
        }

        pagerAdapter = new ThreadPicturePreviewActivity$ImageViewAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // indexOf compares with equals, so the first matching URL wins. A selectedPicture not in
        // the list gives -1, which falls back to the first page. For example, pictures [a, b, c]
        // with selectedPicture b give index 1 and counter 2/3.
        currentIndex = pictures.indexOf(selectedPicture);
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        viewPager.setCurrentItem(currentIndex);

        pageCounter.setText((currentIndex + 1) + "/"
                + pictures.size());
    }

    /**
     * Same inflation loop as in setupPreview; it appends to views rather than replacing its
     * contents.
     */
    private void inflateViews() {
        for (int i = 0; i < pictures.size(); i++) {
            View view = layoutInflater.inflate(R.layout.item_show_single_pic, null);
            views.add(view);
        }
    }

    /**
     * Builds a fresh adapter over the same fragments map and makes this activity the page listener
     * again.
     */
    private void setupAdapter() {
        pagerAdapter = new ThreadPicturePreviewActivity$ImageViewAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Same selection rule as setupPreview: the index of selectedPicture, or 0 when it is absent,
     * followed by a counter refresh.
     */
    private void restoreCurrentItem() {
        currentIndex = pictures.indexOf(selectedPicture);
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        viewPager.setCurrentItem(currentIndex);
        pageCounter.setText((currentIndex + 1) + "/"
                + pictures.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the position so a later save picks the page now on screen; for example, position
        // 2 of 5 pages shows 3/5.
        this.currentIndex = position;
        pageCounter.setText((position + 1) + "/"
                + pagerAdapter.getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Click
    final void onSaveClick() {
        // Passes the URL rather than the index, so the background save is not affected by page
        // changes made after the click.
        savePicture(pictures.get(currentIndex));
    }

    /**
     * The file name comes from the URL, and an existing file of that name in the pictures
     * directory is never overwritten. Any exception from the download or the scan broadcast ends
     * in the failure toast.
     */
    @Background
    void savePicture(String picUrl) {
        String fileName = FormatHelper.getFileName(picUrl);

        File picDir = getPictureDirectory();
        File file = new File(picDir, fileName);
        if (!file.exists()) {

            try {
                okHttpUtil.download(picUrl, file);
                // Asking the media scanner to scan the new file makes it visible to gallery apps.
                notifyMediaScanner(file);
                showToast("保存成功");
            } catch (Exception e) {
                e.printStackTrace();
                showToast("保存失败");
            }

        } else {
            showToast("图片已存在");
        }
    }

    private File getPictureDirectory() {
        // A subfolder, named by a string resource, under the shared public Pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.pc_image_pictures_dir));
        // mkdirs also returns false when the directory already exists, so the result is only
        // logged and the File is returned either way.
        if (!file.mkdirs()) {
            logger.debug("Directory not created");
        }
        return file;
    }

    private void notifyMediaScanner(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @UiThread
    void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

}
