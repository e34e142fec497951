/*
 * Activity subclass that wires up DebugActivity. onCreate creates the preferences object,
 * registers this activity for view-change callbacks, runs the parent's onCreate, which injects the
 * helpers, and then sets the layout. Each setContentView notifies onViewChanged, which binds the
 * text views and toolbar, attaches the long-press handler to tokenText and calls updateViews.
 */
package com.brivivan.android.pc.ui.market.debug;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.pref.CommonPrefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DebugActivity_
  extends DebugActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return DebugActivity_.this.findViewById(id);
        }
    };


  /**
   * Triggers the injection
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped so that the registration two lines below attaches this
    // activity to its own notifier; the previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // prefs must exist before setContentView triggers updateViews, which reads it.
    prefs = new CommonPrefs_(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here, after super.onCreate has injected deviceHelper and toastHelper, is
    // what makes updateViews safe to run during onViewChanged.
    setContentView(R.layout.activity_debug);
  }

  private void init() {
    prefs = new CommonPrefs_(this);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  /**
   * Each overload notifies after the content view is set, so views are rebound and updateViews
   * runs again on every call.
   */
  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  @Override public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  /**
   * 静态方法获取一个IntentBuilder
   *
   * @param context 运行环境
   * @return IntentBuilder
   */
  public static DebugActivity_$IntentBuilder_ intent(Context context) {
    return new DebugActivity_$IntentBuilder_(context);
  }

  /**
   * 静态方法获取一个IntentBuilder
   *
   * @param fragment Fragment
   * @return IntentBuilder
   */
  private static DebugActivity_$IntentBuilder_ intent(Fragment fragment) {
    return new DebugActivity_$IntentBuilder_(fragment);
  }

  /**
   * 静态方法获取一个IntentBuilder
   *
   * @param supportFragment android.support.v4.app.Fragment
   * @return IntentBuilder
   */
  private static DebugActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new DebugActivity_$IntentBuilder_(supportFragment);
  }

  /**
   * Binds each field by its matching view id and then refreshes the text. A view that is missing
   * from the layout leaves its field null.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    versionText = (TextView) hasViews.findViewById(R.id.versionText);
    channelText = (TextView) hasViews.findViewById(R.id.channelText);
    playText = (TextView) hasViews.findViewById(R.id.playText);
    beginTimeText = (TextView) hasViews.findViewById(R.id.beginTimeText);
    updateTimeText = (TextView) hasViews.findViewById(R.id.updateTimeText);
    tokenText = (TextView) hasViews.findViewById(R.id.tokenText);
    toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
    // The listener is attached only when tokenText exists in the current layout.
    if (tokenText!= null) {
      tokenText.setOnLongClickListener(new View.OnLongClickListener() {


        @Override
        public boolean onLongClick(View view) {
          DebugActivity_.this.showPopupMenu();
          // Returning true consumes the long press, so no normal click follows it.
          return true;
        }
      });
    }
    // Runs on every content-view change, so the labels and deviceToken are refreshed each time.
    updateViews();
  }

}
