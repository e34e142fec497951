/*
 * Extends the in-app browser with settings for pages that store data locally and play media on
 * their own.
 */
package com.brivivan.android.pc.ui.market.web;

import android.webkit.WebSettings;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.EActivity;

/**
 * The browser for H5 pages (the recommend banners' HTML5 games and events): the in-app browser
 * with the web storage such pages keep their state in, and media that may start without a tap.
 */
@EActivity(R.layout.activity_web_browser)
public class H5WebBrowserActivity extends WebBrowserActivity
{
    @Override
    void configureSettings(WebSettings settings)
    {
        // The base settings are applied first, so JavaScript and screen fitting stay on before the
        // three extra settings are added.
        super.configureSettings(settings);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }
}
