/*
 * Subclass that binds GameFragment's view fields once its view exists. onCreate registers this
 * fragment with its own notifier, and onCreateView keeps the created view for findViewById.
 * onViewCreated then notifies, which runs onViewChanged to fill tabStrip and viewPager and inject
 * from MainActivity's object graph.
 */
package com.brivivan.android.pc.ui.market.gamefeed;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.brivivan.android.pc.ui.market.MainActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GameFragment_
  extends GameFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView;
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  private void registerListener() {
	    OnViewChangedNotifier.registerOnViewChangedListener(this);
	  }
  
  @Override
  public final View findViewById(int id)
  {
    // Returns null before onCreateView and after onDestroyView, when no content view is held.
    if (this.contentView == null) {
      return null;
    }
    return this.contentView.findViewById(id);
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // This fragment's notifier is current only across registration and super.onCreate; the
    // previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    registerListener();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView;
  }
  
  @Override
  public final void onDestroyView()
  {
    // Dropping the view lets it be collected while the fragment itself may outlive it.
    this.contentView = null;
    super.onDestroyView();
  }
  
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Notifies after super.onViewCreated so that lookups through findViewById see the stored
    // content view.
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public final void onViewChanged(HasViews hasViews)
  {
    this.tabStrip = ((PagerSlidingTabStrip)hasViews.findViewById(com.brivivan.android.pc.R.id.tabStrip));
    this.viewPager = ((ViewPager)hasViews.findViewById(com.brivivan.android.pc.R.id.viewPager));
    ((MainActivity)getActivity()).getObjectGraph().inject(this);
  }
  
  public static GameFragment_$FragmentBuilder_ builder()
  {
    return new GameFragment_$FragmentBuilder_();
  }
}
