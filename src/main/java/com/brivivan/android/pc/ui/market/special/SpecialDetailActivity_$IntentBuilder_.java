/*
 * Builds and fires the intent that opens SpecialDetailActivity_, carrying a title under extraName
 * and an alias under extraAlias. It can start from a Context or from a support Fragment. When it
 * starts from a fragment, that fragment is the one that receives the result.
 */
package com.brivivan.android.pc.ui.market.special;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SpecialDetailActivity_$IntentBuilder_
    extends ActivityIntentBuilder<SpecialDetailActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public SpecialDetailActivity_$IntentBuilder_(Context context) {
        super(context, SpecialDetailActivity_.class);
    }

    public SpecialDetailActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SpecialDetailActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
        // Built from a fragment, the request goes through the fragment so its onActivityResult is
        // called. An Activity context starts for result with lastOptions. A non-Activity context
        // can only start plainly, so requestCode is dropped.
        if (fragment
            != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            if (context instanceof android.app.Activity) {
      android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
    } else {
      context.startActivity(intent, lastOptions);
    }
        }
    return new org.androidannotations.api.builder.PostActivityStarter(context);
  }

    public final SpecialDetailActivity_$IntentBuilder_ withName(String title) {
        // The key must match the one injectExtras_ reads, or the activity's title stays null.
        return super.extra("extraName", title);
    }

    public final SpecialDetailActivity_$IntentBuilder_ withAlias(String alias) {
        return super.extra("extraAlias", alias);
    }
}
