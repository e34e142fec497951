/*
 * Header layout that inflates its content into itself, opens search when the search area is tapped
 * and closes the activity when the play area is tapped. The Context passed in must be an Activity,
 * because both listeners reach it through the activity field.
 */
package com.brivivan.android.pc.ui.market;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class TitleToPlayView extends RelativeLayout {

    private TextView titleText;

    private LinearLayout titleLayout;

    private LinearLayout playLayout;

    Activity activity;

    private TitleToPlayView(Context context) {
        this(context, null);
    }

    public TitleToPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated children directly under this RelativeLayout, so
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(2130903171, this, true);
        // A Context that is not an Activity throws ClassCastException here.
        activity = (Activity) context;
        titleLayout = (LinearLayout) findViewById(R.id.lvSearchLayout);
        playLayout = (LinearLayout) findViewById(R.id.lvLaunchAndroidPlay);
        titleText = (TextView) findViewById(R.id.tvPlay);
        titleLayout.setOnClickListener(new TitleToPlayView$1(this));
        playLayout.setOnClickListener(new TitleToPlayView$2(this));
    }

    /**
     * Repeats the view lookups done in the constructor; the ids must exist in the inflated layout
     * or later calls get null.
     */
    private void findViews() {
        titleLayout = (LinearLayout) findViewById(R.id.lvSearchLayout);
        playLayout = (LinearLayout) findViewById(R.id.lvLaunchAndroidPlay);
        titleText = (TextView) findViewById(R.id.tvPlay);
    }

    /**
     * The text is parsed as HTML before it is shown, so tags in the string are rendered as
     * formatting.
     */
    private void setTitleHtml(String htmlString) {
        titleText.setText(Html.fromHtml(htmlString));
    }

    /**
     * Installs fresh listener instances that replace the ones set in the constructor.
     */
    private void setClickListeners() {
        titleLayout.setOnClickListener(new TitleToPlayView$1(this));
        playLayout.setOnClickListener(new TitleToPlayView$2(this));
    }

}
