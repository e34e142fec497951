/*
 * A list row view for one received gift, showing its icon, title, receive time and the user's
 * code. The caller assigns the public image-loading fields and activity, which bindGift and the
 * click handlers read. Clicking the row opens the gift detail screen, and the copy action puts the
 * code on the clipboard and shows a toast.
 */
package com.brivivan.android.pc.ui.market.giftuser;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;
import com.brivivan.android.pc.ui.market.gift.GiftDetailActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.gift_user_item_layout)
public class GiftUserItem extends LinearLayout {

    public static Logger logger = Logger.getLogger("GiftListItem");

    @ViewById
    public ImageView iconView;
    @ViewById
    public TextView titleView;
    @ViewById
    public TextView takeCodeTimeView;
    @ViewById
    public TextView myCodeView;

    public Gift gift;
    /**
     * Along with the listener and options below, read by bindGift and expected to be assigned
     * before a gift is bound.
     */
    public ImageLoader imageLoader;
    public SimpleImageLoadingListener imageLoadingListener;
    public DisplayImageOptions displayImageOptions;
    public GiftActivity activity;

    public GiftUserItem(Context context) {
        super(context);
    }

    public GiftUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindGift(Gift gift) {
        this.gift = gift;
        // The icon is loaded through the supplied loader with its options and listener.
        imageLoader.displayImage(gift.appicon != null ? gift.appicon : null, iconView, displayImageOptions, imageLoadingListener);
        titleView.setText(gift.title);
        // The receive time is appended straight after the localized label.
        takeCodeTimeView.setText(getResources().getString(R.string.gift_receive_time) + gift.takecodetime);
        // When mycode is null or empty, myCodeView keeps whatever text it already had.
        if (!TextUtils.isEmpty(this.gift.mycode)) {
            String prefix = getResources().getString(R.string.gift_mycode);
            // For example, with a three-character prefix and the code "AB12", text is seven
            // characters and the red span covers indexes 3 to 7.
            String text = prefix + this.gift.mycode;
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // the code itself is shown in red, starting after a three-character prefix
            style.setSpan(new ForegroundColorSpan(Color.RED), 3, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            myCodeView.setText(style);
        }
    }

    @Click
    private void openGiftDetail() {
        // Needs both gift and activity set; the detail screen gets only the gift id.
        GiftDetailActivity_.intent(activity).giftId(gift.id).start();
        activity.overridePendingTransition(R.anim.anim_push_up_in, R.anim.anim_push_up_out);
    }

    /**
     * The android.content ClipboardManager used here exists only from API 11.
     */
    @TargetApi(11)
    @Click
    private void copyMyCode() {
        try {
            // A null activity or gift throws inside the try, so the failure is only printed and no
            // toast appears.
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(gift.mycode);
            showToast(getResources().getString(R.string.gift_copy_success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marked to run on the UI thread, because a Toast has to be shown from the main thread.
     */
    @UiThread
    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
