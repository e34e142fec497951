/*
 * An abstract header view that inflates a label and an image, then switches them between pull,
 * release and refreshing displays. The constructor reads the background, text appearance, text
 * colour and image drawable from styled attributes by index. It falls back to a default drawable
 * and finishes by calling resetView. setLoadingDrawable records whether the image is an
 * AnimationDrawable. showRefreshing and resetView then either start and stop that frame animation
 * or hand off to the subclass's startRotation and stopRotation hooks. Subclasses also learn of
 * each new drawable through onLoadingDrawableSet.
 */
package com.brivivan.android.pc.ui.base.loadmore;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

@SuppressLint("ViewConstructor")
public abstract class LoadingLayout extends LinearLayout implements ILoadingLayout {
    static final String TAG = "PullToRefresh-LoadingLayout";

    /**
     * Shared by subclasses so that their rotation runs at a constant speed.
     */
    static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * Protected so that subclasses can set its scale type, matrix and animation.
     */
    protected ImageView imageView;

    private TextView labelView;

    /**
     * Label texts used by the show methods. They start from string resources, and the setters
     * replace them from the next state change on.
     */
    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    /**
     * Chooses between running a frame animation and calling the subclass rotation hooks.
     */
    private boolean usingAnimationDrawable;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this view as the root, so the header's views become children of this
        // layout.
        View root = inflater.inflate(R.layout.pull_to_refresh_header, this);
        labelView = (TextView) root.findViewById(R.id.tv_pull_loading_content);
        imageView = (ImageView) root.findViewById(R.id.iv_pull_loading_img);

        mPullLabel = context.getString(R.string.pull_to_refresh_from_bottom_pull_label);
        mRefreshingLabel = context.getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
        mReleaseLabel = context.getString(R.string.pull_to_refresh_from_bottom_release_label);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.hasValue(2)) {
            Drawable background = a.getDrawable(2);
            if (null != background) {
                // setBackground exists only from Jelly Bean on, so older releases use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    setBackgroundDrawable(background);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    setBackground(background);
                }
            }
        }

        if (a.hasValue(7)) {
            TypedValue styleID = new TypedValue();
            // The raw data of the value is passed on as the style resource id for the label's text
            // appearance.
            a.getValue(7, styleID);
            setTextAppearance(styleID.data);
        }
        if (a.hasValue(3)) {
            ColorStateList colors = a.getColorStateList(3);
            if (colors != null) {
                setTextColor(colors);
            }
        }

        // Try and get defaults from style
        Drawable imageDrawable = null;
        if (a.hasValue(8)) {
            imageDrawable = a.getDrawable(8);
        }


        // Index 8 is read first, then replaced by index 6, or by index 9 when 6 is absent; the
        // last one present wins.
        if (a.hasValue(6)) {
            imageDrawable = a.getDrawable(6);
        } else if (a.hasValue(9)) {
            imageDrawable = a.getDrawable(9);
        }

        // If we don't have a user defined drawable, load the default
        if (null == imageDrawable) {
            imageDrawable = context.getResources().getDrawable(R.drawable.drawable_dooffy1);
        }
        // Must run before resetView, which reads usingAnimationDrawable to decide what to stop.
        setLoadingDrawable(imageDrawable);

        resetView();
        a.recycle();
    }


    private static void setBackgroundCompat(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        }
    }

    @TargetApi(16)
    private static void setBackgroundApi16(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        }
    }

    /**
     * Edits the current layout params in place, so it throws a NullPointerException if no params
     * have been set yet.
     */
    private void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = height;
        requestLayout();
    }

    private void setWidth(int width) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = width;
        requestLayout();
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.5 gives 10 * 1.5 + 0.5 = 15.5, which
     * truncates to 15.
     */
    private int dipToPx(float floag) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (floag * scale + 0.5f);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the header keeps its size while its contents vanish.
     */
    private void hideViews() {
        if (labelView.getVisibility() == View.VISIBLE) {
            labelView.setVisibility(View.INVISIBLE);
        }
        if (imageView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rotation driven by the pull applies only when no frame animation owns the image.
     */
    private void onPullScroll(float scrollValue) {
        if (!usingAnimationDrawable) {
            onPull(scrollValue);
        }
    }

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPull(float scrollValue);

    protected abstract void onPullStart();

    protected abstract void onRefreshEnd();

    /**
     * Sets the image directly rather than through setLoadingDrawable, so usingAnimationDrawable
     * and the pivot keep their previous values.
     */
    public final void showPullToRefresh() {
        imageView.setImageDrawable(getResources().getDrawable(
                R.drawable.drawable_dooffy2));
        if (null != labelView) {
            labelView.setText(mPullLabel);
        }
    }

    protected abstract void startRotation();

    /**
     * Goes through setLoadingDrawable so the animation flag is recomputed for this drawable before
     * the branch below.
     */
    public final void showRefreshing() {
        setLoadingDrawable(getResources().getDrawable(R.drawable.drawable_dooffy1));
        if (null != labelView) {
            labelView.setText(mRefreshingLabel);
        }
        // Now call the callback
        if (usingAnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).start();
        } else {
            startRotation();
        }
    }

    protected abstract void stopRotation();

    public final void showReleaseToRefresh() {
        imageView.setImageDrawable(getResources().getDrawable(
                R.drawable.drawable_dooffy3));
        if (null != labelView) {
            labelView.setText(mReleaseLabel);
        }
    }

    /**
     * Restores the pull label and the image's visibility, then halts whichever kind of animation
     * the current drawable uses.
     */
    public final void resetView() {
        if (labelView != null) {
            labelView.setText(mPullLabel);
        }
        imageView.setVisibility(VISIBLE);

        if (usingAnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).stop();
        } else {
            // Now call the callback
            stopRotation();
        }

    }

    /**
     * Empty and final, so subclasses cannot give it any behaviour.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final void setLoadingDrawable(Drawable imageDrawable) {
        // Set Drawable, and save width/height
        imageView.setImageDrawable(imageDrawable);
        // Recomputed on every change; null gives false, because instanceof is false for null.
        usingAnimationDrawable = imageDrawable instanceof AnimationDrawable;

        onLoadingDrawableSet(imageDrawable);
    }

    @Override
    public final void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    @Override
    public final void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public final void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    @Override
    public final void setTypeface(Typeface tf) {
        labelView.setTypeface(tf);
    }

    /**
     * Restores only views hidden as INVISIBLE, so a GONE view stays gone.
     */
    private void showViews() {
        // Always make sure the Refreshing View is Visible

        if (View.INVISIBLE == labelView
                .getVisibility()) {
            labelView
                    .setVisibility(View.VISIBLE);
        }
        if (View.INVISIBLE == imageView
                .getVisibility()) {
            imageView
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the Context overload of setTextAppearance, which is available on every API level.
     */
    private void setTextAppearance(int value) {
        if (null != labelView) {
            labelView.setTextAppearance(getContext(), value);
        }
    }

    private void setTextColor(ColorStateList color) {
        if (null != labelView) {
            labelView.setTextColor(color);
        }
    }

    /**
     * Each subclass reports the drawable resource for each of the three states.
     */
    protected abstract int getPullDrawableResId();

    protected abstract int getRefreshingDrawableResId();

    protected abstract int getReleaseDrawableResId();
}
