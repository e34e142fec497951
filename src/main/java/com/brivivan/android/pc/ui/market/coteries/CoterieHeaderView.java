/*
 * Header for the coterie page, with a topic section of up to five rows, a picture section of up to
 * four slots, and a choice section. Each show method hides its section when the result is null,
 * has a nonzero Code, or has an empty item list. Otherwise it fills the rows or slots and sets
 * click listeners that open detail screens. attachActivity must run before pictures are shown or
 * anything is clicked. It injects the image loader and display options and stores the activity
 * that every click uses to start screens. collectPicViews gathers the four image slots in order,
 * and showPics indexes into that list.
 */
package com.brivivan.android.pc.ui.market.coteries;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.storage.beans.CoterieChoiceResult;
import com.brivivan.android.pc.storage.beans.CoteriePicItem;
import com.brivivan.android.pc.storage.beans.CoteriePicResult;
import com.brivivan.android.pc.storage.beans.CoterieTopicItem;
import com.brivivan.android.pc.storage.beans.CoterieTopicResult;
import com.brivivan.android.pc.ui.base.widget.ScaleImageView;
import com.brivivan.android.pc.ui.market.MainActivity;
import com.brivivan.android.pc.ui.market.board.CoterieBoardListActivity_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(com.brivivan.android.pc.R.layout.view_coterie_header)
public class CoterieHeaderView extends LinearLayout {
    @ViewById
    LinearLayout topicContainer;
    @ViewById
    LinearLayout picSection;
    @ViewById
    LinearLayout choiceSection;
    @ViewById
    LinearLayout extraSection;
    @ViewById
    LinearLayout picRowLast;
    @ViewById
    RelativeLayout topicSection;
    @ViewById
    ScaleImageView picImage1;
    @ViewById
    ScaleImageView picImage2;
    @ViewById
    ScaleImageView picImage3;
    @ViewById
    ScaleImageView picImage4;
    @ViewById
    TextView picMoreLabel;
    @ViewById
    TextView topicMoreLabel;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    @Named("coteriePic")
    public DisplayImageOptions displayOptions;
    /**
     * Set by attachActivity. The click listeners and "more" handlers use it to build their
     * intents.
     */
    MainActivity activity;

    /**
     * Picture slots in order picImage1 to picImage4, so list index i maps to slot i.
     */
    private List<ScaleImageView> itemViews = new ArrayList();

    public CoterieHeaderView(Context context) {
        super(context);
    }

    public CoterieHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void attachActivity(MainActivity mainActivity) {
        this.activity = mainActivity;
        // Injects imageLoader and displayOptions from the activity's object graph.
        mainActivity.getObjectGraph().inject(this);
    }

    final void showTopics(CoterieTopicResult coterieTopicResult) {
        // A nonzero Code, or an empty item list, hides the topic section the same way a missing
        // result does.
        if (coterieTopicResult == null || coterieTopicResult.Code != 0 || coterieTopicResult.Data.Items.isEmpty()) {
            this.topicSection.setVisibility(View.GONE);
            this.topicContainer.setVisibility(View.GONE);
            return;
        }
        this.topicSection.setVisibility(View.VISIBLE);
        this.topicContainer.setVisibility(View.VISIBLE);
        // Caps at five rows: 7 items fill 5 rows and 3 items fill 3. topicContainer must hold at
        // least five CoterieTopicItemView children.
        int size = coterieTopicResult.Data.Items.size() > 5 ? 5 : coterieTopicResult.Data.Items.size();
        for (int i = 0; i < size; i++) {
            CoterieTopicItem coterieTopicItem = coterieTopicResult.Data.Items.get(i);
            CoterieTopicItemView coterieTopicItemView = (CoterieTopicItemView) this.topicContainer.getChildAt(i);
            coterieTopicItemView.setVisibility(View.VISIBLE);
            // Both text views get the same wrapped title. Label decides which one is visible:
            // Label 1 shows the subtitle view and any other value shows the title view.
            coterieTopicItemView.subtitleView.setText("#" + coterieTopicItem.Title + "#");
            coterieTopicItemView.titleView.setText("#" + coterieTopicItem.Title + "#");
            if (coterieTopicItem.Label == 1) {
                coterieTopicItemView.setSubtitleVisibility(View.VISIBLE);
                coterieTopicItemView.setTitleVisibility(View.GONE);
            } else {
                coterieTopicItemView.setSubtitleVisibility(View.GONE);
                coterieTopicItemView.setTitleVisibility(View.VISIBLE);
            }
            coterieTopicItemView.setSubtitleVisibility(coterieTopicItem.Label == 1 ? View.VISIBLE : View.GONE);
            // Each bind installs a new listener carrying this row's item, replacing the listener
            // from any earlier bind.
            coterieTopicItemView.setOnClickListener(new CoterieHeaderView$1(this, coterieTopicItem));
        }
        // Hides the rows left over after the last filled one, up to row 4.
        for (int i = size; i < 5; i++) {
            this.topicContainer.getChildAt(i).setVisibility(View.GONE);
        }
        // With fewer than 4 items, rows from index 3 down to the item count are hidden. For
        // example, 2 items hide rows 3 and 2. Row 4 is hidden by the loop above.
        if (coterieTopicResult.Data.Items.size() < 4) {
            // hide the unused topic rows and the "more" link
            for (int i = 3; i > coterieTopicResult.Data.Items.size() - 1; i--) {
                ((CoterieTopicItemView) this.topicContainer.getChildAt(i)).setVisibility(View.GONE);
            }
            // The "more" link is hidden when there are fewer than four topics. With four or more
            // topics it is shown on the line below.
            this.topicMoreLabel.setVisibility(View.GONE);
            return;
        }
        this.topicMoreLabel.setVisibility(View.VISIBLE);
    }

    @AfterViews
    final void collectPicViews() {
        this.itemViews.add(this.picImage1);
        this.itemViews.add(this.picImage2);
        this.itemViews.add(this.picImage3);
        this.itemViews.add(this.picImage4);
    }

    public final void showPics(CoteriePicResult coteriePicResult) {
        // A nonzero Code, or an empty list, hides the whole picture section.
        if (coteriePicResult == null || coteriePicResult.Code != 0 || coteriePicResult.Data.Items.isEmpty()) {
            this.picSection.setVisibility(View.GONE);
            return;
        }
        this.picSection.setVisibility(View.VISIBLE);
        List<CoteriePicItem> list = coteriePicResult.Data.Items;
        // The count is capped at the 4 image slots. Slots beyond the count are made invisible.
        int size = list.size() > 4 ? 4 : list.size();
        // Fills each slot up to the capped count with its cover image and a listener that opens
        // that picture's details.
        for (int i = 0; i < size; i++) {
            CoteriePicItem coteriePicItem = list.get(i);
            ScaleImageView scaleImageView = this.itemViews.get(i);
            scaleImageView.setVisibility(View.VISIBLE);
            // Needs imageLoader and displayOptions, which attachActivity injects.
            this.imageLoader.displayImage(coteriePicItem.Cover, scaleImageView, this.displayOptions);
            scaleImageView.setOnClickListener(new CoterieHeaderView$2(this, coteriePicItem));
        }
        // INVISIBLE rather than GONE keeps the empty slots' space, so the filled images keep their
        // positions.
        for (int i = size; i < 4; i++) {
            this.itemViews.get(i).setVisibility(View.INVISIBLE);
        }
        // With fewer than 3 pictures the last row is hidden. Otherwise it is shown.
        if (size < 3) {
            // With one or two pictures the last row is hidden. With three or four it is shown.
            this.picRowLast.setVisibility(View.GONE);
        } else {
            this.picRowLast.setVisibility(View.VISIBLE);
        }
        // The "more" link appears only when all four slots are filled. Six pictures cap to 4 and
        // show it, while three pictures do not.
        if (size == 4) {
            this.picMoreLabel.setVisibility(View.VISIBLE);
        } else {
            this.picMoreLabel.setVisibility(View.GONE);
        }
    }

    final void showChoice(CoterieChoiceResult coterieChoiceResult) {
        // Only toggles the section's visibility and does not fill it with any items.
        if (coterieChoiceResult == null || coterieChoiceResult.Code != 0 || coterieChoiceResult.Data.Items.isEmpty()) {
            this.choiceSection.setVisibility(View.GONE);
        } else {
            this.choiceSection.setVisibility(View.VISIBLE);
        }
    }

    public final void setChoiceVisibility(int i) {
        // Takes a View visibility constant and applies it directly, whatever the last showChoice
        // result was.
        this.choiceSection.setVisibility(i);
    }

    @Click
    final void onTopicMoreClick() {
        CoterieBoardListActivity_.intent(this.activity).type(2).start();
    }

    @Click
    final void onPicMoreClick() {
        CoterieBoardListActivity_.intent(this.activity).type(3).start();
    }
}
