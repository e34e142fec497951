/*
 * Builds the Intent that opens AppListActivity_ and launches it from a Context, a framework
 * Fragment or a support Fragment. The constructor chosen records the caller. categoryName,
 * categoryPosition and tabsText store extras under the same keys that AppListActivity_.loadExtras
 * reads back. startForResult then starts the activity through whichever caller was recorded.
 */
package com.brivivan.android.pc.ui.market.applist;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class AppListActivity_$IntentBuilder_ extends ActivityIntentBuilder<AppListActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    @Override
    public final PostActivityStarter startForResult(int i)
    {
        // The support fragment wins over the framework fragment, which wins over the bare context.
        // A context that is not an Activity cannot receive a result, so there the request code i
        // is not used.
        if (supportFragment != null)
            supportFragment.startActivityForResult(intent, i);
        else
        if (fragment != null)
        {
            // Fragment.startActivityForResult with an options Bundle exists only from API 16, so
            // older devices drop lastOptions.
            if (Build.VERSION.SDK_INT >= 16)
            {
                fragment.startActivityForResult(intent, i, lastOptions);
            } else
            {
                fragment.startActivityForResult(intent, i);
            }
        } else
        if (context instanceof Activity)
            ActivityCompat.startActivityForResult((Activity)context, intent, i, lastOptions);
        else
        if (Build.VERSION.SDK_INT >= 16)
            context.startActivity(intent, lastOptions);
        else
            context.startActivity(intent);
        // The returned starter wraps the same context the intent was built with.
        return new PostActivityStarter(context);
    }

    public final AppListActivity_$IntentBuilder_ categoryName(String categoryName)
    {
        return super.extra("extraCategoryName", categoryName);
    }

    public final AppListActivity_$IntentBuilder_ categoryPosition(int i)
    {
        return super.extra("extraCategoryPosition", i);
    }

    public final AppListActivity_$IntentBuilder_ tabsText(ArrayList<String> arraylist)
    {
        return super.extra("tabsText", arraylist);
    }

    public AppListActivity_$IntentBuilder_(Context context)
    {
        super(context, AppListActivity_.class);
    }

    public AppListActivity_$IntentBuilder_(Fragment fragment1)
    {
        // The fragment's activity supplies the Context for the Intent. The fragment itself is kept
        // so that startForResult launches through it and the result comes back to that fragment.
        super(fragment1.getActivity(), AppListActivity_.class);
        fragment = fragment1;
    }

    public AppListActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment1)
    {
        super(fragment1.getActivity(), AppListActivity_.class);
        supportFragment = fragment1;
    }
}
