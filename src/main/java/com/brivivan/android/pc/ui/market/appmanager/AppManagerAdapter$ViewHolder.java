/*
 * Holds the action button and version text found in one newly built row, stored as that row's tag
 * by the enclosing adapter.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.widget.TextView;

import com.brivivan.android.pc.ui.market.apps.AppActionButton;

public final class AppManagerAdapter$ViewHolder {
    public AppActionButton actionButton;
    public TextView infoText;
    final AppManagerAdapter outerAdapter;

    public AppManagerAdapter$ViewHolder(AppManagerAdapter appManagerAdapter) {
        this.outerAdapter = appManagerAdapter;
    }
}
