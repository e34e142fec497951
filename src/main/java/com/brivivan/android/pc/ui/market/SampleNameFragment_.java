/*
 * Adds argument reading and view lookup to SampleNameFragment. In onCreate it copies the
 * "argContent" argument into the field text. It then registers itself with its own notifier, which
 * fires from onViewCreated so that onViewChanged can bind R.id.title. rootView is set in
 * onCreateView and cleared in onDestroyView, and findViewById depends on it, so lookups only work
 * between those two calls.
 */
package com.brivivan.android.pc.ui.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SampleNameFragment_
    extends SampleNameFragment
    implements HasViews, OnViewChangedListener
{

    public final static String ARG_CONTENT = "argContent";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier becomes the current one, so the registration on the next line
        // goes to it. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        {
            // Arguments are read before super.onCreate, so text is already filled when the
            // superclass's onCreate runs. A missing bundle or key leaves text unchanged.
            Bundle args_ = getArguments();
            if (args_!= null) {
                if (args_.containsKey(ARG_CONTENT)) {
                    text = args_.getString(ARG_CONTENT);
                }
            }
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    /**
     * Returns null before onCreateView or after onDestroyView, which keeps onViewChanged lookups
     * tied to the live view.
     */
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return (rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is preferred. The fallback layout is inflated with attachToRoot
        // false because the fragment's container attaches the returned view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(2130903112, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so lookups made during teardown get null rather than
        // a detached view.
        rootView = null;
        super.onDestroyView();
    }

    private void setupViews() {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        {
            Bundle args_ = getArguments();
            if (args_!= null) {
                if (args_.containsKey(ARG_CONTENT)) {
                    text = args_.getString(ARG_CONTENT);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies registered listeners only after the superclass has seen the view, so
        // onViewChanged can look up children of the finished view.
        viewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    private static SampleNameFragment_$FragmentBuilder_ newBuilder() {
        return new SampleNameFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from notifyViewChanged in onViewCreated, after rootView is set. The cast requires
        // R.id.title to be a TextView, and the text is always the fixed string "aaaa".
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        titleView.setText("aaaa");
    }

    private void restoreArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ARG_CONTENT)) {
                text = args_.getString(ARG_CONTENT);
            }
        }
    }

}
