/*
 * Builds the intent for the login screen and starts it either normally or for a result. The app
 * name, package name, source tag and emotion id are added as extras, under the keys the login
 * activity reads back.
 */
package com.brivivan.android.pc.ui.market.login;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class LoginActivity_$IntentBuilder_ extends ActivityIntentBuilder<LoginActivity_$IntentBuilder_>
{

    public LoginActivity_$IntentBuilder_(Context context)
    {
        super(context, LoginActivity_.class);
    }

    public LoginActivity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment must already be attached, since its activity supplies the context.
        super(fragment.getActivity(), LoginActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int i)
    {
        // With a fragment, the result is delivered to that fragment. Otherwise an Activity context
        // receives the result through ActivityCompat, and any other context starts the screen with
        // no result.
        if (fragment != null)
        {
            fragment.startActivityForResult(intent, i);
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        } else
        {
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, i, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }

    public final LoginActivity_$IntentBuilder_ appName(String appName)
    {
        return super.extra("extraAppName", appName);
    }

    public final LoginActivity_$IntentBuilder_ packageName(String packageName)
    {
        return super.extra("extraPackageName", packageName);
    }

    public final LoginActivity_$IntentBuilder_ from(String from)
    {
        return super.extra("extraFrom", from);
    }

    public final LoginActivity_$IntentBuilder_ emotionId(int i)
    {
        return super.extra("extraEmotionId", i);
    }

    private Fragment fragment;
}
