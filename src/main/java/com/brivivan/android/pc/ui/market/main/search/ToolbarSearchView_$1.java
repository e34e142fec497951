/*
 * Click listener that ToolbarSearchView_.onViewChanged attaches to the searchBtn view. It reaches
 * the outer view's package-private fields and dpToPx through target. It reuses
 * ToolbarSearchView$1, $2 and $3 to finish the animations, so the hide and show steps and their
 * order match those in ToolbarSearchView.
 */
package com.brivivan.android.pc.ui.market.main.search;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivivan.android.pc.R;

class ToolbarSearchView_$1
    implements android.view.View.OnClickListener {

    final ToolbarSearchView_ searchView;

    // Same toggle as the search button click handler of ToolbarSearchView.
    public void onClick(View view) {
        // Held as the base type; only fields and methods declared in ToolbarSearchView are used
        // from here on.
        ToolbarSearchView target = searchView;
        switch (view.getId()) {
            // This listener is set only on searchBtn, so in practice this case always runs; any
            // other id falls to default and does nothing.
            case R.id.searchBtn:
                Animation aShow = AnimationUtils.loadAnimation(target.getContext(), android.R.anim.fade_in);
                Animation aHide = AnimationUtils.loadAnimation(target.getContext(), android.R.anim.fade_out);

                // Hiding: on API 21 and newer the card shrinks over 300 ms and $1 hides the views
                // when that ends; on older versions they change at once. In both cases the input
                // is cleared and the card is disabled immediately.
                if (target.resultsContainer.getVisibility() == View.VISIBLE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Animator animator = ViewAnimationUtils.createCircularReveal(target.cardView,
                                target.cardView.getWidth() - target.dpToPx(62), target.dpToPx(23),
                                (float) Math.hypot(target.cardView.getWidth(), target.cardView.getHeight()), 0);
                        animator.addListener(new ToolbarSearchView$1(target, aHide));
                        animator.setDuration(300);
                        animator.start();
                    } else {
                        target.resultsContainer.startAnimation(aHide);
                        target.resultsContainer.setVisibility(View.INVISIBLE);
                        target.cardView.setVisibility(View.GONE);
                    }
                    target.searchInput.setText("");
                    target.cardView.setEnabled(false);
                } else {
                    // Showing: the container appears at once. On newer versions the card is then
                    // revealed and $2 and $3 bring in the list; older versions show the card and
                    // the list directly.
                    target.resultsContainer.setVisibility(View.VISIBLE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Animator animator = ViewAnimationUtils.createCircularReveal(target.cardView,
                                target.cardView.getWidth() - target.dpToPx(62), target.dpToPx(23), 0,
                                (float) Math.hypot(target.cardView.getWidth(), target.cardView.getHeight()));
                        animator.addListener(new ToolbarSearchView$2(target, aShow));
                        target.cardView.setVisibility(View.VISIBLE);
                        if (target.cardView.getVisibility() == View.VISIBLE) {
                            animator.setDuration(300);
                            animator.start();
                            target.cardView.setEnabled(true);
                        }
                        aShow.setAnimationListener(new ToolbarSearchView$3(target));
                    } else {
                        target.cardView.setVisibility(View.VISIBLE);
                        target.cardView.setEnabled(true);
                        target.resultsList.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    ToolbarSearchView_$1(ToolbarSearchView_ searchView) {
        this.searchView = searchView;
    }
}
