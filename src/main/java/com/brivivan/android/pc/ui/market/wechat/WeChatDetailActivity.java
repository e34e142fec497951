/*
 * Detail screen for one emotion pack: it hosts the detail fragment, toggles the favourite through
 * the collect handler, and shares to WeChat (a webpage to the timeline or an emoji to a chat) and
 * to QQ (a downloaded image). Its fields are filled in three ways: AndroidAnnotations sets the
 * extras, app and prefs; Dagger injects the handlers in onCreate through a graph extended with
 * WeChatActivityModule; and onCreate creates the WeChat and QQ clients. The sharing and
 * loginPending flags link the steps, and the share-result broadcast reads them to decide between
 * an unlock and a plain send statistic. Methods marked @Background run off the UI thread and reach
 * the UI only through @UiThread methods such as showToast.
 */
package com.brivivan.android.pc.ui.market.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.otto.ClearLockEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.pref.CommonPrefs_;
import com.brivivan.android.pc.requests.EmotionCollectHttpHandler;
import com.brivivan.android.pc.requests.EmotionSendStatHttpHandler;
import com.brivivan.android.pc.requests.EmotionShareStatHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.EmotionCollectData;
import com.brivivan.android.pc.storage.beans.EmotionDetailData;
import com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity;
import com.brivivan.android.pc.ui.base.dialog.TipDialog;
import com.brivivan.android.pc.ui.market.login.LoginActivity_;
import com.brivivan.android.pc.utils.Util;
import com.garlator.sharelogin.ShareBlock;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import dagger.ObjectGraph;

import java.io.File;

import javax.inject.Inject;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.log4j.Logger;

@EActivity(R.layout.ap_base_content_empty)
public class WeChatDetailActivity extends BaseSherlockFragmentActivity {
    Logger logger = Logger.getLogger(WeChatDetailActivity.class);
    @Extra
    int emotionId;
    @Extra
    int groupId;
    /**
     * Selects the statistic code: only 1, 2 and 4 are reported, and any other value sends no
     * statistic.
     */
    @Extra
    int source;
    @Extra
    int sourceId;
    /**
     * Batch id that the fragment sets through setMaxSharingLockBatch; a successful unlock share
     * stores it in prefs and reports it.
     */
    int shareId;

    @Inject
    EmotionCollectHttpHandler collectHandler;
    @Inject
    EmotionSendStatHttpHandler sendStatHandler;
    @Inject
    EmotionShareStatHttpHandler shareStatHandler;
    @Inject
    UserStorage userStorage;
    @Inject
    AQuery aQuery;
    @App
    MyApplication app;
    @Pref
    CommonPrefs_ commonPrefs;
    /**
     * Created in initWxApi; EmojiShareCallback also sends through it.
     */
    IWXAPI wxApi;
    /**
     * Activity-scoped graph made of the application graph plus WeChatActivityModule.
     */
    private ObjectGraph objectGraph;

    private ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    private void injectGraph() {
        objectGraph = app.getObjectGraph().plus(new WeChatActivityModule(this));
        objectGraph.inject(this);
    }

    private WeChatDetailTitleView titleView;

    /**
     * Set from outside; toggleFavorite reads detailData.Data.Data.IsFavorite, so while this is
     * null that read throws and ends in the network_exception toast.
     */
    public EmotionDetailData detailData = null;

    private TipDialog tipDialog;

    /**
     * Set through onEmotionLocked while the pack is locked; while it is true, adding a favourite
     * shows the dialog instead, and a successful unlock share clears it.
     */
    boolean loginPending = false;

    /**
     * Set by shareWebpage and cleared by EmojiShareCallback; the result receiver reads it to
     * choose between unlock handling and a send statistic.
     */
    boolean sharing = false;

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private Tencent tencent;

    @Inject
    DeviceHelper deviceHelper;

    /**
     * Swaps the action bar's home, up and title for titleView, which onCreate must already have
     * built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        titleView.titleText.setText(getResources().getString(R.string.market_title_detail));
        getSupportActionBar().setCustomView(titleView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields through the adapter's injectMembers; this has to happen before
        // the background methods and receivers can use the handlers or aQuery.
        objectGraph = app.getObjectGraph().plus(new WeChatActivityModule(this));
        objectGraph.inject(this);
        initWxApi();
        // Registered here and unregistered in onDestroy, so results are received for the
        // activity's whole lifetime, including while it is in the background.
        registerShareReceiver();
        titleView = WeChatDetailTitleView_.build(this);
        tipDialog = new TipDialog(this).create().setTitle(getString(R.string.tip_title));
        // QQ client used later by sendQqImage.
        tencent = Tencent.createInstance(QQ_APP_ID, getApplicationContext());

        // Any tap on the custom title bar toggles the favourite.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });
        // The "detail" tag lets the share-result receiver look the fragment up again.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, WeChatDetailFragment_
                        .builder()
                        .id(emotionId)
                        .extraFrom(groupId)
                        .build(), "detail")
                .commit();
    }

    private void initWxApi() {
        //IWXAPI 是第三方app和微信通信的openapi接口
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
        // 将该app注册到微信
        wxApi.registerApp(WECHAT_APP_ID);
        // WeChat answers a share through the share glue's handler activity, which needs the id too.
        ShareBlock.getInstance().initWechat(WECHAT_APP_ID);
    }

    @Background
    void toggleFavorite() {
        // When logged out and loginPending is set, the dialog is shown; otherwise the login screen
        // opens with this emotion id and this activity finishes.
        if (userStorage.userInfo == null || !userStorage.userInfo.isLogin) {
            if (loginPending) {
                showLoginDialog();
            } else {
                LoginActivity_.intentBuilder(this).emotionId(emotionId).start();
                overridePendingTransition(R.anim.modal_in, R.anim.modal_out);
                finish();
                return;
            }
        } else {
            try {
                // Any exception in this block, including a null detailData, ends in the
                // network_exception toast.
                if (detailData.Data.Data.IsFavorite == false) {
                    if (loginPending) {
                        showLoginDialog();
                    } else {
                        // Action 1 adds the favourite; the local flag and the icon change only
                        // when a response arrives with Code 0.
                        EmotionCollectData data = collectHandler.collectEmotions(emotionId + "", 1);
                        if (data != null && data.Code == 0) {
                            detailData.Data.Data.IsFavorite = true;
                            showToast(getResources().getString(R.string.wechat_detail_collect_success));
                            updateFavoriteIcon(true);
                        } else {
                            showToast(getResources().getString(R.string.wechat_detail_collect_failed));
                        }
                    }
                } else {
                    // Action 2 removes the favourite; unlike adding, removal goes ahead even while
                    // loginPending is set.
                    EmotionCollectData data = collectHandler.collectEmotions(emotionId + "", 2);
                    if (data != null && data.Code == 0) {
                        detailData.Data.Data.IsFavorite = false;
                        showToast(getResources().getString(R.string.wechat_detail_collect_stop_success));
                        updateFavoriteIcon(false);
                    } else {
                        showToast(getResources().getString(R.string.wechat_detail_collect_stop_failed));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.network_exception));
            }
        }
    }

    @UiThread
    public void updateFavoriteIcon(boolean favorited) {
        if (favorited) {
            titleView.setIcon(R.drawable.favorite_active);
        } else {
            titleView.setIcon(R.drawable.favorite_normal);
        }
    }

    /**
     * The positive button starts shareWebpage with an empty description, which is the share that
     * unlocks the pack; the negative button's handler does nothing.
     */
    @UiThread
    public void showLoginDialog() {
        tipDialog.setMessage(getString(R.string.require_login)).setPositiveButton(getString(R.string.login_in_now), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareWebpage("");
            }
        }).setNegativeButton(getString(R.string.cancel_button), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Sets sharing before sending, so the coming result broadcast is treated as an unlock; when
     * WeChat is not installed, it returns before that and leaves the flag unchanged.
     */
    public final void shareWebpage(String emojiUrl) {
        if (!wxApi.isWXAppInstalled()) {
            showToast(getString(R.string.wechat_install_notice));
            return;
        }

        sharing = true;

        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://share.example/wxHTML/wx.html";

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getString(R.string.share_title);
        // emojiUrl is used only as the description text; showLoginDialog passes an empty string.
        msg.description = emojiUrl;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.share_thumb);
        // The thumbnail is always the bundled share_thumb drawable, converted with
        // Util.bitmapToBytes.
        msg.thumbData = Util.bitmapToBytes(thumb);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeUniqueId("webpage");
        req.message = msg;
        // 朋友圈
        req.scene = 1;

        //调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * Appends the millisecond clock to the prefix, so "webpage" becomes "webpage" followed by the
     * digits of System.currentTimeMillis(); a null prefix returns the digits alone.
     */
    static String makeUniqueId(String msg) {
        if (msg == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return msg + System.currentTimeMillis();
        }
    }

    /**
     * Runs two downloads in a row: the thumbUrl bytes go to EmojiShareCallback as emoji data, and
     * shareBytes then starts the second download. A failed first download passes null along, and
     * only a null from the second download stops the send.
     */
    final void shareEmojiByUrl(final String url, String thumbUrl) {
        if (!wxApi.isWXAppInstalled()) {
            showToast(getString(R.string.wechat_install_notice));
            return;
        }

        aQuery.ajax(thumbUrl, byte[].class, new AjaxCallback<byte[]>() {
            @Override
            public void callback(String url, byte[] object, AjaxStatus status) {
                shareBytes(object);
            }

            private void shareBytes(final byte[] object) {
                aQuery.ajax(url, byte[].class, new EmojiShareCallback(WeChatDetailActivity.this, object));
            }
        });
    }

    /**
     * The second half of shareEmojiByUrl on its own: it downloads url and lets EmojiShareCallback
     * send the result with object as the emoji data.
     */
    private void shareEmojiData(String url, byte[] object) {
        aQuery.ajax(url, byte[].class, new EmojiShareCallback(this, object));
    }

    /**
     * Checks that the QQ package is installed before downloading anything.
     */
    private void shareToQq(String url) {
        if(!DeviceHelper.isAppInstalled(this, "com.tencent.mobileqq")) {
            showToast(getString(R.string.qq_install_tip));
            return;
        }
        downloadImage(url);
    }

    /**
     * Saves the image to tui/cache on external storage, named after the URL's last path segment,
     * so two URLs that end in the same name write to the same file.
     */
    @Background
    void downloadImage(String url) {
        String fileName = fileNameFromUrl(url);
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tui/cache";
        File targetFile = new File(savePath + File.separator + fileName);

        aQuery.download(url, targetFile, new AjaxCallback<File>() {
            @Override
            public void callback(String url, File file, AjaxStatus status) {
                shareFileToQq(file);
            }

            private void shareFileToQq(File file) {
                // a failed download delivers no file
                if (file != null) {
                    sendQqImage(file.getPath());
                }
            }
        });
    }

    /**
     * Runs on the UI thread because shareToQQ is started from this activity; the result comes back
     * to qqListener.
     */
    @UiThread
    void sendQqImage(String filePath) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", filePath);// sdcard图片地址
        params.putString("appName", getString(R.string.app_name));
        params.putInt("req_type", 5);// 分享类型
        params.putInt("cflag", 2);

        tencent.shareToQQ(this, params, qqListener);
    }

    /**
     * For "a/b.gif?x=1" the '?' is at 5 and the last '/' at 1, giving substring(2, 5) = "b.gif"; a
     * '?' at index 0 or 1 counts as no query.
     */
    private static String fileNameFromUrl(String url) {
        int idx = url.lastIndexOf('?');
        if (idx > 1) {
            return url.substring(url.lastIndexOf('/') + 1, idx);
        }
        // URL doesn't have parameters
        else return url.substring(url.lastIndexOf('/') + 1);
    }

    @UiThread
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only onComplete records a statistic, through sendCollectStat; onError shows the SDK's
     * message, and onCancel only logs.
     */
    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object values) {
            logger.debug("onComplete:source:" + source);
            sendCollectStat();
        }

        @Override
        public void onError(UiError uiError) {
            logger.debug(uiError.errorCode + "," + uiError.errorMessage);
            showToast(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            logger.debug("onCancel:source:" + source);
        }

    };

    public final void setShareId(int shareId) {
        this.shareId = shareId;
    }

    /**
     * Reports the unlocked batch; a failure is only printed, never shown.
     */
    @Background
    void sendShareStat() {
        try {
            shareStatHandler.shareStat(shareId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the source value through as the code, so 1, 2 and 4 go out unchanged.
     */
    @Background
    void sendSendStat() {
        try {
            if (source == 1) {
                sendStatHandler.sendStat(emotionId, 1, sourceId);
            } else if (source == 2) {
                sendStatHandler.sendStat(emotionId, 2, sourceId);
            } else if (source == 4) {
                sendStatHandler.sendStat(emotionId, 4, sourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each code is ten plus the source, so source 2 sends 12; other sources send nothing.
     */
    @Background
    void sendCollectStat() {
        try {
            if (source == 1) {
                sendStatHandler.sendStat(emotionId, 11, sourceId);
            } else if (source == 2) {
                sendStatHandler.sendStat(emotionId, 12, sourceId);
            } else if (source == 4) {
                sendStatHandler.sendStat(emotionId, 14, sourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the call; results from activities started here are otherwise ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("onActivityResult");
    }

    /**
     * Any exception, such as a missing "detail" fragment or a null action, is only printed, so a
     * failed result leaves no trace on screen.
     */
    private BroadcastReceiver shareResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("com.garlator.tui.action.ACTION_SHARE_RESULT")) {
                    // 0 means the share succeeded
                    int result = intent.getIntExtra("result", 1);
                    // With sharing set, a success unlocks the pack; without it, a success only
                    // counts as a sent emotion, and a failure does nothing in either case.
                    if (sharing) {
                        WeChatDetailFragment fragment = (WeChatDetailFragment) getSupportFragmentManager().findFragmentByTag("detail");
                        if (result == 0) {
                            showToast(getString(R.string.share_complete));
                            loginPending = false;
                            fragment.resetLock();
                            // Saves shareId as a long in prefs, then reports it in the background.
                            commonPrefs.sharingLockBatchField().put((long) shareId);
                            sendShareStat();

                            // Lets other subscribers drop their lock for this emotion, while the
                            // line below hides this screen's lock view directly.
                            EventBusProvider.getBus().post(new ClearLockEvent(emotionId));
                            fragment.lockView.setVisibility(View.GONE);
                        }
                    } else if (result == 0) {
                        sendSendStat();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void registerShareReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garlator.tui.action.ACTION_SHARE_RESULT");
        // Apps that target API 33+ say whether a receiver takes other apps' broadcasts; this one
        // hears only the app's own share result.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(shareResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(shareResultReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerShareReceiver in onCreate; if registration never happened, this call
        // throws.
        unregisterReceiver(shareResultReceiver);
    }

    public final void markLoginPending() {
        loginPending = true;
    }

    // The detail fragment's names for what this screen does.

    /** The batch that a share unlocks: sharing stores it as the unlocked batch. */
    public final void setMaxSharingLockBatch(int maxSharingLockBatch) {
        setShareId(maxSharingLockBatch);
    }

    /**
     * Called by the fragment; changes only the icon, not detailData.
     */
    public final void setFavorite(boolean favorite) {
        updateFavoriteIcon(favorite);
    }

    /** Adds the pack to the favourites (back from login with the favourite action). */
    public final void addFavorite() {
        toggleFavorite();
    }

    /** The pack is locked until it is shared: favouriting asks for the share first. */
    public final void onEmotionLocked() {
        markLoginPending();
    }

    /** Asks the user to share to unlock the pack. */
    public final void promptUnlock() {
        showLoginDialog();
    }

    public final void showMessage(String message) {
        showToast(message);
    }

    public final void shareToQQ(String url) {
        shareToQq(url);
    }

    /**
     * The argument order flips: this method takes thumbUrl first, and shareEmojiByUrl takes url
     * first.
     */
    public final void shareToWeChat(String thumbUrl, String url) {
        shareEmojiByUrl(url, thumbUrl);
    }
}
