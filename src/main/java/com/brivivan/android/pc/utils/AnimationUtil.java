/*
 * Makes a view visible and slides it into place over a fixed 300 ms, starting one full view height
 * above or below where it is laid out. Both public methods share slideIn and do not use their
 * Context.
 */
package com.brivivan.android.pc.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Show a bar by sliding it in from its edge of the screen. */
public class AnimationUtil {
    private static final long DURATION = 300L;

    private AnimationUtil() {
    }

    /** Shows the view, sliding down from above its place. */
    public static void slideInTop(Context context, View view) {
        // A value of -1 in self-relative units starts the view one of its own heights above its
        // place and ends it there.
        slideIn(view, -1f);
    }

    /** Shows the view, sliding up from below its place. */
    public static void slideInBottom(Context context, View view) {
        slideIn(view, 1f);
    }

    private static void slideIn(View view, float fromYDelta) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        // The view is made visible before the animation starts, so it is seen from the first
        // frame.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
