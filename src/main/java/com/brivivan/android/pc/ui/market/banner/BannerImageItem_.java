/*
 * An AndroidAnnotations-generated subclass of BannerImageItem that inflates its layout and binds
 * its views. Each constructor runs init, which installs this instance's notifier for a moment,
 * registers this object as a listener on it, injects application, and then restores the previous
 * notifier. onFinishInflate inflates the layout once, and its notify call reaches onViewChanged,
 * which sets imageView. Instances built in code come from newInstance or build, which call
 * onFinishInflate themselves, because no XML inflater will call it.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BannerImageItem_ extends BannerImageItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return BannerImageItem_.this.findViewById(id);
        }
    };

    /**
     * Keeps a second onFinishInflate call from inflating the layout again and adding duplicate
     * children.
     */
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private BannerImageItem_(Context context) {
        super(context);
        init();
    }

    /**
     * Use this instead of the constructor: a bare constructor leaves imageView null until
     * onFinishInflate runs.
     */
    public static BannerImageItem newInstance(Context context) {
        BannerImageItem_ instance = new BannerImageItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    private static BannerImageItem build(Context context, AttributeSet attrs) {
        BannerImageItem_ instance = new BannerImageItem_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private static BannerImageItem build(Context context, AttributeSet attrs, int defStyle) {
        BannerImageItem_ instance = new BannerImageItem_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            // Passing this as root attaches the layout's views as children of this item.
            inflate(getContext(), R.layout.item_banner_image, this);
            this.onViewChangedNotifier_.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    private void init() {
        // replaceNotifier returns the notifier that was current; restoring it afterwards leaves
        // the global notifier as it was before this constructor ran.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.application = MyApplication_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public BannerImageItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerImageItem_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override // org.androidannotations.api.view.OnViewChangedListener
    public final void onViewChanged(HasViews hasViews) {
        // The id lookup runs through viewFinder_, so it searches this item's inflated children.
        this.imageView = (ImageView) hasViews.findViewById(R.id.iv_item);
    }
}
