/*
 * Lets a logged-in user compose and submit a thread with an optional title, body text and up to
 * nine photos. onCreate injects dependencies and registers on the bus, and once the views are
 * bound the text watchers, focus handlers and the nine photo slots are set up. Submitting
 * validates input and then either posts directly on a background thread or starts TuiService to
 * upload the chosen files. In the upload case, the UploadPictureEvent from the bus triggers the
 * post with the returned picture ids. selectedPaths holds the shared photo state, and
 * setActionEnabled redraws the strip, badge and counter from it.
 */
package com.brivivan.android.pc.ui.market.postthread;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.readystatesoftware.viewbadger.BadgeView;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.SoftKeyboardStateHelper;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.otto.UploadPictureEvent;
import com.brivivan.android.pc.pref.CoteriePrefs_;
import com.brivivan.android.pc.services.TuiService;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.PostThreadResult;
import com.brivivan.android.pc.ui.base.BaseActionButtonActivity;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;
import com.brivivan.android.pc.ui.market.gallery.PhotoGalleryActivity_;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.ObjectGraph;

import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.activity_post)
public class PostThreadActivity extends BaseActionButtonActivity implements SoftKeyboardStateHelper.SoftKeyboardStateListener {
    Logger logger = Logger.getLogger(PostThreadActivity.class.getSimpleName());

    @ViewById
    RelativeLayout hintLayout;
    @ViewById
    TextView counterText;
    @ViewById
    TextView hintText;
    @ViewById
    EditText titleEdit;
    @ViewById
    EditText contentEdit;
    @ViewById
    HorizontalScrollView photoScroll;
    @ViewById
    LinearLayout photoContainer;
    @ViewById
    ImageView addPhotoButton;
    @ViewById
    RelativeLayout rootLayout;
    @Extra
    int threadType;
    @Extra
    int targetId;

    @Pref
    CoteriePrefs_ prefs;

    @Inject
    UserStorage userStorage;
    @Inject
    StringHelper stringHelper;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    @Inject
    DisplayImageOptions displayOptions;
    @Inject
    GameApi gameApi;

    @Inject
    @Named("any")
    Bus bus;

    private ObjectGraph objectGraph;
    private LoadingDialog loadingDialog;

    /**
     * Nine fixed slots filled from photoContainer's first nine children; slot i shows
     * selectedPaths entry i when one exists.
     */
    private PhotoItemView_[] photoItemViews = new PhotoItemView_[9];
    /**
     * File paths of the chosen photos in display order; slot positions and removal indices both
     * refer to this order.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();

    private static final int REQUEST_PICK_PHOTO = 101;
    /**
     * Tracks keyboard state from the keyboard helper's callbacks; starts true because the keyboard
     * is opened shortly after the views appear.
     */
    private boolean keyboardShown = true;
    /**
     * Set by an edit-area click and cleared once the photo count hint is shown, so the hint
     * appears at most once per click.
     */
    private boolean hintPending = true;
    @ViewById
    RelativeLayout badgeAnchor;
    @ViewById
    ImageView emptyIcon;
    BadgeView badgeView;

    MyTextWatcher titleWatcher;
    MyTextWatcher contentWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.pc_topic_detail_reply));
        setActionText(getString(R.string.common_submit));

        // The graph extended with this activity's module must inject before bus registration, so
        // that bus and the other fields are already set.
        objectGraph = ((MyApplication) getApplication()).getObjectGraph().plus(new PostThreadActivityModule(this));
        objectGraph.inject(this);
        // Registration lets UploadPictureEvent reach onUploadPictureEvent; onDestroy undoes it.
        bus.register(this);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getString(R.string.common_waiting));
    }

    @AfterViews
    final void getActionText() {
        // Registers this activity as the helper's listener for keyboard show and hide on
        // rootLayout.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rootLayout);
        softKeyboardStateHelper.addListener(this);
        showKeyboard();

        // Both watchers share hintText, but each takes its own length limit from preferences.
        titleWatcher = new MyTextWatcher(titleEdit, prefs.titleLimit().get(), hintText);
        contentWatcher = new MyTextWatcher(contentEdit, prefs.contentLimit().get(), hintText);

        titleEdit.addTextChangedListener(titleWatcher);

        // Only threadType 1 shows a title. When the title is hidden, validation skips it, because
        // the title checks test its visibility.
        if (threadType == 1) {
            titleEdit.setVisibility(View.VISIBLE);
        } else {
            titleEdit.setVisibility(View.GONE);
        }

        contentEdit.addTextChangedListener(contentWatcher);

        titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus refreshes that field's hint and hides the photo hint panel.
                if (hasFocus) {
                    titleWatcher.refreshHint();
                    hintLayout.setVisibility(View.GONE);
                }
            }
        });

        contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    contentWatcher.refreshHint();
                    hintLayout.setVisibility(View.GONE);
                }

            }
        });


        // The cast relies on photoContainer's first nine children being PhotoItemView_ instances.
        // Each slot gets the shared loader and options plus a back reference used for removal.
        for (int i = 0; i < 9; i++) {
            photoItemViews[i] = (PhotoItemView_) photoContainer.getChildAt(i);
            photoItemViews[i].imageLoader = imageLoader;
            photoItemViews[i].listener = imageLoadingListener;
            photoItemViews[i].displayOptions = displayOptions;
            photoItemViews[i].activity = this;
        }
    }

    /**
     * Runs on the UI thread 500 ms after being called, not immediately.
     */
    @UiThread(delay = 500)
    void showKeyboard() {
        toggleSoftInput(titleEdit, true);
    }

    /**
     * If the reflective call throws for any reason, including the method being absent, the code
     * falls back to showSoftInput for the given view. Hiding uses that view's window token.
     */
    private void toggleSoftInput(View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (show) {
                // showSoftInputUnchecked is hidden, so it is called by reflection
                try {
                    Method method = imm.getClass().getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
                    method.setAccessible(true);
                    method.invoke(imm, 0, null);
                } catch (Exception e) {
                    imm.showSoftInput(view, 0);
                }
            } else {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private static void forceShowInput(View view, InputMethodManager imm) {
        try {
            Method method;
            method = imm.getClass().getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
            method.setAccessible(true);
            method.invoke(imm, 0, null);
        } catch (Exception e) {
            // fallback
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    public final void onActionClicked() {
        if (!userStorage.isLoggedIn()) {
            showToast(getResources().getString(R.string.login_reminder));
            // Opens login for result with request code 1 and abandons this submit.
            LoginActivity_.intentBuilder(this).startForResult(1);
            return;
        }

        if (titleEdit.getVisibility() == View.VISIBLE) {
            if (StringHelper.getLength(titleEdit.getText().toString()) >= prefs.titleMinLength().get()) {
                // ok
            } else {
                showToast(String.format(getString(R.string.topic_title_length_reminder), prefs.titleMinLength().get()));
                return;
            }
        }

        if (StringHelper.getLength(contentEdit.getText().toString()) >= prefs.contentMinLength().get()) {
            // ok
        } else {
            showToast(String.format(getString(R.string.topic_content_length_reminder), prefs.contentMinLength().get()));
            return;
        }


        if (threadType == 3 && selectedPaths.isEmpty()) {
            showToast(getString(R.string.topic_img_hit));
            return;
        }

        // The dialog stays up through the upload until handleResult dismisses it.
        if (!loadingDialog.isShowing()) loadingDialog.show();

        // With photos, posting waits for TuiService to upload them and publish UploadPictureEvent;
        // without photos it posts at once with null ids.
        if (!selectedPaths.isEmpty()) {
            Intent uploadIntent = new Intent(this, TuiService.class);
            uploadIntent.setAction("com.garlator.tui.action.upload_picture");
            uploadIntent.putStringArrayListExtra("paths", selectedPaths);
            startService(uploadIntent);
        } else {
            postThread(null);
        }

    }

    private void validateAndSubmit() {
        if (titleEdit.getVisibility() == View.VISIBLE) {
            if (StringHelper.getLength(titleEdit.getText().toString()) >= prefs.titleMinLength().get()) {
                // ok
            } else {
                showToast(String.format(getString(R.string.topic_title_length_reminder), prefs.titleMinLength().get()));
                return;
            }
        }

        if (StringHelper.getLength(contentEdit.getText().toString()) >= prefs.contentMinLength().get()) {
            // ok
        } else {
            showToast(String.format(getString(R.string.topic_content_length_reminder), prefs.contentMinLength().get()));
            return;
        }


        if (threadType == 3 && selectedPaths.isEmpty()) {
            showToast(getString(R.string.topic_img_hit));
            return;
        }

        if (!loadingDialog.isShowing()) loadingDialog.show();

        if (!selectedPaths.isEmpty()) {
            Intent uploadIntent = new Intent(this, TuiService.class);
            uploadIntent.setAction("com.garlator.tui.action.upload_picture");
            uploadIntent.putStringArrayListExtra("paths", selectedPaths);
            startService(uploadIntent);
        } else {
            postThread(null);
        }

    }

    private boolean isInputValid() {
        boolean valid = false;
        if (titleEdit.getVisibility() == View.VISIBLE) {
            if (StringHelper.getLength(titleEdit.getText().toString()) >= prefs.titleMinLength().get()) {
                // ok
            } else {
                showToast(String.format(getString(R.string.topic_title_length_reminder), prefs.titleMinLength().get()));
                return valid;
            }
        }

        if (StringHelper.getLength(contentEdit.getText().toString()) >= prefs.contentMinLength().get()) {
            // ok
        } else {
            showToast(String.format(getString(R.string.topic_content_length_reminder), prefs.contentMinLength().get()));
            return valid;
        }
        valid = true;
        return valid;
    }

    @Subscribe
    public void onUploadPictureEvent(UploadPictureEvent event) {
        postThread(event.getPictures());
    }

    @Background
    void postThread(int[] imageIds) {
        PostThreadResult result = null;
        try {
            result = gameApi.postThread(threadType, targetId, titleEdit.getText().toString(), contentEdit.getText().toString(), imageIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleResult(result);
    }

    /**
     * Cases are checked in order. A null result gives the failure toast. Codes of 20000 and above
     * show the server message. 13002 shows the deleted hint and closes the screen. 0 shows success
     * and closes with RESULT_OK after a delay. Any other code only dismisses the dialog.
     */
    private void handleResult(PostThreadResult result) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        if (result == null) {
            showToast(getString(R.string.topic_post_failure));
        } else if (result.Code >= 20000) {
            showToast(result.Message);
        } else if (result.Code == 13002) {
            showToast(getString(R.string.pc_topic_hit_deleted));
            finish();
        } else if (result.Code == 0) {

            showToast(getString(R.string.topic_post_success));
            finishWithResult();
        }
    }

    @UiThread(delay = 500)
    void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @UiThread
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Click
    final void onEditClick() {
        hintPending = true;
        if (keyboardShown) {
            toggleSoftInput(titleEdit, false);
            toggleSoftInput(contentEdit, false);
        } else {
            showCountHint();
        }
    }

    @Click
    final void onPhotoAreaClick() {
        openPhotoGallery();
    }

    @Click
    final void onPhotoButtonClick() {
        openPhotoGallery();
    }

    /**
     * Passes the current selection so the gallery starts from it; the result comes back under
     * REQUEST_PICK_PHOTO.
     */
    private void openPhotoGallery() {
        PhotoGalleryActivity_.intent(this).putSelectImages(selectedPaths).startForResult(REQUEST_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery's list replaces the selection wholesale rather than being appended, and true
        // makes a partly filled strip scroll to the add button.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            selectedPaths.clear();
            selectedPaths.addAll(paths);
            setActionEnabled(true);
        }
    }

    /**
     * Redraws everything derived from selectedPaths: empty icon versus strip, badge, slot
     * visibility and binding, add button and counter text. The flag only decides whether a partly
     * filled strip scrolls to the add button.
     */
    private void setActionEnabled(boolean enabled) {
        hintLayout.setVisibility(View.VISIBLE);
        int maxSelect = prefs.maxPhotoCount().get();
        if (selectedPaths.isEmpty()) {
            photoScroll.setVisibility(View.GONE);
            emptyIcon.setVisibility(View.VISIBLE);
        } else {
            photoScroll.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.GONE);
        }
        int count = selectedPaths.size();
        if (badgeView == null) {
            initBadge();
        }

        if (count > 0) {
            badgeView.setText(String.valueOf(count));
            badgeView.show();
        } else {
            badgeView.hide();
        }
        // Slots past the list size are hidden, and every call rebinds the visible slots so their
        // positions match list indices after a removal. Example: 3 paths with maxPhotoCount 9
        // shows slots 0 to 2, hides 3 to 8, and the counter is formatted with 3 and 6.
        for (int i = 0; i < 9; i++) {
            if (i < selectedPaths.size()) {
                final String path = selectedPaths.get(i);
                String pathPrefix = "file://" + path;
                photoItemViews[i].setVisibility(View.VISIBLE);
                photoItemViews[i].bind(pathPrefix, i);
            } else {
                photoItemViews[i].setVisibility(View.GONE);
            }
        }

        if (selectedPaths.size() == 0) {
            addPhotoButton.setVisibility(View.VISIBLE);
            counterText.setText(String.format(getString(R.string.topic_pic_num_empty), maxSelect));

        } else if (selectedPaths.size() == maxSelect) {
            addPhotoButton.setVisibility(View.GONE);
            scrollToPosition(photoItemViews[8]);
            counterText.setText(String.format(getString(R.string.topic_pic_num_full), maxSelect));
        } else {
            if (enabled) {
                addPhotoButton.setVisibility(View.VISIBLE);
                scrollToPosition(addPhotoButton);
            } else {
                addPhotoButton.setVisibility(View.VISIBLE);
            }
            counterText.setText(String.format(getString(R.string.topic_pic_num), selectedPaths.size(), maxSelect - selectedPaths.size()));

        }


    }

    private void scrollToPhotoButton() {
        addPhotoButton.setVisibility(View.VISIBLE);
        scrollToPosition(addPhotoButton);
    }

    @UiThread
    void scrollToPosition(final View view) {
        photoScroll.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= 16) {
                            photoScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            photoScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        logger.debug("position:" + view.getLeft());
                        photoScroll.scrollTo(view.getLeft(), 0);
                    }
                });
    }

    /**
     * Removes by index through the int overload of remove, triggered by a slot's remove click;
     * false redraws without scrolling. Example: removing index 1 from [a, b, c] leaves [a, c] and
     * rebinds c to slot 1.
     */
    public final void setActionIcon(int i) {
        selectedPaths.remove(i);
        setActionEnabled(false);
    }

    /**
     * Created lazily on the first redraw and anchored to badgeAnchor.
     */
    private void initBadge() {
        badgeView = new BadgeView(this, badgeAnchor);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
        badgeView.setTextSize(12);
        badgeView.setText("0");
    }

    private void updateBadge(int count) {
        if (badgeView == null) {
            initBadge();
        }
        if (count > 0) {
            badgeView.setText(String.valueOf(count));
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    @Override
    public final void onKeyboardShown() {
        logger.debug("onSoftKeyboardOpened");
        keyboardShown = true;
        hintLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onKeyboardHidden() {
        logger.debug("onSoftKeyboardClosed");
        keyboardShown = false;
        showCountHint();
    }

    /**
     * Does nothing unless hintPending is set. The counter text follows the same three cases as
     * setActionEnabled, and clearing the flag keeps later keyboard hides from showing the panel
     * again.
     */
    private void showCountHint() {
        if (hintPending) {
            int maxSelect = prefs.maxPhotoCount().get();
            if (selectedPaths.size() == 0) {
                counterText.setText(String.format(getString(R.string.topic_pic_num_empty), maxSelect));
            } else if (selectedPaths.size() == maxSelect) {
                counterText.setText(String.format(getString(R.string.topic_pic_num_full), maxSelect));
            } else {
                counterText.setText(String.format(getString(R.string.topic_pic_num), selectedPaths.size(), maxSelect - selectedPaths.size()));
            }
            hintLayout.setVisibility(View.VISIBLE);
            hintPending = false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering to this finished
        // activity.
        bus.unregister(this);
    }
}
