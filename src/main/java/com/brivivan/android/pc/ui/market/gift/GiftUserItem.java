/*
 * Row view for one gift, inflated from list_item_gift, with its child views bound by field name.
 * It keeps the Gift it shows, so its two click handlers can open that gift's detail screen or copy
 * its code to the clipboard. The host context must be a GiftActivity; the cast happens after the
 * views are bound, and both handlers start from that activity.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Gift;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.list_item_gift)
public class GiftUserItem extends LinearLayout {
    public static Logger logger = Logger.getLogger("GiftListItem");
    /**
     * Set by the adapter during bind. The click handlers read it, so a click before any bind finds
     * it null.
     */
    public Gift gift;
    @ViewById
    public SimpleDraweeView appIcon;
    @ViewById
    public TextView titleView;
    @ViewById
    public TextView dateView;
    @ViewById
    public TextView codeView;
    public GiftActivity activity;


    @AfterViews
    private void initActivity() {
        // Throws ClassCastException if the row was created with any context other than a
        // GiftActivity.
        activity = (GiftActivity)getContext();
    }

    public GiftUserItem(Context context) {
        super(context);
    }

    public GiftUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the row like the adapter's bind, except that codeView is left unchanged when mycode is
     * empty.
     */
    private void bindGift(Gift gift) {
        this.gift = gift;
        if (!TextUtils.isEmpty(gift.appicon)) {
            appIcon.setImageURI(Uri.parse(gift.appicon));
        }
        titleView.setText(gift.title);
        dateView.setText(getResources().getString(R.string.giftlist_date) + gift.time.substring(0, 10));
        if (!TextUtils.isEmpty(this.gift.mycode)) {
            String prefix = getResources().getString(R.string.giftlist_code);
            String codeText = prefix + this.gift.mycode;
            int indexPre = codeText.lastIndexOf(":");
            SpannableStringBuilder builder = new SpannableStringBuilder(codeText);
            builder.setSpan(new ForegroundColorSpan(Color.RED), indexPre + 1, codeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            codeView.setText(builder);
        }
    }

    @Click
    private void openDetail() {
        // Opens the detail screen keyed by gift.id, with the same slide transition used for login.
        GiftDetailActivity_.intent(activity).extraId(gift.id).start();
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * android.content.ClipboardManager is available from API 11 (Honeycomb), which the annotation
     * declares.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Click
    private void copyCode() {
        try {
            ClipboardManager cmb = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // If any step throws, including a missing clipboard service, the exception is printed
            // and no toast appears.
            cmb.setText(gift.mycode);
            showToast(getResources().getString(R.string.giftListItem_myCode_copy_ok));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @UiThread
    public void showToast(String tip) {
        // Short toast shown on the owning activity.
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
    }

}
