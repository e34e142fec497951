/*
 * Backs the category list, where each row is a CategoryItemView showing one category's icon, its
 * name, an all tab and up to six subcategory tabs. setData swaps in a new AppCategoryList and
 * activity and asks the list to redraw. getView creates a row when none is recycled and gives it
 * the shared image loader, listener, options and activity. It then binds the icon, the name and
 * the tab texts, and puts a click listener on each used tab. Tabs past the category's count are
 * cleared afterwards.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.storage.beans.AppCategory;
import com.brivivan.android.pc.storage.beans.AppCategoryList;

import javax.inject.Inject;

public class CategoryAdapter extends BaseAdapter {
    /**
     * Replaced whole by setData; nothing here edits it in place.
     */
    private AppCategoryList categories = new AppCategoryList();
    @Inject
    ImageLoader imageLoader;
    @Inject
    SimpleImageLoadingListener imageLoadingListener;
    @Inject
    DisplayImageOptions displayImageOptions;
    @Inject
    Context context;
    /**
     * Holds only the row most recently built or reused by getView; it has no meaning between
     * calls.
     */
    CategoryItemView itemView;

    /**
     * The categories object must be non-null and hold a non-null app list, or getCount will throw.
     */
    public void setData(AppCategoryList categories, CategoryActivity activity) {
        this.categories = categories;
        this.activity = activity;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.app.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.app.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the data changes.
        return position;
    }

    CategoryActivity activity;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only freshly created rows get the loader, listener, options and activity; a recycled row
        // keeps the ones it was given when it was built.
        if (convertView == null) {
            itemView = CategoryItemView_.createView(context);
            itemView.displayOptions = displayImageOptions;
            itemView.imageLoader = imageLoader;
            itemView.imageLoadingListener = imageLoadingListener;
            itemView.activity = activity;
        } else {
            itemView = (CategoryItemView) convertView;
        }

        AppCategory category = (AppCategory) getItem(position);
        itemView.imageLoader.displayImage(category.icon, itemView.icon, itemView.imageLoadingListener);
        itemView.nameText.setText(category.name);

        // The arrays hold one slot for the all tab plus one per subcategory: with 2 subcategories,
        // names becomes the fixed all label and both subcategory names, and aliases becomes the
        // category alias and both subcategory names.
        int size = category.subCategory.size();
        String[] aliases = new String[size + 1];
        String[] names = new String[size + 1];
        TextView textView = null;
        LinearLayout tabLayout = null;
        // Every listener gets the same two arrays, which later steps of this loop keep filling; by
        // the time a tab is clicked they are complete.
        for (int i = 0; i < size + 1; i++) {
            if (i == 0) {
                names[0] = "全部";
                aliases[0] = category.alias;
                itemView.nameText.setText(category.name);
            } else {
                String subCategoryName = category.subCategory.get(i - 1);
                switch (i) {
                    case 1:
                        textView = itemView.tabText1;
                        break;
                    case 2:
                        textView = itemView.tabText2;
                        break;
                    case 3:
                        textView = itemView.tabText3;
                        break;
                    case 4:
                        textView = itemView.tabText4;
                        break;
                    case 5:
                        textView = itemView.tabText5;
                        break;
                    case 6:
                        textView = itemView.tabText6;
                        break;
                    // A seventh or later subcategory has no tab of its own and writes into the
                    // name text instead.
                    default:
                        textView = itemView.nameText;
                        break;
                }
                textView.setText(subCategoryName);
                // An empty subcategory name is still shown, but its slot in both arrays stays
                // null.
                if (!TextUtils.isEmpty(subCategoryName)) {
                    aliases[i] = subCategoryName;
                    names[i] = subCategoryName;
                }
            }
            switch (i) {
                case 1:
                    tabLayout = itemView.tabLayout1;
                    break;
                case 2:
                    tabLayout = itemView.tabLayout2;
                    break;
                case 3:
                    tabLayout = itemView.tabLayout3;
                    break;
                case 4:
                    tabLayout = itemView.tabLayout4;
                    break;
                case 5:
                    tabLayout = itemView.tabLayout5;
                    break;
                case 6:
                    tabLayout = itemView.tabLayout6;
                    break;
                // Index 0 is the all tab; any index above 6 also lands on it, so the last such
                // subcategory's listener replaces the all tab's listener.
                default:
                    tabLayout = itemView.allLayout;
                    break;
            }
            tabLayout.setOnClickListener(itemView.new TabItemOnClickListener(aliases, names, category, i));
        }
        // Tabs past this category's count are cleared so a recycled row keeps nothing from its
        // previous category.
        TextView[] tabTexts = {itemView.tabText1, itemView.tabText2, itemView.tabText3,
                itemView.tabText4, itemView.tabText5, itemView.tabText6};
        LinearLayout[] tabLayouts = {itemView.tabLayout1, itemView.tabLayout2, itemView.tabLayout3,
                itemView.tabLayout4, itemView.tabLayout5, itemView.tabLayout6};
        // Example: with 2 subcategories this clears tabs 3 to 6; with 6 or more it does nothing.
        for (int i = size; i < tabTexts.length; i++) {
            tabTexts[i].setText("");
            tabLayouts[i].setOnClickListener(null);
        }
        return itemView;
    }
}
