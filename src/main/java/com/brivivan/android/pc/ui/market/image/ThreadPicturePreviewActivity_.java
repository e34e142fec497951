/*
 * Concrete subclass that wires up the annotated activity at run time. It reads the intent extras,
 * requests a title-less window, binds views by id and calls setupPreview once the content view is
 * set. showToast and savePicture are overridden to switch threads, posting to a main-looper
 * handler or to BackgroundExecutor. The helper classes call back into the base implementations
 * through the static callSuper methods. In onCreate, init_ runs before super.onCreate and
 * setContentView after it, so the extras are loaded and the window feature is requested before any
 * content exists.
 */
package com.brivivan.android.pc.ui.market.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThreadPicturePreviewActivity_
        extends ThreadPicturePreviewActivity
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return ThreadPicturePreviewActivity_.this.findViewById(id);
        }
    }


    /**
     * Extra keys; they must match the keys the intent builder writes.
     */
    public static final String EXTRA_PIC = "extraPic";
    public static final String EXTRA_PICS = "extraPics";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted toasts run on the UI thread whichever thread calls
     * showToast.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the helper classes run the superclass implementations
    static void callSuperShowToast(ThreadPicturePreviewActivity_ activity, String text) {
        activity.superShowToast(text);
    }

    static void callSuperSavePicture(ThreadPicturePreviewActivity_ activity, String picUrl) {
        activity.superSavePicture(picUrl);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier while init_ and super.onCreate run, then restores the
        // previous one, so listeners registered in that window attach to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view notifies the listeners, which binds the views and runs
        // setupPreview after super.onCreate has finished.
        setContentView(R.layout.activity_show_single_pic);
    }

    private void init_() {
        // Registers with the notifier installed in onCreate, which is viewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        // Android requires window features to be requested before any setContentView call, and
        // this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners, so whichever form is used, the views
        // are rebound and setupPreview runs again.
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public static ThreadPicturePreviewActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new ThreadPicturePreviewActivity_$IntentBuilder_(context);
    }

    private static ThreadPicturePreviewActivity_$IntentBuilder_ intentBuilder(android.app.Fragment fragment) {
        return new ThreadPicturePreviewActivity_$IntentBuilder_(fragment);
    }

    private static ThreadPicturePreviewActivity_$IntentBuilder_ intentBuilder(
            android.support.v4.app.Fragment supportFragment) {
        return new ThreadPicturePreviewActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5, the first, non-repeated press of this key calls onBackPressed
        // before the normal key handling.
        if ((android.os.Build.VERSION.SDK_INT < 5)
                && (keyCode == 4)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // A view missing from the layout comes back null; a missing save button simply gets no
        // listener.
        saveButton = ((Button) hasViews.findViewById(R.id.saveButton));
        pageCounter = ((TextView) hasViews.findViewById(R.id.pageCounter));
        viewPager = ((FixedViewPager) hasViews.findViewById(R.id.viewPager));
        if (saveButton != null) {
            saveButton.setOnClickListener(new ThreadPicturePreviewActivity_$1(this));
        }
        // setupPreview runs only after all three views have been assigned.
        setupPreview();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or with a key missing, the corresponding field keeps its previous value.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_PICS)) {
                pictures = ((List<String> ) extras_.getSerializable(EXTRA_PICS));
            }
            if (extras_.containsKey(EXTRA_PIC)) {
                selectedPicture = extras_.getString(EXTRA_PIC);
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so pictures and selectedPicture follow the replacement intent; the
        // existing pager is not rebuilt here.
        injectExtras();
    }

    @Override
    public final void showToast(final String text) {
        handler_.post(new ThreadPicturePreviewActivity_$2(this, text));
    }

    @Override
    public final void savePicture(final String picUrl) {
        // Returns immediately; the download runs on the executor's thread through
        // callSuperSavePicture.
        BackgroundExecutor.execute(new ThreadPicturePreviewActivity_$3(this, "", "", picUrl));
    }

    private void superShowToast(String text) {
        super.showToast(text);
    }

    private void superSavePicture(String picUrl) {
        super.savePicture(picUrl);
    }

}
