/*
 * Listens to the list's fade-in and sets resultsList VISIBLE when the fade ends; the start and
 * repeat callbacks do nothing. It is attached to the animation that $2 later starts on the list.
 */
package com.brivivan.android.pc.ui.market.main.search;

import android.view.View;
import android.view.animation.Animation;

class ToolbarSearchView$3 implements Animation.AnimationListener {

    final ToolbarSearchView searchView;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        searchView.resultsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    ToolbarSearchView$3(ToolbarSearchView searchView) {
        this.searchView = searchView;
    }
}
