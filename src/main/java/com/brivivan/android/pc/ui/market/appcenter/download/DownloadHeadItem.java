/*
 * Header for the download list that shows a title and an action label. A click on the label reads
 * its current text and, on the injected fragment, resumes all, pauses all, or clears all after a
 * confirm dialog. initialize injects the fragment from the hosting activity's object graph once
 * the views exist. setTexts changes the label, and the label in turn selects the action.
 */
package com.brivivan.android.pc.ui.market.appcenter.download;

import com.brivivan.android.pc.R;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.app_center_download_head_item)
public class DownloadHeadItem extends FrameLayout
{

  @ViewById
  protected TextView titleText;

  @ViewById
  protected TextView actionText;

  @Inject
  DownloadFragment downloadFragment;
  private AppManagerActivity activity;

  public DownloadHeadItem(Context context)
  {
    super(context);
  }

  public DownloadHeadItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * A null or empty argument keeps the current text, so the title or the label can be changed
   * alone.
   */
  public final void setTexts(String title, String action)
  {
    if (!TextUtils.isEmpty(title))
      this.titleText.setText(title);
    if (!TextUtils.isEmpty(action))
      this.actionText.setText(action);
  }

  /**
   * Casts the context to AppManagerActivity; any other host makes the cast throw
   * ClassCastException.
   */
  @AfterViews
  protected final void initialize()
  {
    ((AppManagerActivity)getContext()).getObjectGraph().inject(this);
    this.activity = ((AppManagerActivity)getContext());
  }

  @Click(R.id.actionText)
  public final void onButtonClick()
  {
    // Compares the label with three localized strings. For example, a label equal to
    // dl_head_pause_all calls pauseAll. A label that matches none does nothing.
    String label = this.actionText.getText().toString();
    if (TextUtils.equals(label, getContext().getString(R.string.dl_head_start_all)))
    {
      this.downloadFragment.resumeAll();
      return;
    }
    if (TextUtils.equals(label, getContext().getString(R.string.dl_head_pause_all)))
    {
      this.downloadFragment.pauseAll();
      return;
    }
    if (TextUtils.equals(label, getContext().getString(R.string.dl_head_clear_all)))
    {
      // ask for confirmation; the fragment's listener handles the confirm button
      DownloadFragment fragment = this.downloadFragment;
      // The negative button has a null listener, so Cancel only closes the dialog.
      new AlertDialog.Builder(fragment.getActivity()).setTitle(fragment.getString(R.string.dialog_alert_title)).setMessage(fragment.getString(R.string.dl_clear_all_message)).setPositiveButton(fragment.getString(R.string.dialog_alert_ok), new DownloadFragment$4(fragment)).setNegativeButton(fragment.getString(R.string.dialog_alert_cancel), null).create().show();
    }
  }
}
