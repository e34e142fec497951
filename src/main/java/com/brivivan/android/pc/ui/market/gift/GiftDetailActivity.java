/*
 * Shows one gift and lets the signed-in user claim its code. loadGift and claimGift call the
 * market backend with giftId and pass the outcome to showGift and showClaimedCode, which switch
 * the empty and content layouts and the claim button. gift is the state that both paths update,
 * and a successful claim posts GiftGetEvent. onCreate must inject environment and userStorage
 * before either call runs.
 */
package com.brivivan.android.pc.ui.market.gift;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.otto.GiftGetEvent;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Gift;
import com.brivivan.android.pc.storage.beans.GiftClaim;
import com.brivivan.android.pc.storage.beans.GiftClaimResult;
import com.brivivan.android.pc.storage.beans.GiftResult;
import com.brivivan.android.pc.ui.base.BaseActivity;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.facebook.drawee.view.SimpleDraweeView;

import dagger.ObjectGraph;

import javax.inject.Inject;

/**
 * One gift: loads its detail by id, shows it, and claims its code for the signed-in user.
 * Written from GiftDetailActivity_, which binds the views, reads the extras (id, from) and moves
 * showGift/showClaimedCode/showToast/postGiftEvent to the UI thread and loadGift/claimGift to a
 * background thread.
 */
public class GiftDetailActivity extends BaseActivity {

    /**
     * onCreate reads the application graph from this field, so it has to be set by then.
     */
    MyApplication app;
    private ObjectGraph objectGraph;

    /** Market backend; its context also serves the network checks. */
    @Inject
    MarketApi environment;
    @Inject
    UserStorage userStorage;

    int giftId;
    String source;
    /**
     * Holds the last loaded gift, or null after a failed load; showGift and showClaimedCode read
     * it, and a claim writes mycode and remainCount into it.
     */
    Gift gift;

    SimpleDraweeView appIcon;
    TextView titleText;
    TextView remainCountText;
    TextView codeText;
    TextView gameNameText;
    TextView gameServerText;
    TextView quantityText;
    TextView periodText;
    TextView contentText;
    TextView methodText;
    Button claimButton;
    LinearLayout contentLayout;
    LinearLayout detailLayout;
    RelativeLayout emptyLayout;
    Toolbar toolbar;

    public final ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child graph adds the bindings of GiftActivityModule to the application's bindings;
        // inject then fills environment and userStorage.
        objectGraph = app.getObjectGraph().plus(new GiftActivityModule(this));
        objectGraph.inject(this);
    }

    /** Claiming needs a signed-in user; otherwise the login screen opens (request code 1). */
    void onClaimClicked() {
        if (!userStorage.isLoggedIn()) {
            LoginActivity_.intentBuilder(this).startForResult(1);
            return;
        }
        // The button is disabled first so that repeated taps cannot start a second claim; a failed
        // claim enables it again through showClaimedCode(null).
        claimButton.setEnabled(false);
        claimGift();
    }

    void loadGift() {
        GiftResult result = null;
        try {
            // Any exception leaves result null, which sends the code into the failure branch
            // below.
            result = environment.getGiftDetail2(giftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success needs Code 0 and non-null Data; for example, Code 0 with Data null still counts
        // as a failure.
        if (result != null && result.Code == 0 && result.Data != null) {
            gift = result.Data;
            showGift();
        } else {
            gift = null;
            showGift();
            // The server's Message is preferred; with no result or no message, the network_error
            // text is shown instead.
            showToast(result != null && result.Message != null ? result.Message
                    : getResources().getString(com.brivivan.android.pc.R.string.network_error));
        }
    }

    void showGift() {
        if (gift == null) {
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // An empty appicon leaves the icon view as it was.
        if (!TextUtils.isEmpty(gift.appicon)) {
            appIcon.setImageURI(android.net.Uri.parse(gift.appicon));
        }
        titleText.setText(gift.title);
        remainCountText.setText(String.valueOf(gift.remainCount));
        gameNameText.setText(gift.gamename);
        gameServerText.setText(gift.gameserver);
        quantityText.setText(String.valueOf(gift.allcount));
        periodText.setText(gift.begin + " - " + gift.end);
        contentText.setText(gift.content);
        methodText.setText(gift.method);
        // A code that is already held means the gift was claimed, so the code is shown and the
        // button stays off. Otherwise the button is on only while stock remains; for example,
        // remainCount 0 disables it.
        if (!TextUtils.isEmpty(gift.mycode)) {
            codeText.setVisibility(View.VISIBLE);
            codeText.setText(gift.mycode);
            claimButton.setEnabled(false);
        } else {
            codeText.setVisibility(View.GONE);
            claimButton.setEnabled(gift.remainCount > 0);
        }
    }

    void claimGift() {
        GiftClaimResult result = null;
        try {
            String uname = userStorage.userInfo != null ? userStorage.userInfo.name : null;
            result = environment.claimGift2(giftId, uname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null && result.Code == 0 && result.Data != null) {
            showClaimedCode(result.Data);
            postGiftEvent();
        } else {
            showClaimedCode(null);
            showToast(result != null && result.Message != null ? result.Message
                    : getResources().getString(com.brivivan.android.pc.R.string.network_error));
        }
    }

    void showClaimedCode(GiftClaim claim) {
        if (claim == null) {
            // On failure the button is enabled again only if the gift still has stock; for
            // example, remainCount 2 enables it and 0 keeps it off.
            claimButton.setEnabled(gift != null && gift.remainCount > 0);
            return;
        }
        if (gift != null) {
            // The code is stored in gift, so a later showGift keeps it visible and the button off.
            gift.mycode = claim.giftCode;
            // The count is lowered by one but never below zero: 3 shows 2, and 0 stays 0.
            if (gift.remainCount > 0) {
                gift.remainCount--;
            }
            remainCountText.setText(String.valueOf(gift.remainCount));
        }
        codeText.setVisibility(View.VISIBLE);
        codeText.setText(claim.giftCode);
        claimButton.setEnabled(false);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Tells the gift lists that a gift was fetched, so they reload. */
    public void postGiftEvent() {
        EventBusProvider.getBus().post(new GiftGetEvent());
    }
}
