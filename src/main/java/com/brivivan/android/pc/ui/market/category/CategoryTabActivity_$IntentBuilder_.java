/*
 * Builds an Intent that opens CategoryTabActivity_ and starts it from a Context or a support
 * Fragment. Each setter stores one extra under a key constant that
 * CategoryTabActivity_.readIntentExtras reads back, and returns the builder so calls chain.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class CategoryTabActivity_$IntentBuilder_
        extends ActivityIntentBuilder<CategoryTabActivity_$IntentBuilder_>
{

    /**
     * Set only by the Fragment constructor; when non-null, startForResult launches through the
     * fragment so the result is delivered to it.
     */
    private Fragment fragment;

    public CategoryTabActivity_$IntentBuilder_(Context context) {
        super(context, CategoryTabActivity_.class);
    }

    public CategoryTabActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CategoryTabActivity_.class);
        this.fragment = fragment;
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // Order of choice: the fragment first, then an Activity context through ActivityCompat
        // with lastOptions, otherwise a plain startActivity, where requestCode is dropped.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof android.app.Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }

    public final CategoryTabActivity_$IntentBuilder_ setCurrentItem(int currentItem) {
        return super.extra(CategoryTabActivity_.currentItemKey, currentItem);
    }

    /**
     * The activity reads this extra into its categoryKeys field, not a field named tabs.
     */
    public final CategoryTabActivity_$IntentBuilder_ setTabs(String[] tabs) {
        return super.extra(CategoryTabActivity_.tabsKey, tabs);
    }

    public final CategoryTabActivity_$IntentBuilder_ setTitle(String title) {
        return super.extra(CategoryTabActivity_.titleKey, title);
    }

    /**
     * The activity reads this extra into its tabTitles field.
     */
    public final CategoryTabActivity_$IntentBuilder_ setTitleTabs(String[] titleTabs) {
        return super.extra(CategoryTabActivity_.titleTabsKey, titleTabs);
    }

}
