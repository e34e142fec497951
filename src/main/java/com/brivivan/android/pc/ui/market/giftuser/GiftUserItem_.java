/*
 * Subclass of GiftUserItem that inflates the row layout into itself and binds its views and click
 * handlers. The constructors register this view with its own notifier. onFinishInflate then
 * inflates gift_user_item_layout once and fires that notifier, which calls onViewChanged through
 * viewFinder_. The create factory calls onFinishInflate itself, since a view built in code is not
 * inflated from XML. showToast is re-posted to the main looper.
 */
package com.brivivan.android.pc.ui.market.giftuser;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.gift.GiftDetailActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftUserItem_ extends GiftUserItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return GiftUserItem_.this.findViewById(id);
        }
    };


    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once, for
     * example by create and again by the framework.
     */
    private boolean inflated_ = false;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private Handler handler_ = new Handler(Looper.getMainLooper());

    private GiftUserItem_(Context context) {
        super(context);
        init();
    }

    public GiftUserItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Use this rather than the private constructor so the layout is inflated and the fields are
     * bound before the view is returned.
     */
    public static GiftUserItem create(Context context) {
        com.brivivan.android.pc.ui.market.giftuser.GiftUserItem_ view = new com.brivivan.android.pc.ui.market.giftuser.GiftUserItem_(context);
        view.onFinishInflate();
        return view;
    }

    private static GiftUserItem create(Context context, AttributeSet attrs) {
        com.brivivan.android.pc.ui.market.giftuser.GiftUserItem_ view = new com.brivivan.android.pc.ui.market.giftuser.GiftUserItem_(context, attrs);
        view.onFinishInflate();
        return view;

    }

    @Override
    public final void onFinishInflate() {
        if (!inflated_) {
            inflated_ = true;
            inflate(getContext(), R.layout.gift_user_item_layout, this);
            viewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        // The parent callback runs on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

    @Override
    public final void showToast(final String text) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                GiftUserItem_.super.showToast(text);
            }
        });
    }

    private void init() {
        // The notifier is swapped in only for the registration and then restored, so no other
        // object registers with this view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each field becomes null if its id is missing from the inflated layout; bindGift would
        // then fail on it.
        takeCodeTimeView = (TextView) hasViews.findViewById(R.id.takeCodeTimeView);
        titleView = (TextView) hasViews.findViewById(R.id.titleView);
        myCodeView = (TextView) hasViews.findViewById(R.id.myCodeView);
        iconView = (ImageView) hasViews.findViewById(R.id.iconView);
        {
            // The copy icon repeats copyMyCode's body: any exception, such as unset activity or
            // gift, is printed and no toast is shown.
            View view = hasViews.findViewById(R.id.iconCopy);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(gift.mycode);
                            // This resolves to the overriding showToast, so the toast is posted to
                            // the main looper.
                            showToast(getResources().getString(R.string.gift_copy_success));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        {
            // A click on the row container opens the detail screen for the bound gift, as
            // openGiftDetail does.
            View view = hasViews.findViewById(R.id.layout);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GiftDetailActivity_.intent(activity).giftId(gift.id).start();
                        activity.overridePendingTransition(R.anim.anim_push_up_in, R.anim.anim_push_up_out);
                    }
                });
            }
        }
    }

}
