/*
 * Subclass of PictureItemFragment that reads its url argument, inflates fragment_picture_item and
 * binds its views. onCreate registers the fragment with its own notifier and copies the argument.
 * onCreateView inflates the layout and keeps it as rootView, which findViewById searches.
 * onViewCreated then fires the notifier, so onViewChanged looks up the three views, wires the
 * close click and calls loadImage. onDestroyView clears rootView, so lookups return null until the
 * next view is created.
 */
package com.brivivan.android.pc.ui.market.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.ui.base.widget.CircleProgressBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import uk.co.senab.photoview.PhotoView;

public final class PictureItemFragment_ extends PictureItemFragment
  implements HasViews, OnViewChangedListener
{
  public static final String URL_ARG = "url";
  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  public static PictureItemFragment_$FragmentBuilder_ builder()
  {
    return new PictureItemFragment_$FragmentBuilder_();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier so that init_ registers against it, and restores the
    // previous notifier after super.onCreate so other registrations are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View findViewById(int id) {
    // Before onCreateView or after onDestroyView there is no view tree, so every id lookup returns
    // null.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // When the superclass supplies no view, the layout is inflated with attachToRoot false,
    // because the fragment manager adds the view to the container itself.
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null)
    {
      this.rootView = inflater.inflate(com.brivivan.android.pc.R.layout.fragment_picture_item, container, false);
    }
    return this.rootView;
  }

  @Override
  public final void onDestroyView() {
    this.rootView = null;
    super.onDestroyView();
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Bundle args = getArguments();
    // With no arguments, or no "url" key, url keeps its current value, which is null for a new
    // fragment.
    if (args != null)
      if (args.containsKey("url"))
        this.url = args.getString("url");
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has set rootView, so the lookups in onViewChanged can find the
    // children.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.loadingText = ((TextView)hasViews.findViewById(com.brivivan.android.pc.R.id.loadingText));
    this.progressBar = ((CircleProgressBar)hasViews.findViewById(com.brivivan.android.pc.R.id.progressBar));
    this.photoView = ((PhotoView)hasViews.findViewById(com.brivivan.android.pc.R.id.photoView));
    
    View view_picture_preview_item_close = hasViews.findViewById(com.brivivan.android.pc.R.id.view_picture_preview_item_close);
    if (view_picture_preview_item_close != null) {
      view_picture_preview_item_close.setOnClickListener(new PictureItemFragment_$1(this));
    }
    // Called last because loadImage uses progressBar and photoView, which must already be
    // assigned.
    loadImage();
  }
}
