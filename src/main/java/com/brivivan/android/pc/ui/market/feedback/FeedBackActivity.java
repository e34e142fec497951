/*
 * Feedback screen that collects a message and an optional e-mail address and posts them through
 * MarketApi. onCreate injects its dependencies from a graph extended with FeedBackActivityModule
 * and prepares the loading dialog. Once the views are bound, the keyboard opens and the e-mail
 * field may be filled from the logged-in account. A submit click checks both inputs, shows the
 * dialog and runs the send in the background, after which a toast reports the outcome and a
 * success closes the screen.
 */
package com.brivivan.android.pc.ui.market.feedback;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.BaseIntData;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;
import com.brivivan.android.pc.ui.base.dialog.LoadingDialog;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EActivity(value=2130903191)
public class FeedBackActivity extends BaseActionBackActivity
{
  public static Logger logger = Logger.getLogger("FeedBackActivity");
  String content;

  @ViewById
  EditText contentInput;
  String email;

  @ViewById
  EditText emailInput;
  String emailPattern = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";

  @Inject
  MarketApi marketApi;
  public LoadingDialog loadingDialog;
  public ObjectGraph objectGraph;

  @Inject
  public UserStorage userStorage;

  @Click
  private void onSubmitClicked()
  {
    this.email = this.emailInput.getText().toString();
    this.content = this.contentInput.getText().toString();
    // The content is required. The e-mail is optional, but when given, its trimmed form must match
    // emailPattern, while the untrimmed text is what gets sent.
    if (TextUtils.isEmpty(this.content))
      showToast(getString(R.string.feedback_content_empty));
    else if ((!TextUtils.isEmpty(this.email)) && (!this.email.trim().matches(this.emailPattern)))
      showToast(getString(R.string.feedback_email_invalid));
    else {
      // The dialog is shown before the send starts, so it stays up until the background call
      // dismisses it.
      this.loadingDialog.show();
      setupActionBar();
    }
  }

  @Background
  void setupActionBar()
  {
    try
    {
      BaseIntData result = this.marketApi.sendFeedback(this.email, this.content);
      this.loadingDialog.dismiss();
      // Success needs both Code 0 and a positive Data; any other reply, or any exception,
      // dismisses the dialog and shows the failure toast.
      if ((result.Code == 0) && (result.Data > 0))
      {
        showToast(getString(R.string.feedback_sent));
        finish();
        overridePendingTransition(2130968586, 2130968587);
      }
      else
      {
        showToast(getString(R.string.feedback_failed));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.loadingDialog.dismiss();
      showToast(getString(R.string.feedback_failed));
    }
  }

  private void handleResult(BaseIntData result)
  {
    this.loadingDialog.dismiss();
    if ((result.Code == 0) && (result.Data > 0))
    {
      showToast(getString(R.string.feedback_sent));
      finish();
      overridePendingTransition(2130968586, 2130968587);
    }
    else
    {
      showToast(getString(R.string.feedback_failed));
    }
  }

  @UiThread
  public void hideKeyboard()
  {
    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null)
      inputMethodManager.hideSoftInputFromWindow(this.contentInput.getWindowToken(), 0);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle(getResources().getString(R.string.feedback_title));
    FeedBackActivityModule module = new FeedBackActivityModule(this);
    // Extends the application's object graph with this screen's module, then injects marketApi and
    // userStorage. Both must be set before the views are bound, since prefillEmail reads
    // userStorage.
    ObjectGraph graph = ((MyApplication)getApplication()).getObjectGraph().plus(new Object[] { module });
    this.objectGraph = graph;
    this.objectGraph.inject(this);
    // Created here so that every later submit reuses one dialog that carries the sending message.
    LoadingDialog dialog = new LoadingDialog(this);
    this.loadingDialog = dialog;
    LoadingDialog loadingDialog1 = this.loadingDialog;
    String message = getString(R.string.feedback_sending);
    loadingDialog1.setMessage(message);
  }

  protected void onDestroy()
  {
    super.onDestroy();
    // Closes the soft keyboard that prefillEmail opened when the screen appeared.
    hideKeyboard();
  }

  @AfterViews
  private void prefillEmail()
  {
    ((InputMethodManager)this.contentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.contentInput, 0);
    // Fills the field only for a logged-in user whose account is non-empty, contains "@" and, once
    // trimmed, matches emailPattern; the stored account is set untrimmed.
    if ((this.userStorage.isLoggedIn()) && (!TextUtils.isEmpty(this.userStorage.userInfo.account)) && (this.userStorage.userInfo.account.contains("@")) && (this.userStorage.userInfo.account.trim().matches(this.emailPattern)))
      this.emailInput.setText(this.userStorage.userInfo.account);
  }

  @UiThread
  public void showToast(String message)
  {
    // Background callers reach this through the subclass's override, which posts it to the UI
    // thread.
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }
}
