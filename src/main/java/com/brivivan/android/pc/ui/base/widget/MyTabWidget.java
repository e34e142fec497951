/*
 * Builds a horizontal tab bar with one tab per entry of the tab_name string array. Each tab is
 * inflated from the tab layout and holds an icon, a checkable title and a badge attached to the
 * icon's parent. The selection lives in the views themselves. setSelectedTab walks the parallel
 * titleViews and iconViews lists and checks the tab whose title tag matches the index, swapping
 * text colors. A click on a tab calls setSelectedTab with that tab's position. setBadgeCount shows
 * or hides a tab's badge, and onMeasure fixes the bar's height.
 */
package com.brivivan.android.pc.ui.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.readystatesoftware.viewbadger.BadgeView;
import com.brivivan.android.pc.R;

import java.util.ArrayList;
import java.util.List;

public class MyTabWidget extends LinearLayout {

    private Context context;

    /**
     * Icons by tab position. If tab_name has more entries than this array, initTabs throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] tabIcons = {R.drawable.icon_apps_tab, R.drawable.icon_games_tab, R.drawable.icon_manage_tab, R.drawable.icon_me_tab};
    private CharSequence[] tabTitles;
    
    /**
     * titleViews, iconViews and badgeViews are parallel lists indexed by tab position, filled in
     * the same order in initTabs.
     */
    private List<CheckedTextView> titleViews = new ArrayList<CheckedTextView>();
    private List<ImageView> iconViews = new ArrayList<ImageView>();
    private List<BadgeView> badgeViews = new ArrayList<BadgeView>();
    
    private OnTabSelectedListener tabSelectedListener;

    private MyTabWidget(Context context) {
        this(context, null);
    }
    
    public MyTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before initTabs, which inflates views with it.
        this.context = context;
        // init views
        initTabs();
    }
    
    private void initTabs() {
        tabTitles = getResources().getStringArray(R.array.tab_name);
        setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        
        LinearLayout.LayoutParams layParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Equal weights on every tab give each one the same share of the bar's width.
        layParam.weight = 1f;
        layParam.gravity = Gravity.CENTER;
        
        for (int i = 0; i < tabTitles.length; i++) {
            // Final copy so each click listener captures its own tab index rather than the loop
            // variable.
            final int position = i;
            // init tab views
            View tabView = inflater.inflate(R.layout.tab, null);
            // Parent of the icon, used as the badge's anchor.
            View badgeTarget = tabView.findViewById(R.id.tab_tv_icon_parent);
            CheckedTextView titleView = (CheckedTextView) tabView.findViewById(R.id.tab_tv_title);
            ImageView iconView = (ImageView) tabView.findViewById(R.id.tab_tv_icon);
            
            // create a badge
            BadgeView badge = new BadgeView(context, badgeTarget);
            
            badge.setTextColor(Color.WHITE);
            badge.setBadgeBackgroundColor(BadgeView.DEFAULT_BADGE_COLOR);
            
            badge.setTextSize(10);
            
            badge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
            badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            
            badgeViews.add(badge);
            // set data
            iconView.setImageResource(tabIcons[i]);
            titleView.setText(tabTitles[i]);
            
            // add
            addView(tabView, layParam);
            
            // The tag holds the tab index that setSelectedTab compares against. It is unboxed
            // there as an Integer.
            titleView.setTag(Integer.valueOf(i));
            titleViews.add(titleView);
            iconViews.add(iconView);
            
            // listener
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(position);
                }
            });
            
            // The first tab starts selected with the same three settings setSelectedTab applies:
            // checked title, selected icon and pressed text color.
            if(i==0){
                titleView.setChecked(true);
                iconView.setSelected(true);
                titleView.setTextColor(getResources().getColor(R.color.navi_pressed_txt));
            } else {
                iconView.setSelected(false);
                titleView.setChecked(false);
                titleView.setTextColor(getResources().getColor(R.color.navi_default_txt));
            }
        }
    }
    
    private BadgeView createBadge(View target) {
        BadgeView badge = new BadgeView(context, target);
        
        badge.setTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(BadgeView.DEFAULT_BADGE_COLOR);
        
        badge.setTextSize(10);
        badge.setBadgeMargin(BadgeView.DEFAULT_MARGIN_DIP);
        badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        return badge;
        
    }
    
    /**
     * Example: setSelectedTab(2) on four tabs checks the third title, selects its icon and gives
     * it the pressed color, while the others get default state. An index that matches no tag
     * leaves every tab unselected.
     */
    public final void setSelectedTab(int tab) {
        int size = titleViews.size();
        for(int i=0; i<size; i++){
            CheckedTextView tvTitle = titleViews.get(i);
            ImageView tvIcon = iconViews.get(i);
            
            if(((Integer) tvTitle.getTag()).intValue() == tab){
                tvTitle.setChecked(true);
                tvIcon.setSelected(true);
                tvTitle.setTextColor(getResources().getColor(R.color.navi_pressed_txt));
            } else {
                tvIcon.setSelected(false);
                tvTitle.setChecked(false);
                tvTitle.setTextColor(getResources().getColor(R.color.navi_default_txt));
            }
        }
    }
    
    /**
     * A count of zero or less hides the badge. The index must be a valid tab position, or the list
     * throws IndexOutOfBoundsException.
     */
    private void setBadgeCount(int index, int count) {
        BadgeView badgeView = badgeViews.get(index);
        if(count>0){
            badgeView.setText(String.valueOf(count));
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }
    
    private void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        tabSelectedListener = onTabSelectedListener;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Under AT_MOST or UNSPECIFIED the exact size is ignored, and the max below falls back to
        // the width measured from the children.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : 0;
        width = Math.max(getMeasuredWidth(), width);

        // Height is always 100 pixels whatever the spec; for example, an EXACTLY 720 width yields
        // 720x100.
        setMeasuredDimension(width, 100);
    }

    public interface OnTabSelectedListener {
        void onTabSelected();
    }
}
