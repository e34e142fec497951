/*
 * Section header row: a vertical LinearLayout whose content comes from the layout named in
 * @EViewGroup. setTitle writes into titleView, which is bound only after that layout has been
 * inflated, so titleView is null until then.
 */
package com.brivivan.android.pc.ui.market.appmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(2130903074)
public class AppManagerHeaderView extends LinearLayout {
    @ViewById(2131296388)
    TextView titleView;

    public AppManagerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(1);
    }

    public AppManagerHeaderView(Context context) {
        super(context);
        setOrientation(1);
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
    }
}
