/*
 * Reports analytics events through MobclickAgent. The static strings are attribute values and
 * entrance keys, and tabRecommend, tabGame and tabApp are the flags that trackCategoryClick and
 * trackIndexTab branch on. Apart from trackEvent, each track method fills a HashMap of string
 * attributes and sends it under an event id that is fixed or picked from the arguments. The
 * injected DeviceHelper is only stored. The auto-install methods read the DeviceHelper static
 * getters instead.
 */
package com.brivivan.android.pc.base;

import android.content.Context;
import android.os.Build;

import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class UmengHelper {

	public static Logger log = Logger.getLogger("UmengHelper");
	private DeviceHelper deviceHelper;

	/**
	 * Keys starting with m/u, such as appUpgradePath and appUpgradeAllPath, are the ones
	 * trackDownloadSource files under app_update; every other key goes under app_download.
	 */
	public static final String appBibeiPath = "m/app/bibei/";
	public static final String taskPath = "m/task/";
	public static final String giftPath = "m/gift/";
	public static final String webPath = "m/web/";
	public static final String articlePath = "m/article/";
	public static final String appUpgradeAllPath = "m/u/appupgrade/all";

	//游戏频道 入口爸爸们
	public static final String gameBannerPath = "m/game/banner/";
	public static final String gameCategoryPath = "m/game/category/";
	public static final String gameRankPath = "m/game/rank/";
	public static final String gameRecommendPath = "m/game/recommend/";
	public static final String gameHanhuaPath = "m/game/hanhua/";
	public static final String gameWangyouPath = "m/game/wangyou/";

    public static final String wallpaperEntrance = "wallpaper_entrance";
    public static final String wechatEmojiEntrance = "wechat_emojie_entrance";
	public static final String discoverNewsEntrance = "discover_news_entrance";
    public static final String discoverGameCircleEntrance = "discover_game_circle_entrance";
	public static final String discoverH5GamesEntrance = "discover_h5_games_entrance";

	//应用频道 入口爸爸们
	public static final String appBannerPath = "m/app/banner/";
	public static final String appXitongPath = "m/app/xitong/";
	public static final String appShejiaoPath = "m/app/shejiao/";
	public static final String appRankPath = "m/app/rank/";
	public static final String appRecommendPath = "m/app/recommend/";
	public static final String appCategoryPath = "m/app/category/";

	//推荐 入口爸爸们
	public static final String recommendPath = "m/recommend/";
	public static final String recommendMorePath = "m/recommend/more";
	
	//搜索 入口爸爸们
	public static final String searchRecommendPath = "m/search/recommend/";
	public static final String searchManualPath = "m/search/manual/";
	public static final String searchSuggestPath = "m/search/suggest/";
	public static final String searchResouPath = "m/search/resou/";
	public static final String searchJingxuanPath = "m/search/jingxuan/";
	public static final String searchSuggestDirectPath = "m/search/suggest/direct/";

	//详情 入口爸爸们
	public static final String detailRecommendPath = "m/detail/recommend/";
	public static final String detailMoreRecommendPath = "m/detail/more/recommend/";
	public static final String appCollectPath = "m/appcollect/";

	//升级 入口爸爸们
	public static final String appUpgradePath = "m/u/appupgrade/";

	/**
	 * The stored deviceHelper is not read by any method here; every tracking method is static.
	 */
	@Inject
	public UmengHelper(DeviceHelper deviceHelper) {
		this.deviceHelper = deviceHelper;
	}
	
	public static final String appId = "YOUR_APP_ID";

	/**
	 * These match the case values 0, 1 and 2 in trackIndexTab.
	 */
	public static final int tabRecommend = 0;
	public static final int tabGame = 1;
	public static final int tabApp = 2;

	/**
	 * Sends the event id alone, with no attributes.
	 */
	public static void trackEvent(Context context, String key) {
		MobclickAgent.onEvent(context, key);
	}

	/**
	 * from is the event id and key becomes its from attribute, so trackEventFrom(ctx, "detail",
	 * "m/web/") sends event detail with {from: m/web/}.
	 */
	public static void trackEventFrom(Context context, String from, String key) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("from", key);
		MobclickAgent.onEvent(context, from, map);
	}

	/**
	 * Same shape as trackEventFrom, but key goes under the user_action attribute.
	 */
	public static void trackEventUserAction(Context context, String from, String key) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("user_action", key);
		MobclickAgent.onEvent(context, from, map);
	}

	/**
	 * E.g. m/u/appupgrade/ is sent as app_update and m/app/rank/ as app_download, both carrying
	 * the key as from. Any key that merely begins with m/u also counts as an update.
	 */
	public static void trackDownloadSource(Context context, String key) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("from", key);
		if (key.startsWith("m/u")) {
			MobclickAgent.onEvent(context, "app_update", map);
		} else {
			MobclickAgent.onEvent(context, "app_download", map);
		}
	}

	/**
	 * The url attribute drops the first 38 characters of the download URL, and substring throws
	 * StringIndexOutOfBoundsException for a shorter URL. The md5 attribute joins identity, md5 and
	 * msg with " | ".
	 */
	public static void trackMd5Failure(Context context, DownloadInfo downloadInfo, String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("title", downloadInfo.name);
		map.put("pn", downloadInfo.identity);
		map.put("url", downloadInfo.url.substring(38, downloadInfo.url.length()));
		map.put("md5", downloadInfo.identity + " | " + downloadInfo.md5 + " | " + msg);
		MobclickAgent.onEvent(context, "error_md5_failure", map);
	}

	private static void trackEmojiShare(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(context, "emoji_share", map);
	}

	private static void trackEmojiImport(Context context, String emoji_id, String emoji_title) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("emoji_id", emoji_id);
		map.put("emoji_title", emoji_title);
		MobclickAgent.onEvent(context, "emoji_import", map);
	}

	/**
	 * Only flag tabRecommend (0) reports game_index_fenlei; any other flag, including tabGame and
	 * tabApp, reports app_index_fenlei.
	 */
	public static void trackCategoryClick(Context context, int flag, String title) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("title", title);
		if (flag == tabRecommend) {
			MobclickAgent.onEvent(context, "game_index_fenlei", map);
		} else {
			MobclickAgent.onEvent(context, "app_index_fenlei", map);
		}
	}

	/**
	 * Flags 0, 1 and 2 pick recommend_index, game_index_jingxuan and app_index_jingxuan. Any other
	 * flag keeps the preset game_index_jingxuan. from travels as the entrance attribute.
	 */
	public static void trackIndexTab(Context context, int flag, String from) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("entrance", from);
		String key = "game_index_jingxuan";
		switch (flag) {
			case 0:
				key = "recommend_index";
				break;
			case 1:
				key = "game_index_jingxuan";
				break;
			case 2:
				key = "app_index_jingxuan";
				break;
		}
		MobclickAgent.onEvent(context, key, map);
	}

	/**
	 * The methods from here to trackUserRegisterFrom each send a single attribute under a fixed
	 * event id; only the attribute name (type, click or from) differs.
	 */
	public static void trackAppSearch(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(context, "app_search", map);
	}

	public static void trackUserInfoClick(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("click", type);
		MobclickAgent.onEvent(context, "user_info", map);
	}

	public static void trackLoginPage(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(context, "login_page", map);
	}

	public static void trackEmailRegisterPage(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(context, "email_register_page", map);
	}

	public static void trackPhoneRegisterPage(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(context, "phone_register_page", map);
	}

	public static void trackUserLoginFrom(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("from", type);
		MobclickAgent.onEvent(context, "user_login_from", map);
	}

	public static void trackUserRegisterFrom(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("from", type);
		MobclickAgent.onEvent(context, "user_register_from", map);
	}

	/**
	 * All four values go into the map as given; HashMap accepts nulls, so they are passed on
	 * unchanged.
	 */
	public static void trackDownloadFailure(Context context, String packageName, String title, String url, String msg) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("package", packageName);
		map.put("title", title);
		map.put("url", url);
		map.put("error_msg", msg);
		MobclickAgent.onEvent(context, "download_failure", map);
	}

	public static void trackWallpaperEvent(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(context, "wallpaper_event", map);
	}

	public static void trackCircleTopicClick(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(context, "circle_topic_list_click", map);
	}

	public static void trackCircleWallpaperClick(Context context, String type) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(context, "circle_wallpaper_list_click", map);
	}

	/**
	 * errorCode is turned into text because every attribute value in the map is a string.
	 */
	public static void trackWechatEmojiFailure(Context context, int errorCode, String errorMessage) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("error_code", String.valueOf(errorCode));
		map.put("error_msg", errorMessage);
		MobclickAgent.onEvent(context, "wechat_emoji_failure", map);
	}
	
	/**
	 * Attaches the value from DeviceHelper.getTurnOnCount under turn_on_count.
	 */
	private static void trackAutoInstall(Context context) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("turn_on_count", DeviceHelper.getTurnOnCount());
		MobclickAgent.onEvent(context, "auto_install", map);
	}
	
	/**
	 * Sends the phone brand plus the SDK level as text, e.g. 23.
	 */
	private static void trackAutoInstallClosed(Context context) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("mobile_phone_brand", DeviceHelper.getPhoneBrand());
		map.put("android_system_version", String.valueOf(Build.VERSION.SDK_INT));
		MobclickAgent.onEvent(context, "auto_install_closed", map);
	}
}
