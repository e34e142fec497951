/*
 * Generated subclass that wires CenterActivity's annotations. onCreate reads the intent extras
 * before super.onCreate and then sets the layout. Each setContentView notifies onViewChanged,
 * which attaches the collection click handler and opens the app detail screen when both extras are
 * set. setIntent reads the extras again, and showToast is posted to the main thread.
 */
package com.brivivan.android.pc.ui.market.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.ui.market.appcollect.AppCollectActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CenterActivity_
  extends CenterActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return CenterActivity_.this.findViewById(id);
        }
    };

  public static final String EXTRA_APP_NAME = "extraAppName";
  public static final String EXTRA_PACKAGE_NAME = "extraPackageName";

  private final OnViewChangedNotifier  onViewChangedNotifier_ = new OnViewChangedNotifier();

  private Handler handler_ = new Handler(Looper.getMainLooper());

  public void onCreate(Bundle savedInstanceState)
  {
    // The instance notifier is made current during super.onCreate, so registration lands on it;
    // the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are read before super.onCreate, so packageName and appName are already set when the
    // parent's onCreate runs.
    injectExtras();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here triggers onViewChanged through the override below.
    setContentView(2130903118);
  }

  private void init()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras();
  }

  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public void setContentView(View view) {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
  }

  public static CenterActivity_$IntentBuilder_ intent(Context context) {
    return new CenterActivity_$IntentBuilder_(context);
  }

  private static CenterActivity_$IntentBuilder_ intent(Fragment fragment) {
    return new CenterActivity_$IntentBuilder_(fragment);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // On API levels below 5, the back key (code 4) is sent to onBackPressed on its first press
    // only, ignoring repeats.
    if (android.os.Build.VERSION.SDK_INT < 5) {
      switch (keyCode) {
      case 4:
        if (event.getRepeatCount() == 0) {
          onBackPressed();
        }
      }
    }

    return super.onKeyDown(keyCode, event);
  }

  public void onViewChanged(HasViews hasViews)
  {
    // The collection entry is looked up by resource id; if it is absent, no listener is attached.
    View view = hasViews.findViewById(2131296400);
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view) {
          AppCollectActivity_.intent(CenterActivity_.this).start();
          CenterActivity_.this.overridePendingTransition(2130968578, 2130968579);
        }
      });
    }
    // This check runs after every setContentView call, so each call forwards again while both
    // extras are set.
    if (!TextUtils.isEmpty(this.packageName) && !TextUtils.isEmpty(this.appName)) {
      AppDetailActivity_.intent(this).packageName(this.packageName).appName(this.appName).from("login").start();
      overridePendingTransition(2130968578, 2130968577);
    }
  }

  private void injectExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // A key missing from the extras leaves the field unchanged, so a new intent without it keeps
      // the earlier value.
      if (extras.containsKey("extraAppName"))
      {
        this.appName = extras.getString("extraAppName");
      }
      if (extras.containsKey("extraPackageName"))
      {
        this.packageName = extras.getString("extraPackageName");
      }
    }
  }

  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras();
  }

  public void showToast(final String content) {
    // The handler is bound to the main looper; the post runs later even when the caller is already
    // on the main thread.
    this.handler_.post(new Runnable()
    {
      public void run() {
        // The call goes to the parent's showToast, which shows the toast directly instead of
        // posting again.
        CenterActivity_.super.showToast(content);
      }
    });
  }
}
