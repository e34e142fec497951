/*
 * Wraps PerfectInfoActivity to bind its views, read its launch extras and move selected calls onto
 * the right thread. onCreate fills app and the extras before the superclass runs. Setting the
 * layout then fires the notifier, whose onViewChanged looks up each view, attaches the click
 * listeners and calls initViews. Result, finish and toast calls are posted to the UI thread, while
 * registration and profile upload run on BackgroundExecutor. Each posted task comes back through a
 * callSuper method, so the superclass code runs without re-entering these overrides.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.ui.base.ClearableEditText;
import com.garlator.sharelogin.base.ThirdPartUser;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PerfectInfoActivity_
  extends PerfectInfoActivity
  implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new ViewFinder();

    private final class ViewFinder implements HasViews {
        @Override
        public android.view.View findViewById(int id) {
            return PerfectInfoActivity_.this.findViewById(id);
        }
    }

  public static final String UID_EXTRA = "uid";
  public static final String USER_EXTRA = "user";
  public static final String TYPE_EXTRA = "type";
  /**
   * Per-activity notifier. onCreate registers this activity with it, and every setContentView
   * override fires it.
   */
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  // Static entry points so the posted tasks can run the superclass implementations.
  static void callSuperFinishWithSuccess(PerfectInfoActivity_ activity)
  {
    activity.superFinishWithSuccess();
  }

  static void callSuperOnRegisterResult(PerfectInfoActivity_ activity, TbUserInfo info)
  {
    activity.superOnRegisterResult(info);
  }

  static void callSuperShowToast(PerfectInfoActivity_ activity, String message)
  {
    activity.superShowToast(message);
  }

  static void callSuperRegisterUser(PerfectInfoActivity_ activity)
  {
    activity.superRegisterUser();
  }

  static void callSuperUploadProfile(PerfectInfoActivity_ activity, TbUserInfo info)
  {
    activity.superUploadProfile(info);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this activity's notifier first makes the next line register the listener with
    // it, not with whatever notifier was current.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = MyApplication_.getInstance();
    readExtras();
    super.onCreate(savedInstanceState);
    // Puts back the notifier that was current before, leaving the shared static state as onCreate
    // found it.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after the restore still binds the views, because the override notifies
    // this.notifier directly, which fires onViewChanged.
    setContentView(2130903217);
  }

  /**
   * Same first steps as onCreate, but it registers with whatever notifier is current instead of
   * swapping one in.
   */
  private void init()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.app = MyApplication_.getInstance();
    readExtras();
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying after the superclass call means the new layout's views already exist when
    // onViewChanged looks them up.
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged(viewFinder_);
  }

  public static PerfectInfoActivity_$IntentBuilder_ intentBuilder(Context context)
  {
    return new PerfectInfoActivity_$IntentBuilder_(context);
  }

  private static PerfectInfoActivity_$IntentBuilder_ intentBuilder(Fragment fragment)
  {
    return new PerfectInfoActivity_$IntentBuilder_(fragment);
  }

  private static PerfectInfoActivity_$IntentBuilder_ intentBuilder(android.support.v4.app.Fragment supportFragment)
  {
    return new PerfectInfoActivity_$IntentBuilder_(supportFragment);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    // An id missing from the layout gives null; that field stays null and the checks below skip
    // its listener.
    this.avatarView = ((SimpleDraweeView)hasViews.findViewById(R.id.avatarView));
    this.nicknameEdit = ((ClearableEditText)hasViews.findViewById(R.id.nicknameEdit));
    this.genderArrow = ((ImageView)hasViews.findViewById(R.id.genderArrow));
    this.genderText = ((TextView)hasViews.findViewById(R.id.genderText));
    this.genderRow = ((RelativeLayout)hasViews.findViewById(R.id.genderRow));
    this.birthdayArrow = ((ImageView)hasViews.findViewById(R.id.birthdayArrow));
    this.birthdayText = ((TextView)hasViews.findViewById(R.id.birthdayText));
    this.birthdayRow = ((RelativeLayout)hasViews.findViewById(R.id.birthdayRow));
    this.avatarArrow = ((ImageView)hasViews.findViewById(R.id.avatarArrow));
    this.avatarHint = ((TextView)hasViews.findViewById(R.id.avatarHint));
    this.avatarRow = ((RelativeLayout)hasViews.findViewById(R.id.avatarRow));
    this.submitButton = ((Button)hasViews.findViewById(R.id.submitButton));
    this.toolbar = ((Toolbar)hasViews.findViewById(R.id.toolbar));
    // avatarView and avatarRow get different listeners: the picture opens the avatar choice, while
    // the row opens the signature input.
    if (this.avatarView != null)
      this.avatarView.setOnClickListener(new PerfectInfoActivity_$1(this));
    if (this.birthdayRow != null)
      this.birthdayRow.setOnClickListener(new PerfectInfoActivity_$2(this));
    if (this.genderRow != null)
      this.genderRow.setOnClickListener(new PerfectInfoActivity_$3(this));
    if (this.avatarRow != null)
      this.avatarRow.setOnClickListener(new PerfectInfoActivity_$4(this));
    if (this.submitButton != null)
      this.submitButton.setOnClickListener(new PerfectInfoActivity_$5(this));
    // initViews runs only after every field and listener above is set.
    initViews();
  }

  /**
   * Each field changes only when its key is present, and with no extras nothing changes. For
   * example, an intent holding only "type" updates loginType and leaves thirdPartUser and token as
   * they were.
   */
  private void readExtras()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("user"))
        this.thirdPartUser = ((ThirdPartUser)extras.getSerializable("user"));
      if (extras.containsKey("type"))
        this.loginType = extras.getInt("type");
      if (extras.containsKey("uid"))
        this.token = extras.getString("uid");
    }
  }

  @Override
  public final void setIntent(Intent newIntent)
  {
    // A new intent is read again, overwriting only the fields whose keys it carries.
    super.setIntent(newIntent);
    readExtras();
  }

  @Override
  final void onRegisterResult(TbUserInfo registerResult)
  {
    // Posted with an empty id and zero delay; PerfectInfoActivity_$6 then calls the superclass
    // handler on the UI thread.
    UiThreadExecutor.runTask("", new PerfectInfoActivity_$6(this, registerResult), 0L);
  }

  @Override
  final void finishWithSuccess()
  {
    UiThreadExecutor.runTask("", new PerfectInfoActivity_$7(this), 0L);
  }

  @Override
  final void showToast(String message)
  {
    UiThreadExecutor.runTask("", new PerfectInfoActivity_$8(this, message), 0L);
  }

  @Override
  final void registerUser()
  {
    // Runs the superclass registration through PerfectInfoActivity_$9 on a background thread, so
    // this call returns before registration finishes.
    BackgroundExecutor.execute(new PerfectInfoActivity_$9(this, "", ""));
  }

  @Override
  final void uploadProfile(TbUserInfo tbUserInfo)
  {
    BackgroundExecutor.execute(new PerfectInfoActivity_$10(this, "", "", tbUserInfo));
  }

  /**
   * These private wrappers reach the superclass directly. Calling the overridden method instead
   * would post the task again and never reach the real work.
   */
  private void superFinishWithSuccess()
  {
    super.finishWithSuccess();
  }

  private void superOnRegisterResult(TbUserInfo registerResult)
  {
    super.onRegisterResult(registerResult);
  }

  private void superShowToast(String message)
  {
    super.showToast(message);
  }

  private void superRegisterUser()
  {
    super.registerUser();
  }

  private void superUploadProfile(TbUserInfo tbUserInfo)
  {
    super.uploadProfile(tbUserInfo);
  }
}
