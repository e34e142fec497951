/*
 * Image picker screen that lists device photos from MediaStore in a grid and lets the user pick up
 * to a maximum taken from preferences, switch between folders or take a new photo, and then
 * returns the chosen file paths to the caller. initViews injects the adapters, starts the
 * all-images loader and wires grid clicks. loaderCallbacks turn each cursor into Image objects for
 * imageAdapter and, on the first non-empty load, group them by parent directory into folders for
 * folderAdapter. selectedPaths is the shared state: toggleSelection, the camera result and
 * instance-state saving read or change it, and confirmSelection or a successful capture send it
 * back under SELECT_RESULT_KEY.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CoteriePrefs_;
import com.brivivan.android.pc.ui.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_photo_gallery)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class PhotoGalleryActivity extends BaseActivity {
    Logger logger = Logger.getLogger(PhotoGalleryActivity.class.getSimpleName());
    /**
     * Loader ids accepted by onCreateLoader; any other id yields no loader.
     */
    private static final int LOADER_ALL_IMAGES = 0;
    private static final int LOADER_FOLDER_IMAGES = 1;
    /**
     * Request code that ties the camera's onActivityResult back to takePhoto.
     */
    private static final int REQUEST_CAPTURE = 100;

    /**
     * Set after the first cursor with rows has been scanned, so folder grouping happens once and
     * later reloads only replace the grid images.
     */
    boolean foldersBuilt = false;
    /**
     * Intent extra key under which the selected path list is returned to the caller.
     */
    public static final String SELECT_RESULT_KEY = "select_result";

    /**
     * Absolute file paths of the chosen images in selection order; toggleSelection and
     * onActivityResult refuse to add a path once the size has reached maxSelectCount.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Folders found on the first load, in the order their first image appeared in the
     * date-descending cursor.
     */
    ArrayList<Folder> folders = new ArrayList<Folder>();

    @Inject
    ImageAdapter imageAdapter;
    @Inject
    FolderAdapter folderAdapter;
    @Pref
    CoteriePrefs_ prefs;

    @ViewById
    TextView titleView;
    @ViewById
    RelativeLayout anchorView;
    @ViewById
    Button confirmButton;
    @ViewById
    GridView imageGrid;
    @Extra
    ArrayList<String> initialSelection;

    /**
     * Created on the first toggleFolderPopup call and reused afterwards.
     */
    ListPopupWindow folderPopup;

    @AfterViews
    final void initViews() {
        // 注入当前类
        ((MyApplication) getApplication()).getObjectGraph()
                .plus(new PhotoGalleryActivityModule()).inject(this);

        // The injection above must come first, because imageAdapter and folderAdapter are null
        // until then, and both setAdapter and loadImages use them.
        getSupportLoaderManager().initLoader(LOADER_ALL_IMAGES, null, loaderCallbacks);

        // A non-empty extra replaces the empty default list and the button shows the count against
        // the maximum; loadImages later marks these paths in the grid.
        if (initialSelection != null && initialSelection.size() > 0) {
            selectedPaths = initialSelection;
            int maxCount = prefs.maxSelectCount().get();
            confirmButton.setText(
                String.format(
                    this.getString(R.string.select_photo_count),
                    selectedPaths.size(),
                    maxCount
                )
            );
        }

        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Items come from imageAdapter, so each is an Image; toggleSelection ignores a
                // null item.
                Image image = (Image) parent.getAdapter().getItem(i);
                toggleSelection(image, view);
            }
        });
    }

    /**
     * Adds or removes the image's path, keeps the confirm button text in step, then has the
     * adapter flip the tile's look. Example with a maximum of 9: at 9 selected, tapping an
     * unselected image only shows the warning toast and returns before the adapter is touched.
     * Tapping a selected one drops the count to 8 and relabels the button, and removing the last
     * path resets the label to the plain OK text.
     */
    private void toggleSelection(Image image, View view) {
        int maxCount = prefs.maxSelectCount().get();
        if (image != null) {
            if (selectedPaths.contains(image.path)) {
                selectedPaths.remove(image.path);
                if (selectedPaths.size() != 0) {
                    confirmButton.setText(
                        String.format(
                            this.getString(R.string.select_photo_count),
                            selectedPaths.size(),
                            maxCount
                        )
                    );
                } else {
                    confirmButton.setText(this.getString(R.string.ok));
                }
            } else {
                if (maxCount == selectedPaths.size()) {
                    Toast.makeText(this, String.format(
                        this.getString(R.string.select_photo_max_count_warn),
                        maxCount
                    ), Toast.LENGTH_SHORT).show();
                    return;
                }

                selectedPaths.add(image.path);
                confirmButton.setText(
                    String.format(
                        this.getString(R.string.select_photo_count),
                        selectedPaths.size(),
                        maxCount
                    )
                );
            }
            imageAdapter.toggleSelection(image, view);
        }
    }

    /**
     * Serves both loader ids from the external MediaStore images table, newest first by
     * DATE_ADDED, and feeds every finished cursor into loadImages.
     */
    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks =
        new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
                if (id == LOADER_ALL_IMAGES) {
                    return new CursorLoader(
                        PhotoGalleryActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        projection[2] + " DESC");
                } else if (id == LOADER_FOLDER_IMAGES) {
                    // Keeps only rows whose DATA path contains the bundle's path string, e.g. path
                    // /sdcard/DCIM becomes the LIKE argument %/sdcard/DCIM%; the bundle must be
                    // non-null for this id.
                    return new CursorLoader(
                        PhotoGalleryActivity.this,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        projection[0] + " like ?",
                        new String[]{"%" + bundle.getString("path") + "%"},
                        projection[2] + " DESC");
                }
                return null;
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                loadImages(data);
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {

            }

            // Column order matters: indexes 0, 1 and 2 stand for DATA, DISPLAY_NAME and DATE_ADDED
            // both in the queries and in loadImages.
            private final String[] projection = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID};

            // Builds a fresh Image list from every row; a null or empty cursor changes nothing, so
            // the grid keeps its previous images.
            private void loadImages(Cursor cursor) {
                if (null == cursor) {
                    return;
                }
                List<Image> temp = new ArrayList<Image>();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                        long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
                        Image image = new Image(path, name, dateTime);
                        temp.add(image);

                        // Each image's parent directory becomes a Folder whose cover is the first,
                        // and so newest, image seen for it. folders.contains and indexOf use
                        // Folder.equals to decide whether that directory was already added; if it
                        // was, the image is appended to the existing folder's list.
                        if (!foldersBuilt) {
                            File file = new File(path);
                            File folderFile = file.getParentFile();
                            Folder folder = new Folder();
                            folder.name = folderFile.getName();
                            folder.path = folderFile.getAbsolutePath();
                            folder.cover = image;
                            if (!folders.contains(folder)) {
                                List<Image> images = new ArrayList<Image>();
                                images.add(image);
                                folder.images = images;
                                folders.add(folder);
                            } else {
                                Folder f = folders.get(folders.indexOf(folder));
                                f.images.add(image);
                            }
                        }
                    } while (cursor.moveToNext());

                    imageAdapter.setImages(temp);

                    // Re-applies the current selection because setImages replaced the grid
                    // contents.
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        imageAdapter.selectPaths(selectedPaths);
                    }

                    // Hands over the same folders list each time; once foldersBuilt is set no more
                    // grouping happens, so later calls pass the unchanged list.
                    folderAdapter.setFolders(folders);
                    foldersBuilt = true;
                }
            }
        };

    private String tmpFilePath;

    /**
     * Launches the camera app with EXTRA_OUTPUT pointing at a new JPEG path, kept in tmpFilePath
     * for onActivityResult. The file goes in the public Pictures directory when external storage
     * is mounted, otherwise in the app cache directory. Its name is tui_ plus a yyyyMMdd_HHmmss
     * timestamp, so two captures in the same second map to the same path. If no activity handles
     * the capture intent, a toast is shown instead.
     */
    @Click
    final void takePhoto() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(this.getPackageManager()) != null) {
            // 存放照片的文件夹
            String filePath = "";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!pictures.exists()) {
                    pictures.mkdirs();
                }
                String fileName = "tui_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                filePath = pictures.getAbsolutePath() + File.separator + fileName + ".jpg";
            } else {
                File pictures = getCacheDir();
                String fileName = "tui_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                filePath = pictures + File.separator + fileName + ".jpg";
            }
            tmpFilePath = filePath;
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tmpFilePath)));
            startActivityForResult(captureIntent, REQUEST_CAPTURE);
        } else {
            Toast.makeText(this, "没有系统相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Computes the capture path with the same storage check and naming as takePhoto and returns it
     * without storing it.
     */
    private String createTmpFilePath() {
        // 存放照片的文件夹
        String filePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!pictures.exists()) {
                pictures.mkdirs();
            }
            String fileName = "tui_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            filePath = pictures.getAbsolutePath() + File.separator + fileName + ".jpg";
        } else {
            File pictures = getCacheDir();
            String fileName = "tui_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            filePath = pictures + File.separator + fileName + ".jpg";
        }
        return filePath;
    }

    /**
     * Restores the capture path and selection written by onSaveInstanceState, so a camera result
     * still finds its file path after the activity was recreated.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        logger.debug("onRestoreInstanceState");
        tmpFilePath = savedInstanceState.getString("mTmpFilePath");
        selectedPaths = savedInstanceState.getStringArrayList("resultList");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        logger.debug("onSaveInstanceState");
        outState.putString("mTmpFilePath", tmpFilePath);
        outState.putStringArrayList("resultList", selectedPaths);
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles only the camera request. On success, if the selection is already at the maximum, a
     * warning toast is shown and the screen stays open; otherwise the captured path is appended
     * and the whole selection is returned at once. On any other result code the file at
     * tmpFilePath is deleted if it exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK) {
                if (!TextUtils.isEmpty(tmpFilePath)) {
                    int maxCount = prefs.maxSelectCount().get();
                    if (selectedPaths.size() >= maxCount) {
                        Toast.makeText(this, String.format(
                            this.getString(R.string.select_photo_max_count_warn),
                            maxCount
                        ), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedPaths.add(tmpFilePath);
                    Intent resultIntent = new Intent();
                    resultIntent.putStringArrayListExtra(SELECT_RESULT_KEY, selectedPaths);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            } else {
                logger.debug("RESULT_OK false");
                File f = new File(tmpFilePath);
                if (f.exists()) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Returns the selection with RESULT_OK; with nothing selected the tap does nothing and the
     * screen stays open.
     */
    @Click
    final void confirmSelection() {

        if (selectedPaths != null && selectedPaths.size() > 0) {
            Intent resultIntent = new Intent();
            resultIntent.putStringArrayListExtra(SELECT_RESULT_KEY, selectedPaths);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Closes without calling setResult, so the caller gets Android's default canceled result and
     * no paths.
     */
    @Click
    private void closeActivity() {
        finish();
    }

    /**
     * Shows or hides the folder list anchored to anchorView. Row 0 reloads every image through the
     * all-images loader and resets the title, while any other row shows that Folder's images from
     * memory and re-marks the selection. The chosen row is highlighted at once; the dismissal and
     * grid swap run 100 ms later through a Handler created on the main thread.
     */
    @Click
    final void toggleFolderPopup() {
        if (folderPopup == null) {
            folderPopup = new ListPopupWindow(this);
            folderPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            folderPopup.setAdapter(folderAdapter);
            folderPopup.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            folderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            folderPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            folderPopup.setAnchorView(anchorView);
            folderPopup.setModal(true);
            folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                    FolderAdapter adapter = folderAdapter;

                    if (adapter.selectedPosition != position) {
                        adapter.selectedPosition = position;
                        adapter.notifyDataSetChanged();
                    }

                    Handler uiHandler = new Handler();
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            folderPopup.dismiss();

                            if (position == 0) {
                                getSupportLoaderManager().restartLoader(LOADER_ALL_IMAGES, null, loaderCallbacks);
                                titleView.setText(getString(R.string.gallery));
                            } else {
                                Folder folder = (Folder) parent.getAdapter().getItem(position);
                                if (folder != null) {
                                    imageAdapter.setImages(folder.images);
                                    titleView.setText(folder.name);
                                    if (selectedPaths != null && selectedPaths.size() > 0) {
                                        imageAdapter.selectPaths(selectedPaths);
                                    }
                                }
                            }

                            imageGrid.smoothScrollToPosition(0);
                        }
                    }, 100);
                }
            });
        }

        if (folderPopup.isShowing()) {
            folderPopup.dismiss();
        } else {
            folderPopup.show();
            // Scrolls the list so the row before the selected one is at the top: selectedPosition
            // 3 gives setSelection(2), while row 0 stays 0.
            int index = folderAdapter.selectedPosition;
            index = index == 0 ? index : index - 1;
            folderPopup.getListView().setSelection(index);
        }
    }

    /**
     * Builds a popup with the same setup and click handling as toggleFolderPopup, but only assigns
     * it to folderPopup and does not show it.
     */
    private void createFolderPopup() {
        folderPopup = new ListPopupWindow(this);
        folderPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        folderPopup.setAdapter(folderAdapter);
        folderPopup.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        folderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        folderPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        folderPopup.setAnchorView(anchorView);
        folderPopup.setModal(true);
        folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                FolderAdapter adapter = folderAdapter;

                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }

                Handler uiHandler = new Handler();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        folderPopup.dismiss();

                        if (position == 0) {
                            getSupportLoaderManager().restartLoader(LOADER_ALL_IMAGES, null, loaderCallbacks);
                            titleView.setText(getString(R.string.gallery));
                        } else {
                            Folder folder = (Folder) parent.getAdapter().getItem(position);
                            if (folder != null) {
                                imageAdapter.setImages(folder.images);
                                titleView.setText(folder.name);
                                if (selectedPaths != null && selectedPaths.size() > 0) {
                                    imageAdapter.selectPaths(selectedPaths);
                                }
                            }
                        }

                        imageGrid.smoothScrollToPosition(0);
                    }
                }, 100);
            }
        });
    }
}
