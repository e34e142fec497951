/*
 * Header view for the recommend list with a banner slot and three shortcut buttons. After views
 * are bound, inject pulls UserStorage, TbSecurityHelper and UmengHelper from the hosting
 * MainActivity's object graph, so the view must live in a MainActivity. loadAd creates the banner
 * once and requests an ad on every call. onButtonClick logs each tap through UmengHelper and opens
 * an app list, an app detail page or a signed H5 game page.
 */
package com.brivivan.android.pc.ui.market.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.base.UmengHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.market.comapplist.ComAppListActivity_;
import com.brivivan.android.pc.ui.market.detail.AppDetailActivity_;
import com.brivivan.android.pc.ui.market.main.MainActivity;
import com.brivivan.android.pc.ui.market.web.H5WebBrowserActivity_;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.fragment_recommend_head_view)
public class RecommendHeadView extends RelativeLayout {
    @ViewById
    FrameLayout adContainer;

    @ViewById
    TextView wangyouButton;
    @ViewById
    TextView tinyGameButton;
    @ViewById
    TextView wechatEmojiButton;

    @Inject
    UserStorage userStorage;
    @Inject
    TbSecurityHelper tbSecurityHelper;
    @Inject
    UmengHelper umengHelper;

    public RecommendHeadView(Context context) {
        super(context);
    }

    public RecommendHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    private void inject() {
        ((MainActivity) getContext()).getObjectGraph().inject(this);
    }

    /**
     * Created lazily by loadAd and then kept, so repeated calls reuse one banner instead of
     * stacking new ones in adContainer.
     */
    private BannerView bannerView;
    public void loadAd() {
        if (bannerView == null) {
            bannerView = new BannerView((MainActivity)getContext(), ADSize.BANNER, "YOUR_APP_ID", "YOUR_POS_ID");
            bannerView.setRefresh(30);
            // Both ad callbacks are empty, so no-ad errors and received ads are not handled here.
            bannerView.setADListener(new AbstractBannerADListener() {
                @Override
                public void onNoAD(int errorCode) {
                }

                @Override
                public void onADReceiv() {
                }
            });
            // Clearing first leaves the banner as the container's only child.
            adContainer.removeAllViews();
            adContainer.addView(bannerView);
        }
        // Runs on every call, including the first, so each loadAd requests an ad.
        bannerView.loadAD();
    }

    @Click({R.id.wangyou_button, R.id.wechat_emoji_button, R.id.tiny_game_button})
    public void onButtonClick(View v) {
        // Ids other than the three buttons fall to default and do nothing.
        switch (v.getId()) {
            case R.id.wangyou_button:
                UmengHelper.trackIndexTab(getContext(), 0, "wangyou");
                ComAppListActivity_.intent(getContext()).pkg("m/game/wangyou/").title(getContext().getString(R.string.search_filter_apk_type_game_rank_list)).start();
                break;
            case R.id.wechat_emoji_button:
                UmengHelper.trackIndexTab(getContext(), 0, "wechat_emoji");
                AppDetailActivity_.intent(getContext()).packageName("com.kk.biaoqing").start();
                break;
            case R.id.tiny_game_button:
                UmengHelper.trackIndexTab(getContext(), 0, "tiny_game");
                String userId = "0";
                String logintoken = "";
                // A logged-out user is sent with id 0 and no login token; a logged-in user sends
                // the stored id and token.
                if (userStorage.isLoggedIn()) {
                    userId = userStorage.userInfo.id + "";
                    logintoken = userStorage.userInfo.token;
                }
                // Whole seconds since the epoch, e.g. 12,345 ms gives "12"; the signed input below
                // joins id, this value and a fixed suffix with no separator, so id 42 at 12 signs
                // "4212" followed by the suffix.
                String t = System.currentTimeMillis()/1000 + "";
                // The token signs the user id and timestamp for the H5 game page
                String url = "https://game.example/h5?uid=" + userId + "&channel=h5.tui.android&t=" + t + "&token=" + TbSecurityHelper.sign(userId + t + "SIGN_SALT_PLACEHOLDER") + "&header=0&logintoken=" + logintoken;
                H5WebBrowserActivity_.intent(getContext()).setUrl(url).start();
                break;
            default:
                break;
        }
    }
}
