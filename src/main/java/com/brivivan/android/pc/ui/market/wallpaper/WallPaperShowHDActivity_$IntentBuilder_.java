/*
 * Builds the launch intent for the HD wallpaper viewer and starts it. A builder is made from a
 * Context, a platform Fragment or a support Fragment. The extra setters chain by returning the
 * builder, and startForResult then launches from whichever source was given, so the result goes
 * back to that fragment or activity.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.app.Fragment;
import android.content.Context;

import com.brivivan.android.pc.storage.beans.WallPaper;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class WallPaperShowHDActivity_$IntentBuilder_ extends ActivityIntentBuilder<WallPaperShowHDActivity_$IntentBuilder_>
{
    /**
     * At most one of these two is set, by the matching constructor, and both stay null when the
     * builder is made from a plain Context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public WallPaperShowHDActivity_$IntentBuilder_(Context context)
    {
        super(context, WallPaperShowHDActivity_.class);
    }

    public WallPaperShowHDActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), WallPaperShowHDActivity_.class);
        this.fragment = fragment;
    }

    public WallPaperShowHDActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), WallPaperShowHDActivity_.class);
        this.supportFragment = fragment;
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
        // The support fragment is checked first, then the platform fragment, so the fragment that
        // built the intent receives onActivityResult.
        if (this.supportFragment != null)
        {
            this.supportFragment.startActivityForResult(this.intent, requestCode);
        }
        else if (this.fragment != null)
        {
            this.fragment.startActivityForResult(this.intent, requestCode);
        }
        else
        {
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      // A Context that isn't an Activity can't receive a result, so the requestCode is dropped
      // here and the activity is simply started.
      context.startActivity(intent, lastOptions);
    }
        }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

    /**
     * These key strings match the ones injectExtras_ reads back. There, extraPos fills pageSize
     * and extraSort fills page.
     */
    public final WallPaperShowHDActivity_$IntentBuilder_ setExtraPos(int extraPos)
    {
        return super.extra("extraPos", extraPos);
    }

    public final WallPaperShowHDActivity_$IntentBuilder_ setExtraSort(int extraSort)
    {
        return super.extra("extraSort", extraSort);
    }

    public final WallPaperShowHDActivity_$IntentBuilder_ setExtraWallPaper(WallPaper extraWallPaper)
    {
        return super.extra("extraWallPaper", extraWallPaper);
    }
}
