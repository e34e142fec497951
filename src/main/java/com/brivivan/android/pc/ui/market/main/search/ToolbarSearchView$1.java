/*
 * Finishes hiding the search panel once the closing circular reveal on the card ends. It starts
 * the fade-out on resultsContainer, marks the container INVISIBLE, and sets the card and the list
 * GONE. ToolbarSearchView and ToolbarSearchView_$1 attach it together with the fade_out animation
 * they loaded.
 */
package com.brivivan.android.pc.ui.market.main.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;

class ToolbarSearchView$1 extends AnimatorListenerAdapter {

    final ToolbarSearchView searchView;
    final Animation hideAnimation;

    @Override
    public void onAnimationEnd(Animator animator) {
        searchView.resultsContainer.startAnimation(hideAnimation);
        // The container keeps its layout space while the card and list drop out of it.
        searchView.resultsContainer.setVisibility(View.INVISIBLE);
        searchView.cardView.setVisibility(View.GONE);
        searchView.resultsList.setVisibility(View.GONE);
    }

    ToolbarSearchView$1(ToolbarSearchView searchView, Animation hideAnimation) {
        this.searchView = searchView;
        this.hideAnimation = hideAnimation;
    }
}
