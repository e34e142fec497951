/*
 * Runs when the opening circular reveal on the card ends: it makes resultsList visible and starts
 * the fade_in animation on it. A listener set on that animation, such as $3, fires when the fade
 * ends.
 */
package com.brivivan.android.pc.ui.market.main.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;

class ToolbarSearchView$2 extends AnimatorListenerAdapter {

    final ToolbarSearchView searchView;
    final Animation showAnimation;

    @Override
    public void onAnimationEnd(Animator animator) {
        searchView.resultsList.setVisibility(View.VISIBLE);
        searchView.resultsList.startAnimation(showAnimation);
    }

    ToolbarSearchView$2(ToolbarSearchView searchView, Animation showAnimation) {
        this.searchView = searchView;
        this.showAnimation = showAnimation;
    }
}
