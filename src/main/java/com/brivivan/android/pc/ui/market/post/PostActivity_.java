/*
 * Adds view binding and thread switching on top of PostActivity. onCreate installs this activity's
 * notifier around super.onCreate so that the listener registration lands on it, then sets the
 * layout. Every setContentView variant fires onViewChanged, which looks up the list, empty and
 * loading views before calling initViews. loadPosts runs the parent's loading on a background
 * executor, while showPosts, removePost and showToast are posted to the main looper, so the
 * parent's code may call them from any thread. IntentBuilder_ starts this class from either a
 * Context or a Fragment.
 */
package com.brivivan.android.pc.ui.market.post;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Post;
import com.brivivan.android.pc.storage.beans.PostListData;
import com.costum.android.widget.PullAndLoadListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The concrete "my posts" activity: sets the layout, binds the views, then runs initViews; runs
 * the loading off the main thread and the view updates on it.
 */
public final class PostActivity_ extends PostActivity implements OnViewChangedListener {
    /** Finds the views for onViewChanged; this class can't be a HasViews itself, because
     *  android's final generic findViewById doesn't implement HasViews.findViewById. */
    private final HasViews viewFinder_ = new HasViews() {
        @Override
        public View findViewById(int id) {
            return PostActivity_.this.findViewById(id);
        }
    };
    /**
     * Collects the listeners registered during onCreate and notifies them each time a content view
     * is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the activity is built, so every runnable posted through it
     * runs on the UI thread, whichever thread posts it.
     */
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current static one, so the registration below, and
        // any made during super.onCreate, go to it. The notifier that was current before is kept
        // so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back, leaving the static current notifier as it was found.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate, so the parent's onCreate has finished before any view is
        // bound or initViews runs.
        setContentView(R.layout.activity_my_posts);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier calls onViewChanged with the finder, which binds the fields against the
        // layout just set.
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(viewFinder_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout gives null. A view of the wrong type throws
        // ClassCastException here.
        listView = (PullAndLoadListView) hasViews.findViewById(android.R.id.list);
        emptyView = (TextView) hasViews.findViewById(R.id.emptyView);
        loadingView = hasViews.findViewById(R.id.loadingLayout);
        // Called only after all three fields are assigned, so initViews can rely on them.
        initViews();
    }

    @Override
    void loadPosts(final boolean refresh) {
        // Returns at once; the parent's loading runs later on a background thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // Calling super from inside the task reaches PostActivity's loadPosts. This
                    // override would only queue another task.
                    PostActivity_.super.loadPosts(refresh);
                } catch (final Throwable e) {
                    // Passes any failure to the default uncaught-exception handler, since an
                    // exception thrown inside the task would otherwise go unseen.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void showPosts(final PostListData data, final boolean refresh) {
        // Queued on the main looper, so the parent's showPosts runs later on the UI thread, even
        // when called from the loading task.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                PostActivity_.super.showPosts(data, refresh);
            }
        });
    }

    @Override
    public void removePost(final Post post) {
        // Also deferred to the main thread, so the post is removed after this call returns, not
        // during it.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                PostActivity_.super.removePost(post);
            }
        });
    }

    @Override
    void showToast(final String message) {
        // The toast is shown on the UI thread whatever thread asks for it.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                PostActivity_.super.showToast(message);
            }
        });
    }

    /**
     * The builder targets PostActivity_, not PostActivity, so the subclass that does the binding
     * is the one that starts.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, PostActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context. It is read now, so the fragment must
            // already be attached when the builder is made.
            super(fragment.getActivity(), PostActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A builder made from a fragment starts through that fragment, so the result goes to
            // the fragment. Otherwise an Activity context starts through ActivityCompat with the
            // last options. Any other context can only start the activity and gets no result back.
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else if (context instanceof android.app.Activity) {
                android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // The starter returned wraps the builder's context.
            return new PostActivityStarter(context);
        }
    }
}
