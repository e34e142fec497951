/*
 * Shows one line of text per cursor row and returns that same text from convertToString.
 * AutoCompleteTextView uses convertToString, so picking a suggestion puts its text into the field.
 */
package com.brivivan.android.pc.ui.market.search;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.android.pc.R;

/**
 * Rows of the search box's drop-down: one line each, the suggestion's text
 * (SearchManager.SUGGEST_COLUMN_TEXT_1 of the cursor).
 */
public class SuggestionsAdapter extends CursorAdapter {
    public SuggestionsAdapter(Context context, Cursor cursor) {
        // The false argument turns automatic requery off, so rows refresh only when the owner
        // changes or swaps the cursor.
        super(context, cursor, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.search_suggestion_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView text = (TextView) view.findViewById(R.id.suggestion_text);
        text.setText(textOf(cursor));
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        return textOf(cursor);
    }

    private static String textOf(Cursor cursor) {
        int column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
        // A cursor without that column gives an empty label instead of calling getString with -1.
        return column < 0 ? "" : cursor.getString(column);
    }
}
