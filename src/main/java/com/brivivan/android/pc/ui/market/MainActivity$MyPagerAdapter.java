package com.brivivan.android.pc.ui.market;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivivan.android.pc.ui.base.MyExProgressFragment;

/**
 * Five fixed pages map to the injected fragments. getCount() follows titles.length, so titles must
 * have exactly five entries.
 */
public class MainActivity$MyPagerAdapter extends FragmentPagerAdapter
{
  final MainActivity activity;

  public MainActivity$MyPagerAdapter(MainActivity paramMainActivity, FragmentManager paramFragmentManager)
  {
    super(paramFragmentManager);
    this.activity = paramMainActivity;
  }

  public int getCount()
  {
    return this.activity.titles.length;
  }

  public CharSequence getPageTitle(int paramInt)
  {
    return this.activity.titles[paramInt];
  }

  /**
   * For any index other than 0–4 this returns null, which FragmentPagerAdapter cannot use. The
   * adapter hands out the same injected fragment instances instead of creating new ones.
   */
  public Fragment getItem(int paramInt)
  {
    MyExProgressFragment localBaseFragment = null;
    if (paramInt == 0)
      localBaseFragment = this.activity.appFeedFragment;
    if (paramInt == 1)
      localBaseFragment = this.activity.gameFeedFragment;
    if (paramInt == 2)
      localBaseFragment = this.activity.appCategoryListFragment;
    if (paramInt == 3)
      localBaseFragment = this.activity.appMustFragment;
    if (paramInt == 4)
      localBaseFragment = this.activity.rankListFragment;
    return localBaseFragment;
  }
}
