/*
 * Header of the main list: five entry buttons and a banner. Callers must call init with the
 * MainActivity and a mode before clicks or loadBanners, because the injected helpers and the mode
 * come from there. The mode decides which buttons are hidden, which tab number and list path a
 * click reports or opens, and whether banners are requested. loadBanners fetches on a background
 * thread and hands the result to showBanners on the UI thread, which passes the items to
 * banner.setItems.
 */
package com.brivivan.android.pc.ui.market.main.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.market.MarketApi;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.Banner;
import com.brivivan.android.pc.storage.beans.BannerResult;
import com.brivivan.android.pc.ui.market.banner.NetWorkImageHolder;
import com.brivivan.android.pc.ui.market.category.AppCategoryActivity_;
import com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity_;
import com.brivivan.android.pc.ui.market.gift.GiftActivity;
import com.brivivan.android.pc.ui.market.gift.GiftActivity_;
import com.brivivan.android.pc.ui.market.main.MainActivity;
import com.brivivan.android.pc.ui.market.web.H5WebBrowserActivity_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.main_recycler_header_view)
public class MainRecyclerHeadView extends RelativeLayout {

    @Inject
    MarketApi marketApi;

    @Inject
    NetWorkImageHolder imageHolder;

    @Inject
    UmengHelper umengHelper;

    @Inject
    UserStorage userStorage;

    @Inject
    TbSecurityHelper securityHelper;

    @ViewById
    TextView rankingView;

    @ViewById
    TextView categoriesView;

    @ViewById
    TextView necessaryView;

    @ViewById
    TextView giftView;

    @ViewById
    TextView gameView;

    @ViewById
    HeadViewBanner banner;

    /**
     * Set only by init and compared against 1 and 2. Any other value hides the necessary button
     * and requests no banners.
     */
    private int mode;

    public MainRecyclerHeadView(Context context) {
        super(context);

    }

    public MainRecyclerHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void init(MainActivity mainActivity,int mode) {
        mainActivity.getObjectGraph().inject(this);
        this.mode = mode;
        // The views must already be bound by inflation, or these calls throw NullPointerException.
        if (mode ==1 ) {
            giftView.setVisibility(GONE);
            gameView.setVisibility(GONE);
        } else {
            necessaryView.setVisibility(GONE);
        }
    }

    /**
     * Dispatches on the view id. A listed id with no branch below, and any unlisted id, does
     * nothing.
     */
    @Click({R.id.ranking,R.id.categories,R.id.necessary,R.id.gift,R.id.super_play})
    public final void handleClick(View view) {
        if(view.getId()==R.id.gift) {
            umengHelper.trackIndexTab(getContext(), 1, "gift");
            GiftActivity.initialTab = 0;
            GiftActivity_.intent(getContext()).start();
        } else if (view.getId() == R.id.ranking) {
            // Mode 2 reports tab 1 and opens the game rank list. Every other mode, including 1,
            // reports tab 2 and opens the app rank list.
            if ( mode== 2) {
                umengHelper.trackIndexTab(getContext(), 1, "ranking");
                ComAppListActivity_.intent(getContext()).pkg("m/game/rank/")
                        .title(getContext().getString(R.string.store_text_app_rank_text)).start();
            } else  {
                umengHelper.trackIndexTab(getContext(), 2, "ranking");
                ComAppListActivity_.intent(getContext()).pkg("m/app/rank/")
                        .title(getContext().getString(R.string.store_text_app_rank_text)).start();
            }

        } else if (view.getId() == R.id.categories) {
            if (mode == 2) {
                umengHelper.trackIndexTab(getContext(), 1, "categories");
            } else {
                umengHelper.trackIndexTab(getContext(), 2, "categories");
            }
            // The category screen receives the raw mode, whatever its value.
            AppCategoryActivity_.intent(getContext()).mode(mode).start();
        } else if (view.getId() == R.id.necessary) {
            umengHelper.trackIndexTab(getContext(), 2, "necessary");
            ComAppListActivity_.intent(getContext()).pkg("m/app/bibei/")
                    .title(getContext().getString(R.string.store_text_app_bibei_text)).start();
        } else if (view.getId() == R.id.super_play) {
            umengHelper.trackIndexTab(getContext(), 1, "tiny_game");

            // Seconds since the epoch, truncated: 12345678 ms becomes "12345".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

            // A logged-out user is sent as uid "0" with an empty login token.
            String uid="0";
            String token = "";
            if(userStorage.isLoggedIn()){
                uid="" +userStorage.userInfo.id;
                token=  userStorage.userInfo.token;
            }


            // The signed input joins the uid, the timestamp and a fixed suffix with no separators.
            // For example, uid "0" and t "12345" sign "012345" followed by the suffix.
            String signCode = securityHelper.sign(uid+timestamp+"<SIGN_SALT>");


            // The signature goes into the token parameter, while the user's login token is sent
            // separately as logintoken.
            String url = "https://play.example/h5?uid="+uid+"&channel=h5.tui.android&t="+timestamp+"&token="+signCode+"&header=0&logintoken="+token;

            H5WebBrowserActivity_.intent(getContext())
                    .setUrl(url).start();
        }
    }

    @Background
    public void loadBanners() {
        // Stays null when the mode is not 1 or 2, or when the request throws. The exception is
        // dropped, and showBanners still runs and shows a placeholder.
        BannerResult bannerResult = null;
        try {
            if(mode ==1 || mode ==2)
                bannerResult = marketApi.getBanner2(2, mode);
        } catch (Exception e) {

        }

        // This call goes through the subclass override, so it is posted to the UI thread.
        showBanners(bannerResult);
    }

    @UiThread
    void showBanners(BannerResult bannerResult) {


        // Cases: Code 0 with items shows those items. Code 0 with no items, a null result, or a
        // nonzero Code gives one placeholder with an empty image URL and AdType -1 in modes 1 and
        // 2. Any other mode gets an empty list, so the banner shows no dots.
        List<Banner> items = new ArrayList<>();
        if (bannerResult != null && bannerResult.Code == 0) {
            // When Code is 0, Data and its Items list must be non-null, or this line throws.
            if (!bannerResult.Data.Items.isEmpty()) {
                items.addAll(bannerResult.Data.Items);
            } else {
                if (mode == 1 || mode == 2) {
                     Banner emptyBanner = new Banner();
                    emptyBanner.ImgUrl="";
                    emptyBanner.AdType =-1;
                    items.add(emptyBanner);
                }
            }
        } else {
            if (mode == 1 || mode == 2) {
                Banner emptyBanner = new Banner();
                emptyBanner.ImgUrl="";
                emptyBanner.AdType =-1;
                items.add(emptyBanner);
            }
        }

        // The mode becomes the holder creator's position value, not a starting page.
        banner.setItems(items, mode);
    }

    /**
     * Halts only the timer loop; the pages and dots stay as they are.
     */
    private void stopBanner() {
        banner.stopAutoScroll();
    }

}
