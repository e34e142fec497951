/*
 * Row view for one category, with an icon, a name and, in its layout, an all tab and six
 * subcategory tabs, each a LinearLayout holding a TextView. Its view fields are bound from the
 * category_item layout by annotation, while the loader, listener, options and activity are set
 * from outside before use. bindCategory fills the row and gives each used tab a
 * TabItemOnClickListener, picking the views through getTabText and getTabLayout. A click opens the
 * category tab screen with all the tab aliases and names, the category name as title and the
 * clicked index selected.
 */
package com.brivivan.android.pc.ui.market.category;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.AppCategory;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.category_item)
public class CategoryItemView extends LinearLayout {
    @ViewById
    ImageView icon;
    @ViewById
    TextView nameText;

    @ViewById
    TextView tabText1;
    @ViewById
    TextView tabText2;
    @ViewById
    TextView tabText3;
    @ViewById
    TextView tabText4;
    @ViewById
    TextView tabText5;
    @ViewById
    TextView tabText6;

    @ViewById
    LinearLayout allLayout;
    @ViewById
    LinearLayout tabLayout1;
    @ViewById
    LinearLayout tabLayout2;
    @ViewById
    LinearLayout tabLayout3;
    @ViewById
    LinearLayout tabLayout4;
    @ViewById
    LinearLayout tabLayout5;
    @ViewById
    LinearLayout tabLayout6;
    /**
     * These four are set by the adapter when it builds a row, not injected, so they stay null on a
     * row built any other way.
     */
    ImageLoader imageLoader;
    SimpleImageLoadingListener imageLoadingListener;
    DisplayImageOptions displayOptions;
    /**
     * Used as the context that opens the tab screen when a tab is clicked.
     */
    CategoryActivity activity;
    Logger logger = Logger.getLogger(CategoryItemView.class.getSimpleName());

    public CategoryItemView(Context context) {
        super(context);
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public CategoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void bindCategory(AppCategory category) {
        imageLoader.displayImage(category.icon, icon, imageLoadingListener);
        nameText.setText(category.name);
        int size = category.subCategory.size();
        String[] aliases = new String[size + 1];
        String[] names = new String[size + 1];
        TextView textView = null;
        LinearLayout tabLayout = null;
        // Same mapping as CategoryAdapter.getView: slot 0 is the all tab with the category alias,
        // and slots 1 to 6 are the subcategory tabs.
        for (int i = 0; i < size + 1; i++) {
            if (i == 0) {
                names[0] = "全部";
                aliases[0] = category.alias;
                nameText.setText(category.name);
            } else {
                String subCategoryName = category.subCategory.get(i - 1);
                textView = getTabText(i);
                textView.setText(subCategoryName);
                if (!TextUtils.isEmpty(subCategoryName)) {
                    aliases[i] = subCategoryName;
                    names[i] = subCategoryName;
                }
            }
            tabLayout = getTabLayout(i);
            tabLayout.setOnClickListener(new TabItemOnClickListener(aliases, names, category, i));
        }
    }

    private TextView getTabText(int i) {
        TextView textView = null;
        switch (i) {
            case 0:
            // Index 0 and anything past 6 fall back to the name text, so a seventh subcategory
            // overwrites the category name shown.
            default:
                textView = nameText;
                break;
            case 1:
                textView = tabText1;
                break;
            case 2:
                textView = tabText2;
                break;
            case 3:
                textView = tabText3;
                break;
            case 4:
                textView = tabText4;
                break;
            case 5:
                textView = tabText5;
                break;
            case 6:
                textView = tabText6;
                break;
        }
        return textView;
    }

    private LinearLayout getTabLayout(int i) {
        LinearLayout tabLayout = null;
        switch (i) {
            case 0:
            // Index 0 is the all tab; indexes past 6 also map here, so extra subcategories replace
            // the all tab's listener.
            default:
                tabLayout = allLayout;
                break;
            case 1:
                tabLayout = tabLayout1;
                break;
            case 2:
                tabLayout = tabLayout2;
                break;
            case 3:
                tabLayout = tabLayout3;
                break;
            case 4:
                tabLayout = tabLayout4;
                break;
            case 5:
                tabLayout = tabLayout5;
                break;
            case 6:
                tabLayout = tabLayout6;
                break;
        }
        return tabLayout;
    }

    /**
     * Inner, not static, because onClick reads the enclosing view's activity; callers outside this
     * class create it with itemView.new.
     */
    class TabItemOnClickListener implements OnClickListener {
        /**
         * These arrays are shared with the other tabs of the same row, not copied.
         */
        String[] aliases;
        String[] names;
        AppCategory category;
        int position;

        TabItemOnClickListener(String[] aliases, String[] names, AppCategory category, int position) {
            this.aliases = aliases;
            this.names = names;
            this.category = category;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // position picks the starting tab: 0 opens the all tab, and 2 opens the second
            // subcategory.
            CategoryTabActivity_.intentFor(activity).setTabs(aliases).setTitleTabs(names).setTitle(category.name).setCurrentItem(position).start();
        }
    }
}
