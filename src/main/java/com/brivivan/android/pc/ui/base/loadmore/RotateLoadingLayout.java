/*
 * A loading header that rotates its image. The constructor switches the image to matrix scaling
 * and builds an endless, linear animation of two full turns every 1200 ms around the view centre.
 * The parent's rotation hooks start and clear that animation. Pull progress maps to a fixed matrix
 * rotation about the drawable's centre, and stopping resets that matrix.
 */
package com.brivivan.android.pc.ui.base.loadmore;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.brivivan.android.pc.R;

public class RotateLoadingLayout extends LoadingLayout {

    static final int ANIMATION_DURATION = 1200;
    private final Animation rotateAnimation;
    private final Matrix rotateMatrix;
    /**
     * Always true, so onPull takes the plain scaling branch.
     */
    private final boolean useSimpleRotation = true;
    private MediaPlayer mediaPlayer;
    /**
     * Centre of the current drawable in its own pixels, updated on every drawable change.
     */
    private float pivotX;
    private float pivotY;

    public RotateLoadingLayout(Context context) {
        super(context);
        // Matrix scaling makes the image draw through rotateMatrix, which onPull and stopRotation
        // change.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        rotateMatrix = new Matrix();
        imageView.setImageMatrix(rotateMatrix);

        // Turns from 0 to 720 degrees about the view's centre, giving two turns per cycle, and
        // restarts with no easing.
        rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        rotateAnimation.setDuration(ANIMATION_DURATION);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    protected final void onPullStart() {

    }


    @Override
    public final void onLoadingDrawableSet(Drawable imageDrawable) {
        if (null != imageDrawable) {
            // A 48 by 48 drawable gives a pivot of 24, 24 for onPull.
            pivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
            pivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    protected final void onPull(float scrollValue) {
        float angle;
        if (useSimpleRotation) {
            // A scroll value of 0.5 gives a 45-degree turn.
            angle = scrollValue * 90f;
        } else {
            // Maps 0.5 to 0 degrees and 1.0 to 180 degrees, clamped to that range.
            angle = Math.max(0f, Math.min(180f, 360f * scrollValue - 180f));
        }
        rotateMatrix.setRotate(angle, pivotX, pivotY);
        imageView.setImageMatrix(rotateMatrix);
    }

    @Override
    protected final void onRefreshEnd() {

    }

    @Override
    protected final void startRotation() {
        imageView.startAnimation(rotateAnimation);
    }

    @Override
    protected final void stopRotation() {
        // Clears the running animation, and resetting the matrix puts the image back upright.
        imageView.clearAnimation();
        if (null != rotateMatrix) {
            rotateMatrix.reset();
            imageView.setImageMatrix(rotateMatrix);
        }
    }

    @Override
    protected final int getPullDrawableResId() {
        return R.drawable.drawable_dooffy2;
    }

    @Override
    protected final int getRefreshingDrawableResId() {
        return R.drawable.drawable_dooffy1;
    }

    @Override
    protected final int getReleaseDrawableResId() {
        return R.drawable.drawable_dooffy3;
    }

    private void hideViews() {
        if (rotateMatrix != null) {
            rotateMatrix.reset();
            imageView.setImageMatrix(rotateMatrix);
        }
    }

    /**
     * Releases any earlier player before creating one from the argument used as a resource id;
     * create returns null on failure, so start is guarded.
     */
    private void setHeight(int height) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getContext(), height);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
