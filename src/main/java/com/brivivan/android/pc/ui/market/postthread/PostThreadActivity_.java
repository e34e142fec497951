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

    public static final String EXTRA_SOURCE = "extraSource";
    public static final String EXTRA_SOURCE_ID = "extraSourceId";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Route view-changed callbacks to this activity's notifier while it is being created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        // Extras are read here, before super.onCreate, so sourceId and source are already set when
        // the parent's onCreate runs.
        initialize();
        super.onCreate(savedInstanceState);
        // The previous notifier is restored only after super.onCreate, so views the parent looks
        // up during creation are still reported to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers notifyViewChanged, which binds the view fields and then
        // calls afterViews.
        setContentView(2130903174);
    }

    private void initialize() {
        this.prefs = new CoteriePrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // Any id missing from the layout yields null here; the listener hookups below skip null
        // views.
        this.etContent = ((EditText) hasViews.findViewById(R.id.edit_content));
        this.tvTitle = ((TextView) hasViews.findViewById(R.id.tvTitle));
        this.ivRight = ((ImageView) hasViews.findViewById(R.id.ivRight));
        this.textTitle = ((TextView) hasViews.findViewById(R.id.text_title));
        this.layoutTitle = ((RelativeLayout) hasViews.findViewById(R.id.layout_title));
        this.etTitle = ((EditText) hasViews.findViewById(R.id.edit_title));
        this.hsvImage = ((HorizontalScrollView) hasViews.findViewById(R.id.hsv_image));
        this.rlContent = ((RelativeLayout) hasViews.findViewById(R.id.rl_content));
        this.layoutImage = ((LinearLayout) hasViews.findViewById(R.id.layout_image));
        this.ivAddImage = ((ImageView) hasViews.findViewById(R.id.iv_add_image));
        this.rlBack = ((RelativeLayout) hasViews.findViewById(R.id.rlBack));
        if (this.rlBack != null)
            this.rlBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PostThreadActivity_.this.onBackClicked();
                }
            });

        if (this.ivRight != null)
            this.ivRight.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PostThreadActivity_.this.onRightClicked();
                }
            });

        if (this.ivAddImage != null)
            this.ivAddImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PostThreadActivity_.this.onAddImageClicked();
                }
            });

        // afterViews runs last, so every field above is bound when it starts.
        afterViews();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            // Each key is checked first so a missing extra keeps the field's default instead of
            // overwriting it with 0.
            if (extras_.containsKey("extraSourceId")) {
                sourceId = extras_.getInt("extraSourceId");
            }

            if (extras_.containsKey("extraSource")) {
                source = extras_.getInt("extraSource");
            }
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent replaces the extras; keys absent from it leave the old sourceId and source
        // as they were.
        readExtras();
    }

    @Override
    @Subscribe
    public final void onUploadPictureEvent(UploadPictureEvent event) {
        super.onUploadPictureEvent(event);
    }

    @Override
    public final void delayedUpdate() {
        handler.postDelayed(new Runnable() {
            public void run() {
                // Runs on the main looper 500 ms later, so the activity may already be finishing
                // when this executes.
                PostThreadActivity_.super.delayedUpdate();
            }
        }, 500L);
    }

    @Override
    public final void updateText(final String text) {
        this.handler.post(new Runnable() {
            public void run() {
                // Posted to the main looper so callers on any thread can update views.
                PostThreadActivity_.super.updateText(text);
            }
        });
    }

    @Override
    public final void delayedRefresh() {
        this.handler.postDelayed(new Runnable() {
            public void run() {
                PostThreadActivity_.super.delayedRefresh();
            }
        }, 500L);
    }

    @Override
    public final void scrollToPosition(final View child) {
        this.handler.post(new Runnable() {
            public void run() {
                // Posted so the scroll happens after pending layout passes on the main thread.
                PostThreadActivity_.super.scrollToPosition(child);
            }
        });
    }

    @Override
    public final void runInBackground(final int[] values) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    PostThreadActivity_.super.runInBackground(values);
                } catch (Throwable e) {
                    // A failure is sent to the default handler rather than being dropped silently
                    // on the background thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
