/*
 * RecyclerView adapter that creates one AppCategoryItemView_ per row and binds each to the
 * category at its position, together with the from type given at construction. The list comes from
 * outside through the public categoryList field; callers must notify after changing it.
 */
package com.brivivan.android.pc.ui.market.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivan.android.pc.storage.beans.AppCategory;

import java.util.ArrayList;

/**
 * One AppCategoryItemView row per parent category; the fragment fills categoryList (with sonMap
 * built) and notifies. from is the category type ("APP"/"GAME") the rows report clicks under.
 */
public class AppCategoryAdapter extends RecyclerView.Adapter<AppCategoryAdapter.Holder> {

    /**
     * Keeps the typed view so binding needs no cast.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final AppCategoryItemView view;

        Holder(AppCategoryItemView view) {
            super(view);
            this.view = view;
        }
    }

    private final Context context;
    private final String from;
    /**
     * Set by the caller; null counts as zero rows.
     */
    public ArrayList<AppCategory> categoryList;

    public AppCategoryAdapter(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // build returns the generated subclass, whose views are already bound.
        AppCategoryItemView view = AppCategoryItemView_.build(context);
        // RecyclerView needs its own LayoutParams type; rows fill the width and take the height of
        // their content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // getItemViewType isn't overridden, so the third argument is always 0.
        holder.view.bind(from, categoryList.get(position), getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }
}
