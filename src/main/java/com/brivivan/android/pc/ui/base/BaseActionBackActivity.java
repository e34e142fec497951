/*
 * Supplies a back-style header bar. The base class's onCreate calls createHeaderView, which
 * inflates the header layout, keeps its title TextView and makes the back area finish the
 * activity. Both setTitle overloads then mirror the title into that TextView, so they need
 * onCreate to have run first.
 */
package com.brivivan.android.pc.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;

public class BaseActionBackActivity extends BaseActionBarActivity
{
    public TextView titleText;

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        titleText.setText(titleId);
    }

    private void setupActionBar()
    {
        finish();
    }

    @Override
    public final View createHeaderView()
    {
        View headerView = View.inflate(this, R.layout.activity_header_back, null);
        titleText = (TextView) headerView.findViewById(R.id.header_back_text);
        // Seeds the header with the title the activity already has, such as its manifest label.
        titleText.setText(getTitle());
        ((LinearLayout) headerView.findViewById(R.id.titlebar_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                finish();
            }
        });
        return headerView;
    }

}
