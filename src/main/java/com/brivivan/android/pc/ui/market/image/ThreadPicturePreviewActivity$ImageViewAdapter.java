/*
 * Pager adapter showing one PictureItemFragment per URL in the activity's pictures list, using the
 * activity's fragments map, keyed by position, as a cache. getItem reuses a cached fragment or
 * builds one for that URL. setPrimaryItem writes the fragment currently shown back into the map,
 * so the map holds the instance the pager actually displays.
 */
package com.brivivan.android.pc.ui.market.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class ThreadPicturePreviewActivity$ImageViewAdapter extends FragmentPagerAdapter {
    final ThreadPicturePreviewActivity activity;

    public ThreadPicturePreviewActivity$ImageViewAdapter(ThreadPicturePreviewActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int i) {
        PictureItemFragment fragment = activity.fragments.get(i);
        if (fragment == null) {
            fragment = PictureItemFragment_.builder().withUrl(activity.pictures.get(i)).create();
            activity.fragments.put(i, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.pictures.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) {
            // The cast holds because getItem only ever returns PictureItemFragment instances.
            activity.fragments.put(position, (PictureItemFragment) object);
        }
    }

}
