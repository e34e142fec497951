/*
 * Feeds a list of Gift records into a RecyclerView. It creates one GiftUserItem row per position
 * and fills that row's icon, title, date and code views. The gift list is a public field shared
 * with the owning fragment. The fragment replaces the list for the first page, appends to it for
 * later pages, and reads its size to choose between full-screen views and toasts. Rows are
 * recycled, so each bind writes the title, date and code text again instead of relying on what the
 * row showed before.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Gift;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class GiftUserAdapter extends RecyclerView.Adapter {
    Logger logger = Logger.getLogger(getClass().getSimpleName());
    /**
     * Starts as an empty ArrayList. setGifts can replace it with the caller's own list, which may
     * be null; getItemCount treats a null list as zero rows.
     */
    public List<Gift> gifts = new ArrayList();
    private Context context;
    public GiftUserAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a GiftUserItem built by the GiftUserItem_ factory
        // with the adapter's context.
        return new GiftUserAdapter$MyViewHolder(GiftUserItem_.create(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GiftUserAdapter$MyViewHolder myViewHolder = (GiftUserAdapter$MyViewHolder)holder;
        Gift gift = gifts.get(position);
        // A null entry in the list is skipped without touching the row's views.
        if (gift == null) {
            return;
        }
        GiftUserItem itemView = ((GiftUserItem)myViewHolder.itemView);
        itemView.gift = gift;
        // With no icon URL, the image view is left as it is.
        if (!TextUtils.isEmpty(gift.appicon)) {
            itemView.appIcon.setImageURI(Uri.parse(gift.appicon));
        }
        itemView.titleView.setText(gift.title);
        // The first 10 characters of time are shown after the date label. A time shorter than 10
        // characters throws StringIndexOutOfBoundsException, and a null time throws
        // NullPointerException.
        itemView.dateView.setText(itemView.getResources().getString(R.string.giftlist_date) + gift.time.substring(0, 10));
        // When mycode is empty the code view is cleared, so a recycled row does not keep the
        // earlier code.
        if (!TextUtils.isEmpty(itemView.gift.mycode)) {
            String prefix = itemView.getResources().getString(R.string.giftlist_code);
            String codeText = prefix + itemView.gift.mycode;
            // The last colon in the combined text marks where the code starts. For example,
            // "Code:" plus "AB12" gives "Code:AB12", where lastIndexOf is 4 and the red span
            // covers 5 to 9. A colon inside mycode moves the split, and with no colon at all the
            // index is -1, so the whole text turns red.
            int indexPre = codeText.lastIndexOf(":");
            SpannableStringBuilder builder = new SpannableStringBuilder(codeText);
            // The range runs from just after the colon to the end of the text, so only the code is
            // colored. EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the span stays
            // uncolored.
            builder.setSpan(new ForegroundColorSpan(Color.RED), indexPre + 1, codeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemView.codeView.setText(builder);
        } else {
            itemView.codeView.setText("");
        }
    }

    private GiftUserAdapter$MyViewHolder newViewHolder() {
        return new GiftUserAdapter$MyViewHolder(GiftUserItem_.create(context));
    }

    /**
     * Fills a row the same way onBindViewHolder does, including clearing codeView when mycode is
     * empty.
     */
    private void bindItem(GiftUserAdapter$MyViewHolder myViewHolder, int position) {
        Gift gift = gifts.get(position);
        if (gift == null) {
            return;
        }
        GiftUserItem itemView = ((GiftUserItem)myViewHolder.itemView);
        itemView.gift = gift;
        if (!TextUtils.isEmpty(gift.appicon)) {
            itemView.appIcon.setImageURI(Uri.parse(gift.appicon));
        }
        itemView.titleView.setText(gift.title);
        itemView.dateView.setText(itemView.getResources().getString(R.string.giftlist_date) + gift.time.substring(0, 10));
        if (!TextUtils.isEmpty(itemView.gift.mycode)) {
            String prefix = itemView.getResources().getString(R.string.giftlist_code);
            String codeText = prefix + itemView.gift.mycode;
            int indexPre = codeText.lastIndexOf(":");
            SpannableStringBuilder builder = new SpannableStringBuilder(codeText);
            builder.setSpan(new ForegroundColorSpan(Color.RED), indexPre + 1, codeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemView.codeView.setText(builder);
        } else {
            itemView.codeView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Null check is needed because setGifts may store a null list.
        return gifts == null ? 0 : gifts.size();
    }

    /**
     * Empties the old list object before swapping in the new reference, so anyone still holding
     * the old list sees it empty. The new list is stored as given, not copied, and later addGifts
     * calls append into it.
     */
    public void setGifts(List<Gift> gifts) {
        if (this.gifts != null) this.gifts.clear();
        this.gifts = gifts;
    }

    /**
     * Creates a list if setGifts left null. Appending needs the current list to accept additions,
     * and a null argument makes addAll throw NullPointerException.
     */
    public void addGifts(List<Gift> gifts) {
        if (this.gifts == null) this.gifts = new ArrayList<>();
        this.gifts.addAll(gifts);
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    /**
     * Keeps the same list object and only empties it. The caller still has to notify the
     * RecyclerView.
     */
    public void clearGifts() {
        if (this.gifts != null) this.gifts.clear();
    }
}
