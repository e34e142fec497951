/*
 * Connects FeedBackActivity to its views and threads. onCreate registers this object with its own
 * notifier around the superclass's onCreate, then sets the layout. Each setContentView fires the
 * notifier, and onViewChanged binds the two inputs, attaches the submit handler and runs the
 * keyboard and e-mail prefill. hideKeyboard and showToast are posted to the UI thread, and
 * setupActionBar runs the superclass's send on a background executor.
 */
package com.brivivan.android.pc.ui.market.feedback;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedBackActivity_ extends FeedBackActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return FeedBackActivity_.this.findViewById(id);
        }
    };

  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public static FeedBackActivity_$IntentBuilder_ intent(Context context)
  {
    return new FeedBackActivity_$IntentBuilder_(context);
  }

  public static FeedBackActivity_$IntentBuilder_ intent(android.app.Fragment fragment)
  {
    return new FeedBackActivity_$IntentBuilder_(fragment);
  }

  public static FeedBackActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new FeedBackActivity_$IntentBuilder_(fragment);
  }

  public final void onViewChanged(HasViews views)
  {
    EditText editText = (EditText)views.findViewById(R.id.contentInput);
    this.contentInput = editText;
    editText = (EditText)views.findViewById(R.id.emailInput);
    this.emailInput = editText;
    View submitView = views.findViewById(R.id.submitButton);
    // The click listener is attached only when the layout contains a submit button.
    if (submitView != null)
      submitView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // Validates the input and sends the feedback in the background.
          FeedBackActivity activity = FeedBackActivity_.this;
          activity.email = activity.emailInput.getText().toString();
          activity.content = activity.contentInput.getText().toString();
          if (TextUtils.isEmpty(activity.content))
            activity.showToast(activity.getString(R.string.feedback_content_empty));
          else if ((!TextUtils.isEmpty(activity.email)) && (!activity.email.trim().matches(activity.emailPattern)))
            activity.showToast(activity.getString(R.string.feedback_email_invalid));
          else {
            activity.loadingDialog.show();
            // Returns at once; the send runs on the background executor while the dialog stays
            // shown.
            activity.setupActionBar();
          }
        }
      });
    // Shows the keyboard and pre-fills the e-mail with the account when it is an address.
    ((InputMethodManager)this.contentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.contentInput, 0);
    if ((this.userStorage.isLoggedIn()) && (!TextUtils.isEmpty(this.userStorage.userInfo.account)) && (this.userStorage.userInfo.account.contains("@")) && (this.userStorage.userInfo.account.trim().matches(this.emailPattern)))
      this.emailInput.setText(this.userStorage.userInfo.account);
  }

  public final void hideKeyboard()
  {
    // Posted to the UI thread with an empty id and zero delay.
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FeedBackActivity_.super.hideKeyboard();
      }
    }
    , 0L);
  }

  public final void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this activity's notifier keeps the registration out of any outer notifier.
    // super.onCreate runs in between, so injection happens before setContentView binds the views
    // and the prefill reads userStorage.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the previous notifier is restored; the override below still fires this
    // activity's own notifier.
    setContentView(2130903191);
  }

  private void registerViewListener()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public final void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Fires after the content is set, so onViewChanged finds the new views; all three overloads do
    // this.
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  public final void setContentView(View view, ViewGroup.LayoutParams layoutParams)
  {
    super.setContentView(view, layoutParams);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  public final void showToast(final String message)
  {
    UiThreadExecutor.runTask("", new Runnable()
    {
      public void run()
      {
        FeedBackActivity_.super.showToast(message);
      }
    }
    , 0L);
  }

  final void setupActionBar()
  {
    // The superclass already catches Exception, so only other Throwables, such as Errors, reach
    // the default uncaught handler here.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "")
    {
      public final void execute()
      {
        try
        {
          FeedBackActivity_.super.setupActionBar();
        }
        catch (Throwable throwable)
        {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }
}
