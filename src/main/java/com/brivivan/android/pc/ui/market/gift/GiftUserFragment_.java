/*
 * Subclass that supplies the fragment's view lookup and thread switching. During onCreate it
 * registers itself with its own notifier, and onViewCreated then fires onViewChanged.
 * onViewChanged finds the views, wires the login button and calls loadIfVisible. fetchGifts,
 * onGiftsResult and showToast are overridden to post tasks, and the super* methods let those tasks
 * reach the base code.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.R;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivan.android.pc.storage.beans.GiftsResult;
import com.sch.rfview.AnimRFRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftUserFragment_ extends GiftUserFragment
  implements OnViewChangedListener, HasViews
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  public static GiftUserFragment_$FragmentBuilder_ builder()
  {
    return new GiftUserFragment_$FragmentBuilder_();
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this instance's notifier around super.onCreate makes the registration land on
    // it. The previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void registerViewListener()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Kept so findViewById searches only this fragment's own view and returns null before creation
    // or after destruction.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView_;
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    // The views are dropped along with the hierarchy and stay null until the next onViewChanged
    // assigns them again.
    this.contentView_ = null;
    this.recyclerView = null;
    this.refreshLayout = null;
  }

  public View findViewById(int id)
  {
    return this.contentView_ == null ? null : this.contentView_.findViewById(id);
  }

  public void onViewChanged(HasViews hasViews)
  {
    this.recyclerView = ((AnimRFRecyclerView)hasViews.findViewById(R.id.recyclerView));
    this.refreshLayout = ((SwipeRefreshLayout)hasViews.findViewById(R.id.refreshLayout));
    View view = hasViews.findViewById(R.id.btn_login);
    // The login button may be absent from the layout, so the listener is set only when the button
    // is found.
    if (view != null)
      view.setOnClickListener(new GiftUserFragment_$1(this));
    // Runs after both view fields are assigned, because loadIfVisible uses them.
    loadIfVisible();
  }

  public void onGiftsResult(GiftsResult result)
  {
    // Returns at once; super.onGiftsResult runs later on the main thread.
    UiThreadExecutor.runTask("", new GiftUserFragment_$2(this, result), 0L);
  }

  public void superOnGiftsResult(GiftsResult result)
  {
    super.onGiftsResult(result);
  }

  public void showToast(String tip)
  {
    UiThreadExecutor.runTask("", new GiftUserFragment_$3(this, tip), 0L);
  }

  public void superShowToast(String tip)
  {
    super.showToast(tip);
  }

  public void fetchGifts()
  {
    // Returns at once; the request runs on BackgroundExecutor, and its result comes back through
    // onGiftsResult.
    BackgroundExecutor.execute(new GiftUserFragment_$4(this, "", ""));
  }

  public void superFetchGifts()
  {
    super.fetchGifts();
  }
}
