/*
 * Concrete fragment class that AndroidAnnotations pairs with UpgradeFragment. onCreate creates the
 * preferences and registers the fragment as a listener on its own notifier. onCreateView keeps the
 * root view, and onViewCreated fires the notifier. That leads to onViewChanged, which binds the
 * views, wires the upgrade button and finally calls afterViews. The show/hide methods post the
 * parent's UI code to the main thread, while loadUpgrades, refreshUpgrades and requestUpgrades run
 * the parent's work on a background executor. onDestroyView clears the view references so they are
 * not kept after the view is gone.
 */
package com.brivivan.android.pc.ui.market.appcenter.upgrade;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.App;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpgradeFragment_ extends
        UpgradeFragment implements HasViews, OnViewChangedListener {

    /**
     * Holds the inflated root between onCreateView and onDestroyView; findViewById searches only
     * inside it.
     */
    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * setupPrefs runs while this fragment's notifier is the current static one, so its listener
     * registration lands there; the notifier that was current before is restored after
     * super.onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(this.onViewChangedNotifier_);
        setupPrefs();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so view lookups at those times
     * give null instead of throwing.
     */
    @Override
    public final View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    /**
     * The parent class may supply its own view; only when it returns null is fragment_upgrade
     * inflated, without attaching it to container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_upgrade, container,
                    false);
        }
        return rootView;
    }

    /**
     * Clearing these fields stops the fragment from holding the old views; they are filled again
     * on the next onViewChanged.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        buttonUpgrade = null;
        layoutContent = null;
        layoutEmpty = null;
        progressBar = null;
    }

    /**
     * getActivity() must already be attached, which holds in onCreate.
     */
    private void setupPrefs() {
        this.commonPrefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * super runs first, and then the notifier calls onViewChanged with this fragment as the view
     * finder, resolving ids against rootView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static UpgradeFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * afterViews is called last, so the parent's setup sees every view field and the click
     * listener already set; a missing id leaves its field null.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        buttonUpgrade = (Button) hasViews.findViewById(R.id.buttonUpgrade);
        recyclerView = (RecyclerView) hasViews
                .findViewById(R.id.recyclerView);
        layoutContent = (LinearLayout) hasViews
                .findViewById(R.id.layoutContent);
        layoutEmpty = (LinearLayout) hasViews
                .findViewById(R.id.layoutEmpty);
        progressBar = (ProgressBar) hasViews
                .findViewById(R.id.progressBar);

        if (buttonUpgrade != null) {
            buttonUpgrade.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    UpgradeFragment_.this.onUpgradeBtnClicked();
                }
            });
        }
        afterViews();
    }

    public static class FragmentBuilder_ extends
            FragmentBuilder<UpgradeFragment_.FragmentBuilder_, UpgradeFragment> {

        /**
         * Copies the builder's collected arguments onto a new instance of this subclass, so the
         * generated behaviour stays in place.
         */
        @Override
        public final UpgradeFragment build() {
            UpgradeFragment_ fragment_ = new UpgradeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    /**
     * This and the next four wrappers post the parent's version to the main thread through
     * UiThreadExecutor with no delay, so background tasks can call them safely.
     */
    @Override
    protected final void showLoading() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                UpgradeFragment_.super.showLoading();
            }
        }, 0L);
    }

    @Override
    protected final void showEmpty() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                UpgradeFragment_.super.showEmpty();
            }
        }, 0L);
    }

    @Override
    protected final void showNotice(final String notice) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                UpgradeFragment_.super.showNotice(notice);
            }
        }, 0L);
    }

    @Override
    public final void showUpgradeList() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                UpgradeFragment_.super.showUpgradeList();
            }
        }, 0L);
    }

    @Override
    public final void hideLoading() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                UpgradeFragment_.super.hideLoading();
            }
        }, 0L);
    }

    /**
     * This and the next two wrappers run the parent's method on AndroidAnnotations' background
     * executor. Any Throwable is handed to the default uncaught-exception handler.
     */
    @Override
    public final void loadUpgrades() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    UpgradeFragment_.super.loadUpgrades();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    protected final void refreshUpgrades() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    UpgradeFragment_.super.refreshUpgrades();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * apps and serial are final so the task can capture them; the caller's list is passed to the
     * parent as is, not copied.
     */
    @Override
    public final void requestUpgrades(final ArrayList<App> apps, final String serial) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    UpgradeFragment_.super.requestUpgrades(apps, serial);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
