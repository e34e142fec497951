package com.brivivan.android.pc.ui.market.main.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Animation;

/**
 * Runs when the closing reveal ends: fades the container out and hides the card and the results
 * list.
 */
class ToolbarSearchView$1 extends AnimatorListenerAdapter {

    final ToolbarSearchView searchView;
    final Animation hideAnimation;

    @Override
    public void onAnimationEnd(Animator animator) {
        searchView.resultsContainer.startAnimation(hideAnimation);
        // 4 is View.INVISIBLE and 8 is View.GONE. The container keeps its layout space while the
        // card and list drop out of it.
        searchView.resultsContainer.setVisibility(4);
        searchView.cardView.setVisibility(8);
        searchView.resultsList.setVisibility(8);
    }

    ToolbarSearchView$1(ToolbarSearchView searchView, Animation hideAnimation) {
        this.searchView = searchView;
        this.hideAnimation = hideAnimation;
    }
}
