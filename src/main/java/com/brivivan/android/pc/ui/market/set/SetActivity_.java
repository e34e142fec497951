/*
 * Concrete SetActivity subclass: it fills the parent's prefs and app fields, sets the layout,
 * binds the parent's view fields, attaches click and checkbox listeners to the parent's handler
 * methods, and moves two callbacks onto the main thread. onCreate installs this class's notifier
 * while super.onCreate runs and then restores the previous one. Each setContentView then notifies
 * onViewChanged, where the views are looked up and the listeners are attached.
 */
package com.brivivan.android.pc.ui.market.set;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetActivity_ extends SetActivity
    implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return SetActivity_.this.findViewById(id);
        }
    };


    /**
     * Holds the listeners registered while it is the current notifier, this activity among them,
     * and calls them after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * setRootState or showToast.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public SetActivity_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround getGraph, because registerOnViewChangedListener adds to whichever
        // notifier is current, so this activity registers with onViewChangedNotifier_ before the
        // previous notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so prefs and app are already set when the parent's onCreate
        // runs.
        getGraph();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, and the overridden setContentView
        // notifies onViewChangedNotifier_ directly, so onViewChanged still fires.
        setContentView(0x7f03006a);
    }

    private void getGraph() {
        prefs = new CommonPrefs_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = MyApplication_.getInstance();
    }

    /**
     * Each overload calls the parent first, so the view tree exists by the time onViewChanged
     * looks views up.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    public static SetActivity_$IntentBuilder_ intentBuilder(Context context) {
        return new SetActivity_$IntentBuilder_(context);
    }

    /**
     * Fragment variant: results from startForResult are delivered to that fragment.
     */
    private static SetActivity_$IntentBuilder_ intentBuilder(Fragment fragment) {
        return new SetActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK versions below 5, and only for the first key code 4 event (repeat count 0),
        // it calls onBackPressed; the event is still passed to the parent either way.
        if (android.os.Build.VERSION.SDK_INT < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id; every listener below is guarded by
        // a null check, so a missing view only skips its own listener.
        versionText = (TextView) hasViews.findViewById(0x7f090125);
        notifyBox = (CheckBox) hasViews.findViewById(0x7f09011f);
        wifiOnlyBox = (CheckBox) hasViews.findViewById(0x7f09011e);
        modeText = (TextView) hasViews.findViewById(0x7f090082);
        pathText = (TextView) hasViews.findViewById(0x7f090127);
        autoUpdateBox = (CheckBox) hasViews.findViewById(0x7f090124);
        appCountText = (TextView) hasViews.findViewById(0x7f090121);
        cacheSizeText = (TextView) hasViews.findViewById(0x7f090122);
        rootBox = (CheckBox) hasViews.findViewById(0x7f090123);
        if (cacheSizeText != null) {
            cacheSizeText.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    showCacheSizeDialog();
                }
            });
        }
        // aboutFrame and cleanFrame are looked up only to attach click listeners and are not kept
        // in fields.
        View aboutFrame = hasViews.findViewById(0x7f090126);
        if (aboutFrame != null) {
            aboutFrame.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    onAboutClick();
                }
            });
        }
        if (versionText != null) {
            versionText.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    onCheckUpdateClick();
                }
            });
        }
        // rootBox listens for clicks rather than checked changes, so onStartupClick runs on every
        // tap without receiving the new state.
        if (rootBox != null) {
            rootBox.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    onStartupClick();
                }
            });
        }
        View cleanFrame = hasViews.findViewById(0x7f090120);
        if (cleanFrame != null) {
            cleanFrame.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    showModeDialog();
                }
            });
        }
        if (appCountText != null) {
            appCountText.setOnClickListener(new android.view.View.OnClickListener() {
                public void onClick(View view) {
                    showCountDialog();
                }
            });
        }
        // These three boxes pass the new checked state, and checked-change listeners also fire
        // when the state is set from code.
        if (notifyBox != null) {
            notifyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundbutton, boolean checked) {
                    onNotifyChanged(checked);
                }
            });
        }
        if (wifiOnlyBox != null) {
            wifiOnlyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundbutton, boolean checked) {
                    onWifiOnlyChanged(checked);
                }
            });
        }
        if (autoUpdateBox != null) {
            autoUpdateBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundbutton, boolean checked) {
                    onAutoUpdateChanged(checked);
                }
            });
        }
    }

    /**
     * Posts the parent's setRootState to the main thread, so the caller returns at once, before
     * the update has happened.
     */
    public void setRootState(final boolean bCanRoot) {
        handler_.post(new Runnable() {
            public void run() {
                SetActivity_.super.setRootState(bCanRoot);
            }
        });
    }

    /**
     * Same hand-off for showToast: the string is captured and the parent's method runs later on
     * the main thread.
     */
    public void showToast(final String toast) {
        handler_.post(new Runnable() {
            public void run() {
                SetActivity_.super.showToast(toast);
            }
        });
    }
}
