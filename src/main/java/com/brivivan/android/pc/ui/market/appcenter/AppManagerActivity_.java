/*
 * Subclass that runs the annotation-driven setup around AppManagerActivity. It reads the page
 * extra, sets the application field, runs the base onCreate, sets the layout and binds the views,
 * which then calls setupViews. onCreate routes through init_, and every setContentView form
 * notifies the listener registered there, so the view fields are bound each time a layout is set.
 * The intent methods return a builder that launches this class.
 */
package com.brivivan.android.pc.ui.market.appcenter;

import com.brivivan.android.pc.R;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.MyApplication_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppManagerActivity_ extends AppManagerActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return AppManagerActivity_.this.findViewById(id);
        }
    };

  /**
   * Must equal the key used by the intent builder's setPage.
   */
  public static final String EXT_PAGE_KEY = "extPage";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public static AppManagerActivity_$IntentBuilder_ intent(Context context)
  {
    return new AppManagerActivity_$IntentBuilder_(context);
  }

  private static AppManagerActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new AppManagerActivity_$IntentBuilder_(fragment);
  }

  private static AppManagerActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new AppManagerActivity_$IntentBuilder_(fragment);
  }

  private void init_(Bundle savedInstanceState)
  {
    // The private notifier is swapped in so that registration attaches this activity to its own
    // notifier; the previous notifier is then restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Set before super.onCreate because injectDependencies reads application there.
    this.application = MyApplication_.getInstance();
    // Read here, before the layout is set, so setupViews sees the requested page.
    readExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_app_center_manager);
  }

  private void readExtras()
  {
    Bundle extras = getIntent().getExtras();
    // With no extras or no extPage key, page keeps its default of 0 and the download tab opens.
    if (extras != null && extras.containsKey("extPage"))
    {
      this.page = extras.getInt("extPage");
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    init_(savedInstanceState);
  }

  public void onViewChanged(HasViews hasViews)
  {
    this.tabLayout = ((TabLayout)hasViews.findViewById(R.id.tabLayout));
    this.viewPager = ((ViewPager)hasViews.findViewById(R.id.viewPager));
    this.toolbar = ((Toolbar)hasViews.findViewById(R.id.toolbar));
    // The views are found first because setupViews dereferences all three.
    setupViews();
  }

  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Keeps page in step with the latest intent.
    readExtras();
  }
}
