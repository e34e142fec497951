/*
 * Activity subclass that wires up the screen declared by ComAppListActivity. onCreate reads the
 * title, from, pkg and id extras from the launching intent, lets the parent create its state, then
 * sets the layout. Every setContentView call notifies onViewChanged, which binds the toolbar and
 * content frame, shows the title and adds a ComAppFragment_ built from the extras when the frame
 * is empty. The static intent methods return the builder that writes those same extras.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ComAppListActivity_
  extends ComAppListActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ComAppListActivity_.this.findViewById(id);
        }
    };


  /**
   * Triggers the injection
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped for this activity's own so that the registration on the next
    // line attaches this activity to onViewChangedNotifier_. The previous notifier is restored
    // after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are read before super.onCreate and setContentView, so onViewChanged already sees
    // title, from, pkg and id when it builds the toolbar and the fragment.
    loadExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the previous notifier is restored; the overridden setContentView
    // then fires onViewChanged.
    setContentView(R.layout.com_app_list_activity);
  }

  private void init() {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadExtras();
  }

  /**
   * Every setContentView overload notifies after the view is in place, so onViewChanged can find
   * views whichever overload is used.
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
  public static ComAppListActivity_$IntentBuilder_ intent(Context context) {
    return new ComAppListActivity_$IntentBuilder_(context);
  }

  /**
   * 静态方法获取一个IntentBuilder
   *
   * @param fragment Fragment
   * @return IntentBuilder
   */
  private static ComAppListActivity_$IntentBuilder_ intent(Fragment fragment) {
    return new ComAppListActivity_$IntentBuilder_(fragment);
  }

  /**
   * 静态方法获取一个IntentBuilder
   *
   * @param supportFragment android.support.v4.app.Fragment
   * @return IntentBuilder
   */
  private static ComAppListActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
    return new ComAppListActivity_$IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Runs after each setContentView; the fragment is added only when the frame does not already
    // hold one.
    toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
    contentFrame = (FrameLayout) hasViews.findViewById(R.id.com_app_list_act_content_frame);
    // If no extTitle extra was present, title keeps whatever value the parent class gave it.
    toolbar.setTitle(title);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // When the activity is recreated, the fragment manager has already restored the earlier
    // fragment into this frame, so this check prevents a second fragment being stacked on top of
    // it.
    if (getSupportFragmentManager().findFragmentById(R.id.com_app_list_act_content_frame) == null) {
      getSupportFragmentManager()
              .beginTransaction()
              .add(R.id.com_app_list_act_content_frame, ComAppFragment_.builder().from(from).id(id).
                      pkg(pkg).build())
              .commit();
    }
  }

  /**
   * Public key names for the extras, so other code can build intents without the builder;
   * loadExtras uses the same literals.
   */
  public static final String extraTitle = "extTitle";

  public static final String extraFrom = "extFrom";

  public static final String extraPkg = "extPkg";

  public static final String extraId = "extId";

  /**
   * Only keys present in the extras overwrite a field; a missing key or a null extras Bundle
   * leaves the existing values. Example: extras holding only "extId"=7 set id to 7 and leave
   * title, from and pkg untouched.
   */
  private void loadExtras() {
    Bundle args = getIntent().getExtras();
    if (args != null) {
      if (args.containsKey("extTitle")) {
        title = args.getString("extTitle");
      }
      if (args.containsKey("extFrom")) {
        from = args.getString("extFrom");
      }
      if (args.containsKey("extPkg")) {
        pkg = args.getString("extPkg");
      }
      if (args.containsKey("extId")) {
        id = args.getInt("extId");
      }
    }
  }

  /**
   * Reloads the extra fields whenever a new intent is attached; this method by itself does not
   * rebuild the toolbar or the fragment.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadExtras();
  }

}
