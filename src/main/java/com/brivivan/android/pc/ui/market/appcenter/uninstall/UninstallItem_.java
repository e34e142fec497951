/*
 * Concrete view class that AndroidAnnotations pairs with UninstallItem. Both constructors register
 * the instance as a listener on its own view-change notifier. onFinishInflate inflates the row
 * layout into the view once and fires that notifier. onViewChanged then looks up the child views,
 * wires the button click, injects dependencies and caches the activity. The static build methods
 * construct an item and call onFinishInflate directly, so code that creates the row without XML
 * still gets its children. deleteFileInBackground is overridden to run the parent's deletion on a
 * background executor.
 */
package com.brivivan.android.pc.ui.market.appcenter.uninstall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.appcenter.AppManagerActivity;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UninstallItem_ extends UninstallItem implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public android.view.View findViewById(int id) {
            return UninstallItem_.this.findViewById(id);
        }
    };


    /**
     * Guards against inflating twice: build calls onFinishInflate explicitly, and XML inflation
     * calls it as well.
     */
    private boolean viewsInjected = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();


    private UninstallItem_(Context context) {
        super(context);
        init_();
    }

    public UninstallItem_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Same as the public build(Context) but keeps the attribute set; onFinishInflate is called
     * here because no XML inflater will call it.
     */
    private static UninstallItem build(Context context, AttributeSet attrs) {
        UninstallItem_ uninstallItem_ = new UninstallItem_(context, attrs);
        uninstallItem_.onFinishInflate();
        return uninstallItem_;
    }

    @Override
    public final void onFinishInflate() {
        if (!viewsInjected) {
            viewsInjected = true;
            // Inflating with this as the root adds the layout's children directly inside the
            // FrameLayout.
            inflate(getContext(), R.layout.listview_uninstall, this);
            viewChangedNotifier.notifyViewChanged(viewFinder_);
        }
        super.onFinishInflate();
    }

    /**
     * The static notifier is swapped to this instance's own notifier only while registering, so
     * the listener is tied to this item's notifier and the one that was current before is
     * restored.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static UninstallItem build(Context context) {
        UninstallItem_ uninstallItem_ = new UninstallItem_(context);
        uninstallItem_.onFinishInflate();
        return uninstallItem_;
    }

    /**
     * Any view the layout lacks comes back null. The click listener is attached only when the
     * button exists. Injection and the activity cast repeat what afterViews does, and like
     * afterViews they need an AppManagerActivity context.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        icon = ((ImageView) hasViews.findViewById(R.id.icon));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        versionText = ((TextView) hasViews.findViewById(R.id.versionText));
        uninstallButton = ((Button) hasViews.findViewById(R.id.uninstallButton));
        {
            View _view = hasViews.findViewById(R.id.uninstallButton);
            if (_view != null) {
                _view.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        UninstallItem_.this.onUninstallClicked();
                    }
                });
            }
        }
        ((AppManagerActivity)getContext()).getObjectGraph().inject(UninstallItem_.this);
        activity = (AppManagerActivity)getContext();
    }

    @Override
    final void deleteFileInBackground(final String filePath) {
        // Any Throwable from the deletion goes to the default uncaught-exception handler instead
        // of being lost on the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            public void execute() {
                try {
                    UninstallItem_.super.deleteFileInBackground(filePath);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
