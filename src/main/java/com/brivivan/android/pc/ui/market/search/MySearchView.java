/*
 * Inflates my_search_view into itself and wires every listener in the constructor. Two static
 * fields point at the most recently built instance, so static calls reach that box. A text change
 * shows or hides the clear button and is reported to the query listener unless setQuery is doing
 * the writing. The keyboard action and the search button both go through submitQuery, and a tap on
 * a suggestion forwards its position.
 */
package com.brivivan.android.pc.ui.market.search;

import android.content.Context;
import android.support.v4.widget.CursorAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

/**
 * The search box of the search screen's action bar: a text field with a drop-down of suggestions,
 * a search button and a clear button. Typing reports onQueryTextChange; the keyboard's search key
 * or the search button submit the text, and an empty (or blank) query is refused, as the
 * platform's SearchView does. The box shown last is reachable statically (queryTextView), so the
 * result list can close its drop-down when a search ends.
 */
public class MySearchView extends LinearLayout {
    /**
     * This class ignores the boolean returned by every listener method.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnSuggestionListener {
        boolean onSuggestionClick(int position);
    }

    public interface OnCloseListener {
        /** The clear button was pressed on an empty box. */
        boolean onClose();

        /** A search ended and the box gave up its drop-down. */
        boolean onSearchClose();
    }

    /** The text field of the search box shown last. */
    public static AutoCompleteTextView queryTextView;
    /**
     * The instance built last. onSearchFinished reaches its close listener through this field.
     */
    private static MySearchView current;

    private final ImageView searchButton;
    private final ImageView clearButton;
    private OnQueryTextListener onQueryTextListener;
    private OnSuggestionListener onSuggestionListener;
    private OnCloseListener onCloseListener;
    private CursorAdapter suggestionsAdapter;
    /**
     * Stored only for isIconfiedByDefault; nothing else here reads it.
     */
    private boolean iconifiedByDefault = true;
    /** Set while the text is put in by code, so no change is reported for it. */
    private boolean settingQuery;

    public MySearchView(Context context) {
        this(context, null);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.my_search_view, this);
        // Overwrites the static field, so once a second box is built, the static methods act on
        // the newer one.
        queryTextView = (AutoCompleteTextView) findViewById(R.id.search_src_text);
        searchButton = (ImageView) findViewById(R.id.search_go_btn);
        clearButton = (ImageView) findViewById(R.id.search_close_btn);
        current = this;
        final AutoCompleteTextView text = queryTextView;
        // Suggestions are filtered from the first character typed instead of
        // AutoCompleteTextView's default of two.
        text.setThreshold(1);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows whenever there is text, including text written by
                // setQuery.
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                // settingQuery suppresses the report only for setQuery's own edit.
                if (!settingQuery && onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action submits, whatever its id. It returns true even when the
                // query is refused, so the keyboard action counts as handled.
                submitQuery();
                return true;
            }
        });
        text.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSuggestionListener != null) {
                    onSuggestionListener.onSuggestionClick(position);
                }
            }
        });
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitQuery();
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an empty box the clear button asks to close. Otherwise it only empties the
                // text, and the watcher then hides the button.
                if (text.getText().length() == 0) {
                    if (onCloseListener != null) {
                        onCloseListener.onClose();
                    }
                } else {
                    text.setText("");
                    // Keeps the focus, and so the keyboard, on the field after clearing.
                    text.requestFocus();
                }
            }
        });
        // Starts hidden because the box starts empty; the watcher shows the button once text
        // appears.
        clearButton.setVisibility(GONE);
    }

    /**
     * Submits the text: a query with no visible characters is refused (nothing is reported).
     * Returns whether the query went to the listener.
     */
    public boolean submitQuery() {
        CharSequence query = queryTextView == null ? null : getQueryTextView().getText();
        // getTrimmedLength ignores leading and trailing whitespace and control characters. For
        // example, "   " gives 0 and is refused, while " a " passes and is sent as " a ",
        // untrimmed.
        if (query == null || TextUtils.getTrimmedLength(query) == 0) {
            return false;
        }
        if (onQueryTextListener != null) {
            onQueryTextListener.onQueryTextSubmit(query.toString());
        }
        // Returns true even with no listener set, because the query itself was valid.
        return true;
    }

    private AutoCompleteTextView getQueryTextView() {
        // Looked up within this instance each time, so instance methods act on this box even after
        // the static field points to another one.
        return (AutoCompleteTextView) findViewById(R.id.search_src_text);
    }

    public CharSequence getQuery() {
        return getQueryTextView().getText();
    }

    /** Puts the text in the box without reporting a change. */
    public void setQuery(CharSequence query) {
        // The flag is cleared in finally, so an exception from setText cannot leave later typing
        // unreported.
        settingQuery = true;
        try {
            AutoCompleteTextView text = getQueryTextView();
            text.setText(query);
            // Moves the cursor to the end of the new text.
            text.setSelection(text.length());
        } finally {
            settingQuery = false;
        }
    }

    public void setQueryHint(CharSequence hint) {
        getQueryTextView().setHint(hint);
    }

    public void setIconifiedByDefault(boolean iconified) {
        this.iconifiedByDefault = iconified;
        // The button is made visible whichever value is passed.
        searchButton.setVisibility(VISIBLE);
    }

    public boolean isIconfiedByDefault() {
        return iconifiedByDefault;
    }

    /** The box opens in the action bar: it takes the focus and shows the keyboard. */
    public void onActionViewExpanded() {
        getQueryTextView().requestFocus();
        setImeVisibility(true);
    }

    public void setImeVisibility(boolean visible) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service there is nothing to show or hide.
        if (imm == null) {
            return;
        }
        if (visible) {
            imm.showSoftInput(getQueryTextView(), 0);
        } else {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.onQueryTextListener = listener;
    }

    public void setOnSuggestionListener(OnSuggestionListener listener) {
        this.onSuggestionListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    public void setSuggestionsAdapter(CursorAdapter adapter) {
        this.suggestionsAdapter = adapter;
        // The same adapter feeds the field's drop-down; showDropDown does nothing while no adapter
        // is set.
        getQueryTextView().setAdapter(adapter);
    }

    public CursorAdapter getSuggestionsAdapter() {
        return suggestionsAdapter;
    }

    @Override
    public void clearFocus() {
        // Clears the child field first, because it holds the focus rather than this layout.
        getQueryTextView().clearFocus();
        super.clearFocus();
    }

    /** Opens the suggestions drop-down of the box shown last. */
    public static void showDropDown() {
        // Does nothing until an adapter is set, because without one there are no suggestions to
        // show.
        if (queryTextView != null && queryTextView.getAdapter() != null) {
            queryTextView.showDropDown();
        }
    }

    public static void dismissDropDown() {
        if (queryTextView != null) {
            queryTextView.dismissDropDown();
        }
    }

    /** A search ended: the drop-down closes and the screen hears of it. */
    public static void onSearchFinished() {
        dismissDropDown();
        // Reaches only the listener of the last-built box; if that box has none, only the
        // drop-down closes.
        if (current != null && current.onCloseListener != null) {
            current.onCloseListener.onSearchClose();
        }
    }
}
