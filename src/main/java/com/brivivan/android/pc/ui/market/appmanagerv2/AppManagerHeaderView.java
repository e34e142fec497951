/*
 * Vertical header row whose title view is bound from the app_manager_header_view layout through
 * @ViewById, and whose setTitle writes the section name into it.
 */
package com.brivivan.android.pc.ui.market.appmanagerv2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.app_manager_header_view)
public class AppManagerHeaderView extends LinearLayout {
    @ViewById(R.id.header_title_view)
    TextView titleView;

    public AppManagerHeaderView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public AppManagerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }
}
