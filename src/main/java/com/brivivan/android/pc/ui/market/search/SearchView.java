/*
 * Keeps two views in step with whether the field holds text: the clear button shows with text and
 * the label shows without. setupViews must run after the fields are filled. It does nothing while
 * the field is null. Otherwise it adds a watcher that updates both views on each change, then
 * updates them once for any text already present.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;

/**
 * A plain search box: a search icon, a hint label over the text field, and a clear button.
 * SearchView_ inflates its layout, binds the views and then calls setupViews. The hint label shows
 * only while the field is empty and the clear button only while it holds text.
 */
@EViewGroup(2130903144)
public class SearchView extends LinearLayout {
    SearchAutoComplete autoCompleteView;
    ImageView searchIcon;
    ImageView clearButton;
    LinearLayout contentLayout;
    TextView labelView;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text in the box now. */
    public final String getQuery() {
        // Returns an empty string while the field is still unbound, so callers need no null check.
        return autoCompleteView == null ? "" : autoCompleteView.getText().toString();
    }

    void setupViews() {
        if (autoCompleteView == null) {
            return;
        }
        autoCompleteView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, whether typed or set by code.
                updateViews(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the state once now, because the watcher only fires on later changes.
        updateViews(autoCompleteView.getText().length() > 0);
    }

    private void updateViews(boolean hasText) {
        // Each view is optional, and a missing one is skipped.
        if (clearButton != null) {
            clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
        if (labelView != null) {
            labelView.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The text field of the box; it filters from the first character typed.
     */
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public SearchAutoComplete(Context context) {
            super(context);
            setThreshold(1);
        }

        /**
         * Both constructors set the threshold, because inflating from XML uses this two-argument
         * one.
         */
        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
            setThreshold(1);
        }
    }
}
