/*
 * Maps names to int identifiers as public static final constants, with no methods and no state
 * beyond those values. Other code refers to an identifier through its name here. Because each
 * field is a compile-time constant, a class that uses one has the value inlined when it is
 * compiled, so changing a number here reaches that class only after it is recompiled too. Lookups
 * go from name to value only: nothing here maps a value back to its name.
 */
package com.garlator.tui;

/**
 * Declared final so it cannot be subclassed, and it holds only static fields, so the numbers are
 * reached through the class name without creating an instance.
 */
public final class R$id {
    /**
     * The fields are listed in ordinal string order of their names, not by value, so uppercase
     * letters sort before lowercase and an underscore sorts between them. For example, llDownLoad
     * comes before llDownload because 'L' precedes 'l', llscrollview comes after llWeChat, and
     * tv_desc_long comes after tvVersion because '_' (95) is greater than 'V' (86). A new field
     * should go where its name falls in that order. The values do not follow that order: this
     * field is 2131296435 while the next is 2131296353.
     */
    public static final int aabAction = 2131296435;
    public static final int aabInstall = 2131296353;
    /**
     * The fields whose names start with abs__ have values from 2131296273
     * (abs__action_menu_divider) to 2131296313 (abs__search_voice_btn). Fields with other names
     * fall inside that span too, such as selected_view at 2131296279 and edit_query at 2131296302,
     * so a value in that span does not tell which name group it came from.
     */
    public static final int abs__action_bar = 2131296296;
    public static final int abs__action_bar_container = 2131296295;
    public static final int abs__action_bar_subtitle = 2131296281;
    public static final int abs__action_bar_title = 2131296280;
    public static final int abs__action_context_bar = 2131296297;
    public static final int abs__action_menu_divider = 2131296273;
    public static final int abs__action_menu_presenter = 2131296274;
    public static final int abs__action_mode_bar = 2131296301;
    public static final int abs__action_mode_bar_stub = 2131296300;
    public static final int abs__action_mode_close_button = 2131296284;
    public static final int abs__activity_chooser_view_content = 2131296285;
    public static final int abs__checkbox = 2131296292;
    public static final int abs__content = 2131296298;
    public static final int abs__default_activity_button = 2131296288;
    public static final int abs__expand_activities_button = 2131296286;
    public static final int abs__home = 2131296275;
    public static final int abs__icon = 2131296290;
    public static final int abs__image = 2131296287;
    public static final int abs__imageButton = 2131296282;
    public static final int abs__list_item = 2131296289;
    public static final int abs__progress_circular = 2131296276;
    public static final int abs__progress_horizontal = 2131296277;
    public static final int abs__radio = 2131296293;
    public static final int abs__search_badge = 2131296304;
    public static final int abs__search_bar = 2131296303;
    public static final int abs__search_button = 2131296305;
    public static final int abs__search_close_btn = 2131296310;
    public static final int abs__search_edit_frame = 2131296306;
    public static final int abs__search_go_btn = 2131296312;
    public static final int abs__search_mag_icon = 2131296307;
    public static final int abs__search_plate = 2131296308;
    public static final int abs__search_src_text = 2131296309;
    public static final int abs__search_voice_btn = 2131296313;
    public static final int abs__shortcut = 2131296294;
    public static final int abs__split_action_bar = 2131296299;
    public static final int abs__submit_area = 2131296311;
    public static final int abs__textButton = 2131296283;
    public static final int abs__title = 2131296291;
    public static final int abs__up = 2131296278;
    public static final int ap_dialog_listview = 2131296491;
    public static final int ap_dialog_root = 2131296489;
    public static final int appIcon = 2131296607;
    public static final int appUpdateHeader = 2131296430;
    public static final int btDelDownload = 2131296564;
    public static final int btIgnore = 2131296407;
    public static final int btLogin = 2131296515;
    public static final int btQQShare = 2131296585;
    public static final int btRegister = 2131296531;
    public static final int btSubmit = 2131296507;
    public static final int btTipNeg = 2131296495;
    public static final int btTipPos = 2131296497;
    public static final int btUpdateApp = 2131296413;
    public static final int btUpdateAppAll = 2131296447;
    public static final int btWXShare = 2131296584;
    /**
     * A switch statement can use these fields as case labels because they are constant
     * expressions. It compiles only if the fields used in that switch have different values.
     */
    public static final int btnCancel = 2131296481;
    public static final int btnCheckUpdate = 2131296329;
    public static final int btnOK = 2131296482;
    public static final int btnReload = 2131296399;
    public static final int btnSelection = 2131296409;
    public static final int button = 2131296552;
    public static final int card_body_layout = 2131296432;
    public static final int cbAutoDownload = 2131296543;
    public static final int cbAutoLogin = 2131296514;
    public static final int cbDelApk = 2131296548;
    public static final int cbLoginRemPwd = 2131296512;
    public static final int cbRegisterAgree = 2131296529;
    public static final int cbRoot = 2131296547;
    public static final int cbShowNotification = 2131296542;
    public static final int content = 2131296452;
    public static final int content_container = 2131296599;
    public static final int ctvItem = 2131296488;
    public static final int deliver = 2131296580;
    public static final int deliver2 = 2131296583;
    public static final int description = 2131296608;
    public static final int dialog = 2131296553;
    public static final int disableHome = 2131296267;
    public static final int edit_query = 2131296302;
    public static final int epDes = 2131296382;
    /**
     * The seven fields from epf_collect to epf_progress_text take the values 2131296589 through
     * 2131296595, one value each, with no gaps between them.
     */
    public static final int epf_collect = 2131296595;
    public static final int epf_content = 2131296589;
    public static final int epf_empty = 2131296590;
    public static final int epf_error = 2131296591;
    public static final int epf_login = 2131296594;
    public static final int epf_progress = 2131296592;
    public static final int epf_progress_text = 2131296593;
    public static final int etDescription = 2131296505;
    public static final int etEmail = 2131296506;
    public static final int etPwd = 2131296510;
    public static final int etRegisterId = 2131296528;
    public static final int etRegisterPwd = 2131296525;
    public static final int etRegisterRealName = 2131296527;
    public static final int etRegisterUsername = 2131296524;
    public static final int etUsername = 2131296509;
    public static final int flDesc = 2131296426;
    public static final int flTags = 2131296343;
    public static final int fullscreen = 2131296272;
    public static final int grid = 2131296598;
    public static final int grid_container = 2131296597;
    public static final int gridview = 2131296582;
    public static final int homeAsUp = 2131296264;
    /**
     * This field has the smallest value in the class, 2131296256. The values 2131296256 through
     * 2131296272 are spread among short names such as vertical (257), none (258), useLogo (262),
     * wrap_content (268) and fullscreen (272).
     */
    public static final int horizontal = 2131296256;
    public static final int icon = 2131296484;
    public static final int icon1 = 2131296393;
    public static final int icon2 = 2131296394;
    public static final int icon3 = 2131296395;
    public static final int img = 2131296456;
    public static final int ivAnimation = 2131296576;
    public static final int ivApCollect = 2131296486;
    public static final int ivAppAds = 2131296362;
    public static final int ivAppArrow = 2131296355;
    public static final int ivAppInfoLine = 2131296330;
    public static final int ivAppPermission = 2131296365;
    public static final int ivAppSecurity = 2131296359;
    public static final int ivAppSer = 2131296368;
    public static final int ivBanner = 2131296451;
    public static final int ivCheck = 2131296588;
    public static final int ivClose = 2131296533;
    public static final int ivCollect = 2131296352;
    public static final int ivContent = 2131296587;
    public static final int ivDividerA = 2131296474;
    public static final int ivDividerN = 2131296473;
    public static final int ivDownLoad = 2131296477;
    public static final int ivGame = 2131296472;
    public static final int ivIcon = 2131296322;
    public static final int ivIconInstall = 2131296420;
    public static final int ivLineGame = 2131296470;
    public static final int ivLinePer = 2131296469;
    public static final int ivLock = 2131296575;
    public static final int ivMsg = 2131296397;
    public static final int ivOperate = 2131296503;
    public static final int ivRecommend = 2131296390;
    public static final int ivRefresh = 2131296521;
    public static final int ivSearch = 2131296538;
    public static final int ivServerConnectState = 2131296539;
    public static final int ivSpace = 2131296334;
    public static final int ivSpecialBanner = 2131296559;
    public static final int ivTipLine = 2131296496;
    public static final int ivTriangle = 2131296336;
    public static final int ivUpdate = 2131296391;
    public static final int ivUpdateArrow = 2131296385;
    public static final int left = 2131296269;
    public static final int list = 2131296402;
    public static final int listMode = 2131296260;
    public static final int llAbout = 2131296455;
    public static final int llActionButton = 2131296565;
    public static final int llApp = 2131296319;
    public static final int llAppAds = 2131296361;
    public static final int llAppAdsMsg = 2131296376;
    public static final int llAppCollect = 2131296400;
    public static final int llAppExpend = 2131296356;
    public static final int llAppInfo = 2131296354;
    public static final int llAppManager = 2131296436;
    public static final int llAppPerMsg = 2131296378;
    public static final int llAppPermission = 2131296364;
    public static final int llAppSecurity = 2131296358;
    public static final int llAppSelected = 2131296415;
    public static final int llAppSer = 2131296367;
    public static final int llAutoLogin = 2131296513;
    public static final int llAutoUpdate = 2131296544;
    public static final int llBack = 2131296314;
    public static final int llBackground = 2131296401;
    public static final int llBtnPane = 2131296480;
    public static final int llCheckUpdate = 2131296453;
    public static final int llContent = 2131296335;
    public static final int llDelete = 2131296568;
    public static final int llDetail = 2131296567;
    public static final int llDownLoad = 2131296318;
    public static final int llDownload = 2131296563;
    public static final int llDownloadArea = 2131296499;
    public static final int llDropDown = 2131296478;
    public static final int llEmpty = 2131296461;
    public static final int llExpend = 2131296337;
    public static final int llFeedBack = 2131296454;
    public static final int llGameGift = 2131296448;
    public static final int llGiftBag = 2131296450;
    public static final int llIcon = 2131296321;
    public static final int llIgnore = 2131296323;
    public static final int llInfo = 2131296574;
    public static final int llLeft = 2131296536;
    public static final int llListItem = 2131296389;
    public static final int llListItemInstall = 2131296419;
    public static final int llLogin = 2131296459;
    public static final int llLoginRemPwd = 2131296511;
    public static final int llLogo = 2131296476;
    public static final int llMenu = 2131296316;
    public static final int llMore = 2131296566;
    public static final int llOnlineGame = 2131296449;
    public static final int llOperate = 2131296502;
    public static final int llPagePointBox = 2131296440;
    public static final int llPersonCenter = 2131296468;
    public static final int llRecommend = 2131296344;
    public static final int llRecommendItem = 2131296346;
    public static final int llScreenshots = 2131296332;
    public static final int llSearch = 2131296317;
    public static final int llSecLBE = 2131296374;
    public static final int llSecOther = 2131296372;
    public static final int llSecTencent = 2131296370;
    public static final int llSelect = 2131296569;
    public static final int llSerGoogle = 2131296379;
    public static final int llSet = 2131296475;
    public static final int llTags = 2131296341;
    public static final int llTipDialog = 2131296492;
    public static final int llUninstall = 2131296418;
    public static final int llUpdateAllApp = 2131296412;
    public static final int llUpdateApp = 2131296441;
    public static final int llUpdateAppItem = 2131296444;
    public static final int llUpdateDesc = 2131296381;
    public static final int llUpdateExpand = 2131296384;
    public static final int llVersionInfo = 2131296347;
    public static final int llWait = 2131296331;
    public static final int llWeChat = 2131296471;
    public static final int llscrollview = 2131296467;
    public static final int lmListView = 2131296414;
    public static final int load_more_footer = 2131296517;
    public static final int load_more_progressBar = 2131296600;
    public static final int margin = 2131296271;
    /**
     * The three menu fields and search hold the four highest values: menuDownload 2131296633,
     * menuSearch 2131296634, menuAppManager 2131296635 and search 2131296636.
     */
    public static final int menuAppManager = 2131296635;
    public static final int menuDownload = 2131296633;
    public static final int menuSearch = 2131296634;
    public static final int more = 2131296556;
    public static final int navigation_bar = 2131296408;
    public static final int none = 2131296258;
    public static final int normal = 2131296259;
    public static final int paused_text = 2131296610;
    public static final int pbDownload = 2131296498;
    public static final int pbLoadMore = 2131296518;
    public static final int pbRefresh = 2131296520;
    public static final int pinnedHeaderListView = 2131296387;
    public static final int preview_view = 2131296325;
    public static final int progress_bar = 2131296609;
    public static final int progress_container = 2131296465;
    public static final int progress_text = 2131296596;
    /**
     * The five fields from pull_to_refresh_header to pull_to_refresh_updated_at hold 2131296601
     * through 2131296605, one each in name order.
     */
    public static final int pull_to_refresh_header = 2131296601;
    public static final int pull_to_refresh_image = 2131296603;
    public static final int pull_to_refresh_progress = 2131296602;
    public static final int pull_to_refresh_text = 2131296604;
    public static final int pull_to_refresh_updated_at = 2131296605;
    public static final int rbLikesRate = 2131296434;
    public static final int right = 2131296270;
    public static final int rightContainer = 2131296571;
    public static final int rlAppInfo = 2131296357;
    public static final int rlBanner = 2131296438;
    public static final int rlCollectEmpty = 2131296396;
    public static final int rlDesc = 2131296423;
    public static final int rlDetail = 2131296578;
    public static final int rlDownloadEmpty = 2131296562;
    public static final int rlEmotionInfo = 2131296579;
    public static final int rlError = 2131296462;
    public static final int rlExpand = 2131296424;
    public static final int rlIgnoreEmpty = 2131296403;
    public static final int rlLoginUsername = 2131296508;
    public static final int rlPictureItem = 2131296586;
    public static final int rlProgress = 2131296464;
    public static final int rlShare = 2131296581;
    public static final int rlUpdateAll = 2131296445;
    public static final int rlUpdateTitle = 2131296442;
    public static final int rlWeChatItem = 2131296573;
    public static final int sacAutoCompleteTextView = 2131296535;
    public static final int sbDownloadSize = 2131296554;
    /**
     * This is the largest value here, 2131296636. It is below Integer.MAX_VALUE (2147483647) by
     * 16187011, and no value in the class is negative, so every value fits in a positive int.
     */
    public static final int search = 2131296636;
    public static final int selected_view = 2131296279;
    public static final int sgGridView = 2131296483;
    public static final int showCustom = 2131296266;
    public static final int showHome = 2131296263;
    public static final int showTitle = 2131296265;
    public static final int slidingmenumain = 2131296606;
    public static final int summary = 2131296557;
    public static final int svSearchView = 2131296534;
    public static final int tabMode = 2131296261;
    public static final int tabs = 2131296410;
    public static final int tbAppSelected = 2131296416;
    public static final int tb_loading_text = 2131296457;
    public static final int text = 2131296485;
    public static final int title = 2131296388;
    public static final int tlIcon = 2131296320;
    public static final int toggle = 2131296558;
    public static final int tvAbout = 2131296550;
    public static final int tvAppAds = 2131296363;
    public static final int tvAppAdsMsg = 2131296377;
    public static final int tvAppInfo = 2131296417;
    public static final int tvAppInfoInstall = 2131296422;
    public static final int tvAppPermission = 2131296366;
    public static final int tvAppSecurity = 2131296360;
    public static final int tvAppSer = 2131296369;
    public static final int tvAppSize = 2131296406;
    public static final int tvAppVer = 2131296405;
    public static final int tvCheckUpdate = 2131296549;
    public static final int tvCheckUpdateAppAll = 2131296446;
    public static final int tvContent = 2131296572;
    public static final int tvDescription = 2131296339;
    public static final int tvDeveloper = 2131296351;
    public static final int tvDiscriptionTip = 2131296338;
    public static final int tvDownNum = 2131296545;
    public static final int tvDownSize = 2131296546;
    public static final int tvDownloadSize = 2131296555;
    public static final int tvEmpty = 2131296460;
    public static final int tvError = 2131296463;
    public static final int tvFastReg = 2131296516;
    public static final int tvFrom = 2131296350;
    public static final int tvHint = 2131296537;
    public static final int tvIgnore = 2131296429;
    public static final int tvInfo = 2131296577;
    public static final int tvLastVer = 2131296349;
    public static final int tvLoadMore = 2131296519;
    public static final int tvLoading = 2131296466;
    public static final int tvMore = 2131296431;
    public static final int tvMsg = 2131296398;
    public static final int tvName = 2131296404;
    public static final int tvNameInstall = 2131296421;
    public static final int tvNetError = 2131296458;
    public static final int tvNoScreenshot = 2131296333;
    public static final int tvPercent = 2131296501;
    public static final int tvPermission = 2131296340;
    public static final int tvPrice = 2131296437;
    public static final int tvProgressInfo = 2131296500;
    public static final int tvRecommend = 2131296345;
    public static final int tvRefresh = 2131296522;
    public static final int tvRefreshAt = 2131296523;
    public static final int tvRegisterDeal = 2131296530;
    public static final int tvRegisterVerify = 2131296526;
    public static final int tvSecLBE = 2131296375;
    public static final int tvSecOther = 2131296373;
    public static final int tvSecTencent = 2131296371;
    public static final int tvSelect = 2131296570;
    public static final int tvSerGoogle = 2131296380;
    public static final int tvServerConnectState = 2131296540;
    public static final int tvServerDisconnectTip = 2131296541;
    public static final int tvSpecialInfo = 2131296561;
    public static final int tvSpecialName = 2131296560;
    public static final int tvSummary = 2131296433;
    public static final int tvTagsTip = 2131296342;
    public static final int tvTest = 2131296504;
    public static final int tvText = 2131296324;
    public static final int tvTipMsg = 2131296494;
    public static final int tvTipTitle = 2131296493;
    public static final int tvTitle = 2131296315;
    public static final int tvUpdate = 2131296386;
    public static final int tvUpdateDesc = 2131296383;
    public static final int tvUpdateFrom = 2131296425;
    public static final int tvUpdateInfo = 2131296392;
    public static final int tvUpdateMsg = 2131296479;
    public static final int tvUpdateNum = 2131296443;
    public static final int tvUpdateTime = 2131296348;
    public static final int tvVerMsg = 2131296551;
    public static final int tvVersion = 2131296328;
    public static final int tv_desc_long = 2131296428;
    public static final int tv_desc_short = 2131296427;
    public static final int tv_title = 2131296490;
    public static final int txtResult = 2131296327;
    /**
     * The twenty-two fields from this line through umeng_fb_send each take a different value from
     * 2131296611 to 2131296632, so they use every number in that range exactly once.
     */
    public static final int umeng_common_notification = 2131296615;
    public static final int umeng_common_notification_controller = 2131296612;
    public static final int umeng_common_progress_bar = 2131296617;
    public static final int umeng_common_progress_text = 2131296611;
    public static final int umeng_common_rich_notification_cancel = 2131296614;
    public static final int umeng_common_rich_notification_continue = 2131296613;
    public static final int umeng_common_title = 2131296616;
    public static final int umeng_fb_back = 2131296619;
    public static final int umeng_fb_contact_header = 2131296618;
    public static final int umeng_fb_contact_info = 2131296621;
    public static final int umeng_fb_contact_update_at = 2131296622;
    public static final int umeng_fb_conversation_contact_entry = 2131296624;
    public static final int umeng_fb_conversation_header = 2131296623;
    public static final int umeng_fb_conversation_list_wrapper = 2131296625;
    public static final int umeng_fb_conversation_umeng_logo = 2131296630;
    public static final int umeng_fb_list_reply_header = 2131296631;
    public static final int umeng_fb_reply_content = 2131296629;
    public static final int umeng_fb_reply_content_wrapper = 2131296627;
    public static final int umeng_fb_reply_date = 2131296632;
    public static final int umeng_fb_reply_list = 2131296626;
    public static final int umeng_fb_save = 2131296620;
    public static final int umeng_fb_send = 2131296628;
    public static final int useLogo = 2131296262;
    public static final int vertical = 2131296257;
    public static final int viewfinder_view = 2131296326;
    public static final int vpBanner = 2131296439;
    public static final int vpPager = 2131296411;
    public static final int vpScreenShot = 2131296487;
    public static final int wrap_content = 2131296268;
    public static final int wvRegister = 2131296532;

    /**
     * Public no-argument constructor with an empty body. An instance carries no data of its own,
     * because every field is static.
     */
    public R$id() {
    }
}
