/*
 * Header view for a board page: it shows the board's banner and an expandable description, and it
 * can show or hide a footer. setActivity must run first, because it injects imageLoader and
 * imageOptions through the activity's object graph and bindDetail uses both. bindDetail then loads
 * the banner image, reveals the description and flips the expand button's label whenever the
 * description expands or collapses.
 */
package com.brivivan.android.pc.ui.market.board;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.CoterieBoardDetail;
import com.brivivan.android.pc.ui.base.ExpandableText;
import com.brivivan.android.pc.ui.base.widget.ScaleImageView;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 版块顶部附加布局
 */
@EViewGroup (R.layout.coterie_board_head)
public class CoterieBoardHeadView extends LinearLayout {

    // The @ViewById fields stay null until CoterieBoardHeadView_ binds them after inflation.
    @ViewById
    ScaleImageView bannerImage;

    @ViewById
    TextView titleView;

    @Inject
    public ImageLoader imageLoader;

    @Inject
    @Named("coterie")
    public DisplayImageOptions imageOptions;

    @ViewById
    TextView expandButton;

    @ViewById
    ImageView icon;

    @ViewById
    RelativeLayout container;

    @ViewById
    ExpandableText description;

    @ViewById
    LinearLayout footer;

    private CoterieBoardDetailActivity activity;

    public CoterieBoardHeadView(Context context) {
        super(context);
    }

    public CoterieBoardHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setActivity(CoterieBoardDetailActivity activity) {
        this.activity = activity;
        // Injection goes through the activity's graph, which must provide both the ImageLoader and
        // the coterie-named options.
        activity.getObjectGraph().inject(this);
    }

    final void bindDetail(CoterieBoardDetail boardDetail) {
        // A null detail leaves every view as it was, including the description's visibility.
        if (boardDetail != null) {
            imageLoader.displayImage(boardDetail.Banner, bannerImage, imageOptions);

            description.setVisibility(VISIBLE);
            description.setContent(boardDetail.Description);
            description.setOnExpandStateChangeListener(new ExpandableText.OnExpandStateChangeListener() {

                @Override
                public void onExpandStateChanged(boolean expanded) {
                    // Shows 收起 (collapse) while expanded and 展开 (expand) while collapsed.
                    expandButton.setText(expanded ? "收起" : "展开");
                }
            });
        }
    }

    public final void setFooterVisible(boolean show) {
        // GONE rather than INVISIBLE, so a hidden footer takes no layout space.
        footer.setVisibility(show ? VISIBLE : GONE);
    }

}
