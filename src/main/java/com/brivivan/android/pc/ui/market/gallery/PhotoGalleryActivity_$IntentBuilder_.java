/*
 * Builds and starts the intent that opens PhotoGalleryActivity_, optionally carrying the paths of
 * images already selected. The constructor used (Context, framework Fragment or support Fragment)
 * decides which object launches the activity in startForResult. That lets the result return to the
 * fragment that asked, not only to its host activity. Extras go in through the inherited extra
 * method.
 */
package com.brivivan.android.pc.ui.market.gallery;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public class PhotoGalleryActivity_$IntentBuilder_
    extends ActivityIntentBuilder<PhotoGalleryActivity_$IntentBuilder_> {

    /**
     * Each is set only by its matching constructor, so at most one is non-null; both stay null for
     * a builder made from a Context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PhotoGalleryActivity_$IntentBuilder_(Context context) {
        super(context, PhotoGalleryActivity_.class);
    }

    public PhotoGalleryActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PhotoGalleryActivity_.class);
        this.fragment = fragment;
    }

    public PhotoGalleryActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PhotoGalleryActivity_.class);
        supportFragment = fragment;
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // The checks run in this order: support fragment, then framework fragment, then an
        // Activity context. A non-Activity context cannot receive a result, so it falls back to
        // startActivity and requestCode is dropped. The options bundle is passed only on API 16
        // and up.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment!= null) {
            if (Build.VERSION.SDK_INT >= 16) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } else if ((context instanceof Activity)) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
        }
        return new PostActivityStarter(context);
    }

    /**
     * Writes the list under SELECT_IMAGES_KEY, which PhotoGalleryActivity_ reads back into
     * initialSelection.
     */
    public PhotoGalleryActivity_$IntentBuilder_ putSelectImages(ArrayList<String> selectImages) {
        return super.extra(PhotoGalleryActivity_.SELECT_IMAGES_KEY, selectImages);
    }

}
