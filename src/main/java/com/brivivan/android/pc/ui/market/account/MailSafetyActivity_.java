/*
 * Subclass of MailSafetyActivity that binds its views, reads the hasBind extra and moves selected
 * methods onto other threads. Overridden UI callbacks post a runnable to the main thread, and the
 * three background methods queue a task on BackgroundExecutor. Each runnable or task calls a
 * static callSuper method, which reaches a private super method that runs the superclass body.
 * Going through super keeps the override from being entered again, which would repost without end.
 * Views are bound when setContentView fires the notifier, which calls onViewChanged.
 */
package com.brivivan.android.pc.ui.market.account;

import com.brivivan.android.pc.R;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.beans.SafetyResult;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.brivivan.android.pc.ui.base.widget.CountDownButton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MailSafetyActivity_
  extends MailSafetyActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    /**
     * Delegates each lookup to the enclosing activity, so results depend on the content view set
     * at that moment.
     */
    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return MailSafetyActivity_.this.findViewById(id);
        }
    }

  /**
   * Holds the same text as the key the builder writes and readIntentExtras reads, but both use the
   * literal, so changing this constant alone changes neither of them.
   */
  public static final String HAS_BIND = "hasBind";
  /**
   * Notifier owned by this activity. setContentView fires it, and the listener registered on it
   * during onCreate is this activity.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  // Entry points that let the posted runnables and background tasks reach the superclass implementations.
  static void callSuperOnCodeSendDelayed(MailSafetyActivity_ activity)
  {
    activity.superOnCodeSendDelayed();
  }

  static void callSuperOnResultCode(MailSafetyActivity_ activity, int errorCode)
  {
    activity.superOnResultCode(errorCode);
  }

  static void callSuperOnSafetyResult(MailSafetyActivity_ activity, SafetyResult result)
  {
    activity.superOnSafetyResult(result);
  }

  static void callSuperOnSafetyResultMessage(MailSafetyActivity_ activity, SafetyResult result, String message)
  {
    activity.superOnSafetyResultMessage(result, message);
  }

  static void callSuperShowMessage(MailSafetyActivity_ activity, String message)
  {
    activity.superShowMessage(message);
  }

  static void callSuperSubmitInBackground(MailSafetyActivity_ activity, String email, String code)
  {
    activity.superSubmitInBackground(email, code);
  }

  static void callSuperSubmitWithExtraInBackground(MailSafetyActivity_ activity, String email, String code, String extra)
  {
    activity.superSubmitWithExtraInBackground(email, code, extra);
  }

  static void callSuperOnSafetyCheckFinished(MailSafetyActivity_ activity, SafetyResult result)
  {
    activity.superOnSafetyCheckFinished(result);
  }

  static void callSuperRequestInBackground(MailSafetyActivity_ activity, String email)
  {
    activity.superRequestInBackground(email);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Makes this activity's notifier current, so the registration on the next line attaches this
    // activity to it and not to whatever notifier was current.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // app and hasBind are set before super.onCreate so the superclass body already sees them
    // filled.
    this.app = MyApplication_.getInstance();
    readIntentExtras();
    super.onCreate(savedInstanceState);
    // The previous notifier is restored afterwards. The listener stays on
    // this.viewChangedNotifier, which setContentView fires directly.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the content here runs onViewChanged, so fields and listeners are bound after
    // super.onCreate has returned.
    setContentView(2130903203);
  }

  private void init_()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = MyApplication_.getInstance();
    readIntentExtras();
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Each setContentView overload notifies after the super call, so lookups run against the
    // content that was just set.
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier.notifyViewChanged(viewFinder_);
  }

  /**
   * Usual entry for opening this screen from any Context; extras are then chained on the returned
   * builder.
   */
  public static MailSafetyActivity_$IntentBuilder_ intentBuilder(Context context)
  {
    return new MailSafetyActivity_$IntentBuilder_(context);
  }

  private static MailSafetyActivity_$IntentBuilder_ fragmentIntentBuilder(Fragment fragment)
  {
    return new MailSafetyActivity_$IntentBuilder_(fragment);
  }

  private static MailSafetyActivity_$IntentBuilder_ supportFragmentIntentBuilder(android.support.v4.app.Fragment fragment)
  {
    return new MailSafetyActivity_$IntentBuilder_(fragment);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // Fields are looked up by id on each call, and a view missing from the current content leaves
    // its field null.
    this.emailEdit = ((ClearableEditText)hasViews.findViewById(R.id.emailEdit));
    this.codeEdit = ((ClearableEditText)hasViews.findViewById(R.id.codeEdit));
    this.submitButton = ((Button)hasViews.findViewById(R.id.submitButton));
    this.sendCodeButton = ((CountDownButton)hasViews.findViewById(R.id.sendCodeButton));
    this.messageView = ((TextView)hasViews.findViewById(R.id.messageView));
    this.toolbar = ((Toolbar)hasViews.findViewById(R.id.toolbar));
    // Listeners are attached only to buttons that were found, so a layout without them does not
    // throw here.
    if (this.sendCodeButton != null)
      this.sendCodeButton.setOnClickListener(new MailSafetyActivity_$1(this));
    if (this.submitButton != null)
      this.submitButton.setOnClickListener(new MailSafetyActivity_$2(this));
    // initViews runs last so it can rely on every field above having been assigned.
    initViews();
  }

  private void readIntentExtras()
  {
    Bundle extras = getIntent().getExtras();
    // With no extras, or with no hasBind key, hasBind keeps its earlier value rather than
    // resetting to false.
    if (extras == null)
      return;
    if (extras.containsKey("hasBind"))
      this.hasBind = extras.getBoolean("hasBind");
  }

  @Override
  public final void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Reading again after a new intent is set keeps hasBind in step with the latest intent.
    readIntentExtras();
  }

  @Override
  final void onCodeSendDelayed()
  {
    // Posts to the main thread after a 500 ms delay, and the runnable then runs the superclass
    // body.
    UiThreadExecutor.runTask("", new MailSafetyActivity_$3(this), 500L);
  }

  @Override
  final void onSafetyResult(SafetyResult result)
  {
    // The superclass handler runs later from the main thread's queue, not inside this call.
    UiThreadExecutor.runTask("", new MailSafetyActivity_$4(this, result), 0L);
  }

  @Override
  final void onSafetyCheckFinished(SafetyResult result)
  {
    UiThreadExecutor.runTask("", new MailSafetyActivity_$5(this, result), 0L);
  }

  @Override
  final void onSafetyResultMessage(SafetyResult result, String message)
  {
    UiThreadExecutor.runTask("", new MailSafetyActivity_$6(this, result, message), 0L);
  }

  @Override
  final void onResultCode(int errorCode)
  {
    UiThreadExecutor.runTask("", new MailSafetyActivity_$7(this, errorCode), 0L);
  }

  @Override
  final void showMessage(String message)
  {
    UiThreadExecutor.runTask("", new MailSafetyActivity_$8(this, message), 0L);
  }

  @Override
  final void requestInBackground(String email)
  {
    // Queues the request on BackgroundExecutor and returns at once. The superclass request runs on
    // a worker thread, and its exceptions go to the default uncaught handler.
    BackgroundExecutor.execute(new MailSafetyActivity_$9(this, "", "", email));
  }

  @Override
  final void submitInBackground(String email, String code)
  {
    // Submission takes the same queue-and-return path, and the email and code are captured when
    // the task is created.
    BackgroundExecutor.execute(new MailSafetyActivity_$10(this, "", "", email, code));
  }

  @Override
  final void submitWithExtraInBackground(String email, String code, String extra)
  {
    BackgroundExecutor.execute(new MailSafetyActivity_$11(this, "", "", email, code, extra));
  }

  private void superOnCodeSendDelayed()
  {
    // Calling super here, rather than onCodeSendDelayed, is what stops the posted runnable from
    // reposting itself.
    super.onCodeSendDelayed();
  }

  private void superOnResultCode(int errorCode)
  {
    super.onResultCode(errorCode);
  }

  private void superOnSafetyResult(SafetyResult result)
  {
    super.onSafetyResult(result);
  }

  private void superOnSafetyResultMessage(SafetyResult result, String message)
  {
    super.onSafetyResultMessage(result, message);
  }

  private void superShowMessage(String message)
  {
    super.showMessage(message);
  }

  private void superSubmitInBackground(String email, String code)
  {
    super.submitInBackground(email, code);
  }

  private void superSubmitWithExtraInBackground(String email, String code, String extra)
  {
    super.submitWithExtraInBackground(email, code, extra);
  }

  private void superOnSafetyCheckFinished(SafetyResult result)
  {
    super.onSafetyCheckFinished(result);
  }

  private void superRequestInBackground(String email)
  {
    super.requestInBackground(email);
  }
}
