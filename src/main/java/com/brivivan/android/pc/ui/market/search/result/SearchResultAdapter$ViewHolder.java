/*
 * Minimal holder whose only state is itemView, which the adapter casts back to SearchResultItem
 * when binding.
 */
package com.brivivan.android.pc.ui.market.search.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SearchResultAdapter$ViewHolder extends RecyclerView.ViewHolder {

        public SearchResultAdapter$ViewHolder(View itemView) {
            super(itemView);
        }

    }
