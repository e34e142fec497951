/*
 * Row view that shows a tag's title and a level icon inside a container that can be hidden.
 * AppTagItem_ fills in its view fields after inflation, so the setters here must run only after
 * that.
 */
package com.brivivan.android.pc.ui.market.detail;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(2130903094)
public class AppTagItem extends LinearLayout {

    @ViewById
    ImageView icon;

    @ViewById
    TextView title;

    @ViewById
    LinearLayout container;

    public Logger log = Logger.getLogger(AppTagItem.class.getSimpleName());

    public AppTagItem(Context context)
    {
        super(context);
    }
    private void setTitle(String titleStr)
    {
        title.setText(titleStr);
    }
    private void hideContainer()
    {
        // INVISIBLE, unlike GONE, keeps the container's space in the layout.
        container.setVisibility(View.INVISIBLE);
    }
    /**
     * Levels 0 to 3 each choose a background drawable for the icon; any other value, such as -1 or
     * 4, leaves the icon's current background unchanged.
     */
    private void setLevelIcon(int level) {
        switch (level) {
        case 0:
            this.icon.setBackgroundResource(2130837794);
            break;
        case 1:
            this.icon.setBackgroundResource(2130837792);
            break;
        case 2:
            this.icon.setBackgroundResource(R.drawable.tag_level_2);
            break;
        case 3:
            this.icon.setBackgroundResource(2130837791);
        default:
            break;
        }
    }

}
