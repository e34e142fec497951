/*
 * A FrameLayout that shows or hides a search results panel. On API 21 and newer it animates a card
 * with a circular reveal; on older versions it switches visibility directly. The view fields are
 * filled in by the subclass ToolbarSearchView_ after its layout is inflated, and the toggle
 * dereferences them. No separate flag is kept: whether resultsContainer is VISIBLE decides if a
 * click shows or hides. On newer versions the listeners $1, $2 and $3 finish the visibility
 * changes as each animation ends.
 */
package com.brivivan.android.pc.ui.market.main.search;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Search view that sits inside a toolbar.
 */
@EViewGroup(2130903213)
public class ToolbarSearchView extends FrameLayout {

    /**
     * These are looked up by id and assigned in ToolbarSearchView_.onViewChanged, and they stay
     * null until that runs.
     */
    @ViewById
    EditText searchInput;
    @ViewById
    CardView cardView;
    @ViewById
    FrameLayout resultsContainer;
    @ViewById
    ListView resultsList;

    public ToolbarSearchView(Context context) {
        super(context);
    }

    public ToolbarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    private static void onAfterViews() {}

    @Click(R.id.searchBtn)
    private void onSearchClicked(View v) {
        switch (v.getId()) {
            case R.id.searchBtn:
                Animation aShow = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
                final Animation aHide = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

                // Any value other than VISIBLE, whether INVISIBLE or GONE, counts as hidden and
                // takes the show branch.
                if (resultsContainer.getVisibility() == View.VISIBLE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Shrinks from the card's diagonal to radius 0, centred dpToPx(62) px left
                        // of the card's right edge and dpToPx(23) px below its top. For example, a
                        // 300×400 px card at densityDpi 480 gives radius 500 and centre (300 −
                        // 186, 69) = (114, 69).
                        Animator animator = ViewAnimationUtils.createCircularReveal(cardView,
                                cardView.getWidth() - dpToPx(62), dpToPx(23), (float) Math.hypot(cardView.getWidth(), cardView.getHeight()), 0);
                        // $1 hides the container, card and list only when the reveal ends, so
                        // resultsContainer stays VISIBLE for those 300 ms and a click in that time
                        // takes this branch again.
                        animator.addListener(new ToolbarSearchView$1(this, aHide));
                        animator.setDuration(300);
                        animator.start();
                    } else {
                        // Without circular reveal, the container fades out and is marked INVISIBLE
                        // at once, and the card goes GONE; resultsList's visibility is not touched
                        // on this path.
                        resultsContainer.startAnimation(aHide);
                        resultsContainer.setVisibility(View.INVISIBLE);
                        cardView.setVisibility(View.GONE);
                    }
                    // In both version paths the input is cleared and the card disabled right away,
                    // not when the animation ends.
                    searchInput.setText("");
                    cardView.setEnabled(false);
                } else {
                    // Set at once in both version paths, so from here on a click takes the hide
                    // branch, even while the reveal is still running.
                    resultsContainer.setVisibility(View.VISIBLE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Grows from radius 0 to the card's diagonal around the same centre as the
                        // hide reveal, so when it ends the whole card is uncovered.
                        Animator animator = ViewAnimationUtils.createCircularReveal(cardView,
                                cardView.getWidth() - dpToPx(62), dpToPx(23), 0, (float) Math.hypot(cardView.getWidth(), cardView.getHeight()));
                        // $2 starts the list's fade-in only after the reveal ends; the $3 listener
                        // is set on aShow below, synchronously, so it is in place before that fade
                        // can start.
                        animator.addListener(new ToolbarSearchView$2(this, aShow));
                        cardView.setVisibility(View.VISIBLE);
                        if (cardView.getVisibility() == View.VISIBLE) {
                            animator.setDuration(300);
                            animator.start();
                            cardView.setEnabled(true);
                        }
                        aShow.setAnimationListener(new ToolbarSearchView$3(this));
                    } else {
                        // Older versions skip all animation: the card becomes visible and enabled
                        // and the list appears straight away.
                        cardView.setVisibility(View.VISIBLE);
                        cardView.setEnabled(true);
                        resultsList.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Show / Hide results container.
     */
    private void toggleSearch() {
        // Repeats, step for step, the searchBtn case of onSearchClicked and
        // ToolbarSearchView_$1.onClick, without checking a view id.
        Animation aShow = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        final Animation aHide = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

        if (resultsContainer.getVisibility() == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator animator = ViewAnimationUtils.createCircularReveal(cardView,
                        cardView.getWidth() - dpToPx(62), dpToPx(23), (float) Math.hypot(cardView.getWidth(), cardView.getHeight()), 0);
                animator.addListener(new ToolbarSearchView$1(this, aHide));
                animator.setDuration(300);
                animator.start();
            } else {
                resultsContainer.startAnimation(aHide);
                resultsContainer.setVisibility(View.INVISIBLE);
                cardView.setVisibility(View.GONE);
            }
            searchInput.setText("");
            cardView.setEnabled(false);
        } else {
            resultsContainer.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator animator = ViewAnimationUtils.createCircularReveal(cardView,
                        cardView.getWidth() - dpToPx(62), dpToPx(23), 0, (float) Math.hypot(cardView.getWidth(), cardView.getHeight()));
                animator.addListener(new ToolbarSearchView$2(this, aShow));
                cardView.setVisibility(View.VISIBLE);
                if (cardView.getVisibility() == View.VISIBLE) {
                    animator.setDuration(300);
                    animator.start();
                    cardView.setEnabled(true);
                }
                aShow.setAnimationListener(new ToolbarSearchView$3(this));
            } else {
                cardView.setVisibility(View.VISIBLE);
                cardView.setEnabled(true);
                resultsList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Helper method to convert dp to px.
     *
     * @param dp value in dp
     * @return value in px
     */
    public final int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Multiplies by densityDpi/160, the pixels per dp against the 160 dpi baseline, and the
        // int cast truncates: at densityDpi 420, 23 dp gives 60.375 and so 60 px.
        return (int) ((dp * (displayMetrics.densityDpi / 160f)));
    }

}
