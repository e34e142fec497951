/*
 * Subclass that inflates the header layout into itself and wires its views. Both constructors
 * register the view on its own notifier. onFinishInflate inflates once, guarded by a flag, and
 * notifies, which makes onViewChanged look up the banner container and three buttons, route their
 * clicks to onButtonClick and inject dependencies from MainActivity's object graph. build creates
 * an instance in code and calls onFinishInflate itself.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.main.MainActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendHeadView_
        extends RecommendHeadView
        implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return RecommendHeadView_.this.findViewById(id);
        }
    };


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards inflation so a second onFinishInflate call does not add the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private RecommendHeadView_(Context context) {
        super(context);
        init_();
    }

    public RecommendHeadView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RecommendHeadView build(Context context) {
        RecommendHeadView_ instance = new RecommendHeadView_(context);
        // A view created in code gets no inflation callback, so this call inflates the layout,
        // binds the views and runs injection.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.fragment_recommend_head_view, this);
            onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        // super.onFinishInflate runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only for the registration, so this view listens to its own
        // notifier; the previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private static RecommendHeadView build(Context context, AttributeSet attrs) {
        RecommendHeadView_ instance = new RecommendHeadView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews searches this view's own tree, so the ids resolve in the just-inflated layout;
        // a missing id leaves its field null.
        this.adContainer = ((FrameLayout) hasViews.findViewById(R.id.ad_container));
        this.wangyouButton = ((TextView) hasViews.findViewById(R.id.wangyou_button));
        this.tinyGameButton = ((TextView) hasViews.findViewById(R.id.tiny_game_button));
        this.wechatEmojiButton = ((TextView) hasViews.findViewById(R.id.wechat_emoji_button));
        // A listener is created and set only for a button that exists; all three forward to
        // onButtonClick, which branches on the view id, and injection runs after this wiring.
        View.OnClickListener onClickListener = wangyouButton == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendHeadView_.this.onButtonClick(view);
            }
        };
        if (wangyouButton != null) {
            wangyouButton.setOnClickListener(onClickListener);
        }
        View.OnClickListener wechatEmojiClickListener = wechatEmojiButton == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendHeadView_.this.onButtonClick(view);
            }
        };
        if (wechatEmojiButton != null) {
            wechatEmojiButton.setOnClickListener(wechatEmojiClickListener);
        }
        View.OnClickListener tinyGameClickListener = tinyGameButton == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendHeadView_.this.onButtonClick(view);
            }
        };
        if (tinyGameButton != null) {
            tinyGameButton.setOnClickListener(tinyGameClickListener);
        }
        ((MainActivity) getContext()).getObjectGraph().inject(this);
    }
}
