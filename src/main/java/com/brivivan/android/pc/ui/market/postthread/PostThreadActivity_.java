/*
 * Adds view binding, extra reading, preference setup and thread dispatch around
 * PostThreadActivity. onCreate installs this activity's view notifier, builds prefs, registers as
 * a listener and reads the intent extras before the parent's onCreate runs. setContentView then
 * fires onViewChanged, which binds the layout's views to the parent's fields, wires three click
 * handlers and finally calls getActionText. The overridden UI methods are re-posted to the main
 * looper, two of them after a 500 ms delay, and postThread is moved onto a background executor.
 */
package com.brivivan.android.pc.ui.market.postthread;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.UploadPictureEvent;
import com.brivivan.android.pc.pref.CoteriePrefs_;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostThreadActivity_ extends PostThreadActivity
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return PostThreadActivity_.this.findViewById(id);
        }
    };

    /**
     * Same strings the intent builder uses in setSource and setSourceId, so extras written there
     * are read back here.
     */
    public static final String EXTRA_SOURCE = "extraSource";
    public static final String EXTRA_SOURCE_ID = "extraSourceId";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * calls, e.g. showToast from the postThread background task.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Route view-changed callbacks to this activity's notifier while it is being created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // Extras are read here, before super.onCreate, so threadType and targetId are already set
        // when the parent's onCreate runs.
        initialize();
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was active before, so later view bindings elsewhere are not
        // routed to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which fires onViewChanged once the layout is inflated.
        setContentView(R.layout.activity_post);
    }

    private void initialize() {
        // Built before super.onCreate, so the parent can use prefs during its own onCreate.
        this.prefs = new CoteriePrefs_(this);
        // Registers with the notifier current at this moment, which is viewChangedNotifier only
        // because onCreate swapped it in first; running initialize before that swap would register
        // with the previous notifier and onViewChanged would never run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after inflating, so the fields are bound to the
        // views of the newest content.
        this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(viewFinder_);
    }

    /**
     * Typical use is intentBuilder(context).setSource(type).setSourceId(id).startForResult(code).
     */
    public static PostThreadActivity_$IntentBuilder_ intentBuilder(
            Context context) {
        return new PostThreadActivity_$IntentBuilder_(context);
    }

    private static PostThreadActivity_$IntentBuilder_ intentBuilderFromFragment(
            Fragment fragment) {
        return new PostThreadActivity_$IntentBuilder_(fragment);
    }

    public static PostThreadActivity_$IntentBuilder_ intentBuilderFromSupportFragment(
            android.support.v4.app.Fragment fragment) {
        return new PostThreadActivity_$IntentBuilder_(fragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 have no onBackPressed dispatch of their own
        if ((android.os.Build.VERSION.SDK_INT < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout yields null here; the click hookups skip null views.
        this.hintLayout = ((RelativeLayout) hasViews.findViewById(R.id.hintLayout));
        this.counterText = ((TextView) hasViews.findViewById(R.id.counterText));
        this.hintText = ((TextView) hasViews.findViewById(R.id.hintText));
        this.titleEdit = ((EditText) hasViews.findViewById(R.id.titleEdit));
        this.contentEdit = ((EditText) hasViews.findViewById(R.id.contentEdit));
        this.photoScroll = ((HorizontalScrollView) hasViews.findViewById(R.id.photoScroll));
        this.photoContainer = ((LinearLayout) hasViews.findViewById(R.id.photoContainer));
        this.addPhotoButton = ((ImageView) hasViews.findViewById(R.id.addPhotoButton));
        this.rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        this.badgeAnchor = ((RelativeLayout) hasViews.findViewById(R.id.badgeAnchor));
        this.emptyIcon = ((ImageView) hasViews.findViewById(R.id.emptyIcon));
        // The content area is not kept in a field; it is looked up only to attach the edit click
        // handler.
        View editArea = hasViews.findViewById(R.id.rl_content);
        if (editArea != null) {
            editArea.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PostThreadActivity_.this.onEditClick();
                }
            });
        }
        if (this.emptyIcon != null) {
            this.emptyIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PostThreadActivity_.this.onPhotoAreaClick();
                }
            });
        }
        if (this.addPhotoButton != null) {
            this.addPhotoButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PostThreadActivity_.this.onPhotoButtonClick();
                }
            });
        }
        // getActionText is the @AfterViews method: it runs last, with every field above bound.
        getActionText();
    }

    /**
     * A key overwrites its field only when present, so an intent carrying only extraSource changes
     * threadType and leaves targetId at its current value; a null extras bundle changes neither.
     */
    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_SOURCE_ID)) {
                targetId = extras_.getInt(EXTRA_SOURCE_ID);
            }

            if (extras_.containsKey(EXTRA_SOURCE)) {
                threadType = extras_.getInt(EXTRA_SOURCE);
            }
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        // Re-reads extras so values in the newly set intent replace the earlier ones, under the
        // same present-key rule as readExtras.
        super.setIntent(intent);
        readExtras();
    }

    @Override
    @Subscribe
    public final void onUploadPictureEvent(UploadPictureEvent event) {
        super.onUploadPictureEvent(event);
    }

    @Override
    final void showKeyboard() {
        // The parent's showKeyboard runs 500 ms later on the main thread, not inline.
        handler.postDelayed(new Runnable() {
            public void run() {
                PostThreadActivity_.super.showKeyboard();
            }
        }, 500L);
    }

    @Override
    final void finishWithResult() {
        // The parent's finishWithResult runs 500 ms later on the main thread, so a caller on any
        // thread returns at once.
        handler.postDelayed(new Runnable() {
            public void run() {
                PostThreadActivity_.super.finishWithResult();
            }
        }, 500L);
    }

    @Override
    final void showToast(final String msg) {
        // Posted without delay, so a toast requested from the background postThread task is still
        // shown on the UI thread.
        handler.post(new Runnable() {
            public void run() {
                PostThreadActivity_.super.showToast(msg);
            }
        });
    }

    @Override
    final void scrollToPosition(final View child) {
        // Queued on the main thread, so the scroll runs after the current call returns instead of
        // inline.
        this.handler.post(new Runnable() {
            public void run() {
                PostThreadActivity_.super.scrollToPosition(child);
            }
        });
    }

    @Override
    final void postThread(final int[] imageIds) {
        // The parent's postThread runs on an executor thread, so the caller, usually on the UI
        // thread, does not block on it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    PostThreadActivity_.super.postThread(imageIds);
                } catch (Throwable e) {
                    // Any failure is handed to the default uncaught-exception handler with the
                    // worker thread, so it is reported like an uncaught crash instead of vanishing
                    // inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
