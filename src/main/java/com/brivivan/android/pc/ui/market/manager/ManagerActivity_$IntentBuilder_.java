/*
 * Builds the intent that starts ManagerActivity_, from either a Context or a Fragment. When a
 * fragment was given, startForResult starts through it, so the result returns to that fragment.
 * Otherwise an Activity context starts it for a result, and any other context just starts it, with
 * no result delivered.
 */
package com.brivivan.android.pc.ui.market.manager;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ManagerActivity_$IntentBuilder_ extends ActivityIntentBuilder<ManagerActivity_$IntentBuilder_>
{
    private Fragment fragment;

    public ManagerActivity_$IntentBuilder_(Context context)
    {
        super(context, com.brivivan.android.pc.ui.market.manager.ManagerActivity_.class);
    }

    public ManagerActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment's activity becomes the context, so the fragment must already be attached.
        super(fragment.getActivity(), com.brivivan.android.pc.ui.market.manager.ManagerActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
        if (fragment != null)
        {
            fragment.startActivityForResult(intent, requestCode);
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        } else
        {
            if (context instanceof android.app.Activity) {
      // lastOptions carries any options bundle set on the builder into the start call.
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
  }
}
