/*
 * Turns ArticleViewItem into a working view. On its first onFinishInflate it inflates
 * article_view_item into itself. Then its notifier calls onViewChanged, which resolves the child
 * views into the inherited fields and wires btn_show to onDetailClick. The create method serves
 * code-built instances, and the attribute constructor serves XML inflation. Both constructors
 * register this object with its own notifier through initNotifier.
 */
package com.brivivan.android.pc.ui.market.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.widget.JustifyTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleViewItem_ extends ArticleViewItem
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return ArticleViewItem_.this.findViewById(id);
        }
    };


    /**
     * Guards against a second inflation, since onFinishInflate can be reached both from create and
     * from the framework after XML inflation.
     */
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    private ArticleViewItem_(Context context) {
        super(context);
        initNotifier();
    }

    public ArticleViewItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
    }

    public static ArticleViewItem create(Context context) {
        ArticleViewItem_ instance = new ArticleViewItem_(context);
        // A view built in code is not inflated from XML, so onFinishInflate is called by hand;
        // without this call the children and the view fields would never be set.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            // Passing this as the root attaches the layout's children directly into this
            // LinearLayout.
            inflate(getContext(), R.layout.article_view_item, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        // Registers this object with viewChangedNotifier and then restores the previous global
        // notifier, so the notifyViewChanged call in onFinishInflate reaches onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Does what create does, but for the attribute constructor.
     */
    private static ArticleViewItem createWithAttributes(Context context, AttributeSet attrs) {
        ArticleViewItem_ instance = new ArticleViewItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Layout ids differ from field names; for example, imageView comes from icon_image.
        this.imageView = (ImageView) hasViews.findViewById(R.id.icon_image);
        this.titleView = (JustifyTextView) hasViews.findViewById(R.id.title_view);
        this.commentCountView = (TextView) hasViews.findViewById(R.id.comment_count_view);
        this.summaryView = (TextView) hasViews.findViewById(R.id.summary_view);
        View view_show = hasViews.findViewById(R.id.btn_show);
        // The click handler is attached only when the inflated layout contains btn_show.
        if (view_show != null) {
            view_show.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view_show) {
                    ArticleViewItem_.this.onDetailClick();
                }
            });
        }
    }

}
