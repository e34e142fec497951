/*
 * Extends WeChatDetailFragment with argument injection, view binding and thread switching.
 * onCreate fills _prefs, app, action and emotionId before the superclass runs; onCreateView keeps
 * the root view, and onViewCreated fires the notifier, whose onViewChanged binds the view fields
 * and share listeners. The show methods post to a main-looper handler and the load methods queue
 * on BackgroundExecutor; each task reaches the superclass body through an access$ and super$ pair.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivan.android.pc.MyApplication_;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.brivivan.android.pc.storage.beans.PictureListData;
import com.brivivan.android.pc.ui.base.widget.imageviewex.ImageViewNext;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeChatDetailFragment_ extends WeChatDetailFragment implements HasViews, OnViewChangedListener {
    public static final String EXTRA_FROM = "extraFrom";
    public static final String EXTRA_ID = "id";
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Uses the main looper whatever thread creates the fragment, so posted show tasks always run
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static bridges for tasks $3 to $7, which cannot call the private super$ methods themselves.
     */
    static void access$2400(WeChatDetailFragment_ fragment, int value) {
        fragment.super$loadPictures(value);
    }

    static void access$2500(WeChatDetailFragment_ fragment, Emotion emotion) {
        fragment.super$showEmotion(emotion);
    }

    static void access$2600(WeChatDetailFragment_ fragment, PictureListData data) {
        fragment.super$showPictures(data);
    }

    static void access$2700(WeChatDetailFragment_ fragment, String text) {
        fragment.super$showToast(text);
    }

    static void access$2800(WeChatDetailFragment_ fragment, boolean flag) {
        fragment.super$loadDetail(flag);
    }

    @Override
    public final View findViewById(int id) {
        // Null before onCreateView runs and after onDestroyView, so view lookups only succeed
        // while the root view exists.
        if (this.rootView == null)
            return null;
        return this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the superclass's inflated view here is what lets findViewById, and so
        // onViewChanged, find the views.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier so the registration below attaches to it; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this._prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each key is read only if present, so a missing key leaves action or emotionId at its
            // prior value.
            if (arguments.containsKey("extraFrom"))
                this.action = arguments.getInt("extraFrom");
            if (arguments.containsKey("id"))
                this.emotionId = arguments.getInt("id");
        }
        this.app = MyApplication_.getInstance();
        // Fields are injected before super.onCreate, so the superclass can already use _prefs,
        // action, emotionId and app.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onDestroyView() {
        // Cleared so findViewById returns null instead of views from a destroyed hierarchy.
        this.rootView = null;
        super.onDestroyView();
    }

    // Not called; repeats the injection done in onCreate
    private void init() {
        this._prefs = new CommonPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("extraFrom"))
                this.action = arguments.getInt("extraFrom");
            if (arguments.containsKey("id"))
                this.emotionId = arguments.getInt("id");
        }
        this.app = MyApplication_.getInstance();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the superclass's own onViewCreated, once rootView is set.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static WeChatDetailFragment_$FragmentBuilder_ builder() {
        return new WeChatDetailFragment_$FragmentBuilder_();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Casts are unchecked: a missing view leaves the field null, and a view of another type
        // throws ClassCastException.
        this.animationView = ((ImageView) hasViews.findViewById(2131296576));
        this.previewImage = ((ImageViewNext) hasViews.findViewById(2131296322));
        this.gridView = ((GridViewWithHeaderAndFooter) hasViews.findViewById(2131296582));
        this.countView = ((TextView) hasViews.findViewById(2131296577));
        this.hintView = ((TextView) hasViews.findViewById(2131296466));
        this.lockView = ((ImageView) hasViews.findViewById(2131296575));
        this.titleView = ((TextView) hasViews.findViewById(2131296315));
        View wechatShareView = hasViews.findViewById(2131296584);
        // Share listeners are attached only when their views are found.
        if (wechatShareView != null)
            wechatShareView.setOnClickListener(new WeChatDetailFragment_$1(this));
        View qqShareView = hasViews.findViewById(2131296585);
        if (qqShareView != null)
            qqShareView.setOnClickListener(new WeChatDetailFragment_$2(this));
        createFadeInAnimation();
    }

    // Not called; reads the fragment arguments like onCreate does
    private void injectFragmentArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("extraFrom"))
                this.action = arguments.getInt("extraFrom");
            if (arguments.containsKey("id"))
                this.emotionId = arguments.getInt("id");
        }
    }

    @Override
    public final void showEmotion(final Emotion emotion) {
        // Returns at once; the superclass body runs later on the main thread through $3, even when
        // called from a background thread.
        this.handler.post(new WeChatDetailFragment_$3(this, emotion));
    }

    @Override
    public final void showToast(final String text) {
        this.handler.post(new WeChatDetailFragment_$4(this, text));
    }

    @Override
    public final void showPictures(final PictureListData data) {
        this.handler.post(new WeChatDetailFragment_$5(this, data));
    }

    @Override
    public final void loadPictures(final int value) {
        // Returns at once; the superclass loadPictures runs on a BackgroundExecutor thread through
        // $6 with zero delay.
        BackgroundExecutor.execute(new WeChatDetailFragment_$6(this, "", "", value));
    }

    @Override
    public final void loadDetail(final boolean flag) {
        BackgroundExecutor.execute(new WeChatDetailFragment_$7(this, "", "", flag));
    }

    /**
     * The super$ methods call the superclass bodies directly; calling the overridden methods
     * instead would post or queue the same task again without end.
     */
    private void super$loadPictures(int value) {
        super.loadPictures(value);
    }

    private void super$showEmotion(Emotion emotion) {
        super.showEmotion(emotion);
    }

    private void super$showPictures(PictureListData data) {
        super.showPictures(data);
    }

    private void super$showToast(String text) {
        super.showToast(text);
    }

    private void super$loadDetail(boolean flag) {
        super.loadDetail(flag);
    }
}
