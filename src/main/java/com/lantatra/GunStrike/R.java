package com.lantatra.GunStrike;

public final class R
{
	public static final class anim
	{
		public static int exchange_activity_enter = 2130968576;
		public static int exchange_activity_exit = 2130968577;
		public static int exchange_progressbar = 2130968578;
		public static int exchange_push_down_out = 2130968579;
		public static int exchange_push_up_in = 2130968580;
		public static int exchange_push_up_out = 2130968581;
	}
	public static final class attr
	{
		public static int cameraBearing = 2130771971;
		public static int cameraTargetLat = 2130771972;
		public static int cameraTargetLng = 2130771973;
		public static int cameraTilt = 2130771974;
		public static int cameraZoom = 2130771975;
		public static int isTesting = 2130771968;
		public static int mapType = 2130771970;
		public static int refreshInterval = 2130771969;
		public static int uiCompass = 2130771976;
		public static int uiRotateGestures = 2130771977;
		public static int uiScrollGestures = 2130771978;
		public static int uiTiltGestures = 2130771979;
		public static int uiZoomControls = 2130771980;
		public static int uiZoomGestures = 2130771981;
		public static int useViewLifecycle = 2130771982;
		public static int zOrderOnTop = 2130771983;
	}
	public static final class bool
	{
		public static int profiler = 2131361792;
	}
	public static final class color
	{
		public static int common_action_bar_splitter = 2131034123;
		public static int common_signin_btn_dark_text_default = 2131034114;
		public static int common_signin_btn_dark_text_disabled = 2131034116;
		public static int common_signin_btn_dark_text_focused = 2131034117;
		public static int common_signin_btn_dark_text_pressed = 2131034115;
		public static int common_signin_btn_default_background = 2131034122;
		public static int common_signin_btn_light_text_default = 2131034118;
		public static int common_signin_btn_light_text_disabled = 2131034120;
		public static int common_signin_btn_light_text_focused = 2131034121;
		public static int common_signin_btn_light_text_pressed = 2131034119;
		public static int tnk_list_item_default = 2131034112;
		public static int tnk_list_item_pressed = 2131034113;
	}
	public static final class drawable
	{
		public static int ad_bottom = 2130837504;
		public static int ad_top = 2130837505;
		public static int ad_top_currency = 2130837506;
		public static int ad_top_noscroe = 2130837507;
		public static int app_icon = 2130837508;
		public static int app_list_activate = 2130837509;
		public static int app_list_bg = 2130837510;
		public static int app_notification_logo = 2130837511;
		public static int black = 2130837635;
		public static int btn_free_download = 2130837512;
		public static int btn_free_downloading = 2130837513;
		public static int btn_free_installed = 2130837514;
		public static int btn_free_uninstall = 2130837515;
		public static int btn_user_guide = 2130837516;
		public static int check_bottom = 2130837517;
		public static int check_input = 2130837518;
		public static int check_map = 2130837519;
		public static int check_middle = 2130837520;
		public static int check_push = 2130837521;
		public static int check_top = 2130837522;
		public static int check_top_currency = 2130837523;
		public static int exchange_ad_action_bg = 2130837524;
		public static int exchange_ad_action_bg_clicked = 2130837525;
		public static int exchange_ad_action_bg_selector = 2130837526;
		public static int exchange_back = 2130837527;
		public static int exchange_back_click = 2130837528;
		public static int exchange_ban = 2130837529;
		public static int exchange_ban_bottom_reverse = 2130837530;
		public static int exchange_ban_top = 2130837531;
		public static int exchange_ban_top_reverse = 2130837532;
		public static int exchange_banner_grey = 2130837533;
		public static int exchange_bottom_switcher_collapsed_background = 2130837534;
		public static int exchange_bottom_switcher_expanded_background = 2130837535;
		public static int exchange_btn_gradient_dark_grey = 2130837536;
		public static int exchange_btn_gradient_grey = 2130837537;
		public static int exchange_button_cancel = 2130837538;
		public static int exchange_button_cancel_click = 2130837539;
		public static int exchange_button_cancel_selector = 2130837540;
		public static int exchange_button_download = 2130837541;
		public static int exchange_button_download_click = 2130837542;
		public static int exchange_button_download_selector = 2130837543;
		public static int exchange_container_banner_background_selector = 2130837544;
		public static int exchange_darkbg = 2130837545;
		public static int exchange_detail = 2130837546;
		public static int exchange_detail365 = 2130837547;
		public static int exchange_download_gradient_grey = 2130837548;
		public static int exchange_gradient_grey = 2130837549;
		public static int exchange_gradient_grey1 = 2130837550;
		public static int exchange_gradient_grey2 = 2130837551;
		public static int exchange_grid_background = 2130837552;
		public static int exchange_grid_background_clicked = 2130837553;
		public static int exchange_grid_background_selector = 2130837554;
		public static int exchange_grid_more = 2130837555;
		public static int exchange_highlight_banner_background_selector = 2130837556;
		public static int exchange_highlight_banner_bg = 2130837557;
		public static int exchange_horizontal_divider = 2130837558;
		public static int exchange_icon_background = 2130837559;
		public static int exchange_icon_background_clicked = 2130837560;
		public static int exchange_icon_background_selector = 2130837561;
		public static int exchange_icon_download = 2130837562;
		public static int exchange_icon_open = 2130837563;
		public static int exchange_icon_web = 2130837564;
		public static int exchange_kaijuan_bg = 2130837565;
		public static int exchange_landscape_background = 2130837566;
		public static int exchange_landscape_background_clicked = 2130837567;
		public static int exchange_landscape_background_selector = 2130837568;
		public static int exchange_landscape_icon_background = 2130837569;
		public static int exchange_link_radius_shape = 2130837570;
		public static int exchange_loading = 2130837571;
		public static int exchange_more_bottom = 2130837572;
		public static int exchange_more_top = 2130837573;
		public static int exchange_normal_banner_background_selector = 2130837574;
		public static int exchange_radius_shape = 2130837575;
		public static int exchange_recoleft = 2130837576;
		public static int exchange_recoright = 2130837577;
		public static int exchange_selector_back = 2130837578;
		public static int exchange_selector_cancel = 2130837579;
		public static int exchange_selector_download = 2130837580;
		public static int exchange_shape_gradient_blue = 2130837581;
		public static int exchange_shape_gradient_blue_container = 2130837582;
		public static int exchange_shape_gradient_grey_0 = 2130837583;
		public static int exchange_shape_gradient_grey_1 = 2130837584;
		public static int exchange_shape_gradient_grey_2 = 2130837585;
		public static int exchange_shape_gradient_grey_3 = 2130837586;
		public static int exchange_shape_gradient_grey_4 = 2130837587;
		public static int exchange_shape_gradient_grey_5 = 2130837588;
		public static int exchange_shape_gradient_grey_list = 2130837589;
		public static int exchange_shape_grey = 2130837590;
		public static int exchange_strock_bg_1 = 2130837591;
		public static int exchange_tag_l_2 = 2130837592;
		public static int exchange_tag_r_collapsed = 2130837593;
		public static int exchange_tag_r_expanded = 2130837594;
		public static int exchange_tag_top_collapsed = 2130837595;
		public static int exchange_tag_top_expanded = 2130837596;
		public static int exchange_tagarrow = 2130837597;
		public static int exchange_tagl = 2130837598;
		public static int exchange_top_switcher_collapsed_background = 2130837599;
		public static int exchange_top_switcher_expanded_background = 2130837600;
		public static int exchange_vertical_divider = 2130837601;
		public static int exchange_zhanwei = 2130837602;
		public static int facebook_icon = 2130837603;
		public static int frame_layout_shape = 2130837604;
		public static int ic_launcher = 2130837605;
		public static int ic_stat_gcm = 2130837606;
		public static int icon_default = 2130837607;
		public static int paladin_loading = 2130837608;
		public static int paladin_progressbar = 2130837609;
		public static int tnk_bg = 2130837610;
		public static int tnk_free_cookie_01_480 = 2130837611;
		public static int tnk_item_bg_default = 2130837612;
		public static int tnk_item_bg_pressed = 2130837613;
		public static int tnk_list_item_bg = 2130837614;
		public static int uyun_baidu = 2130837615;
		public static int uyun_banner_bg = 2130837616;
		public static int uyun_cancel = 2130837617;
		public static int uyun_detail_bg = 2130837618;
		public static int uyun_icon_default = 2130837619;
		public static int uyun_jump = 2130837620;
		public static int uyun_jump_apk = 2130837621;
		public static int uyun_jump_list = 2130837622;
		public static int uyun_jump_url = 2130837623;
		public static int uyun_loading = 2130837624;
		public static int uyun_loading_seek = 2130837625;
		public static int uyun_next = 2130837626;
		public static int uyun_next_no = 2130837627;
		public static int uyun_pre = 2130837628;
		public static int uyun_pre_no = 2130837629;
		public static int uyun_progressbar = 2130837630;
		public static int uyun_seek = 2130837631;
		public static int uyun_seek_bg = 2130837632;
		public static int white = 2130837634;
		public static int xperiaplay_icon = 2130837633;
	}
	public static final class id
	{
		public static int HorizontalScrollView01 = 2131230775;
		public static int divider = 2131230741;
		public static int dlCon = 2131230748;
		public static int download_progress = 2131230795;
		public static int exchange_ScrollView = 2131230746;
		public static int exchange_ad_action_btn = 2131230755;
		public static int exchange_app = 2131230763;
		public static int exchange_appIcon = 2131230764;
		public static int exchange_appIcon0 = 2131230730;
		public static int exchange_appname = 2131230744;
		public static int exchange_back = 2131230739;
		public static int exchange_banner = 2131230742;
		public static int exchange_banner_bg = 2131230728;
		public static int exchange_banner_more_txt = 2131230773;
		public static int exchange_bkContainer = 2131230736;
		public static int exchange_bottom = 2131230726;
		public static int exchange_cancel = 2131230762;
		public static int exchange_content0 = 2131230735;
		public static int exchange_des = 2131230752;
		public static int exchange_des0 = 2131230747;
		public static int exchange_description = 2131230768;
		public static int exchange_detail0 = 2131230737;
		public static int exchange_dev = 2131230745;
		public static int exchange_display = 2131230727;
		public static int exchange_dlCon = 2131230758;
		public static int exchange_download = 2131230743;
		public static int exchange_download_btn = 2131230754;
		public static int exchange_download_popup_title = 2131230757;
		public static int exchange_flipper = 2131230731;
		public static int exchange_footer = 2131230772;
		public static int exchange_icon = 2131230750;
		public static int exchange_list = 2131230771;
		public static int exchange_message = 2131230756;
		public static int exchange_more = 2131230740;
		public static int exchange_name = 2131230751;
		public static int exchange_name0 = 2131230733;
		public static int exchange_notification = 2131230766;
		public static int exchange_ok = 2131230761;
		public static int exchange_open_type = 2131230753;
		public static int exchange_panelHeight = 2131230725;
		public static int exchange_pb = 2131230749;
		public static int exchange_photo = 2131230759;
		public static int exchange_progress_bar = 2131230769;
		public static int exchange_progress_text = 2131230765;
		public static int exchange_recom = 2131230774;
		public static int exchange_rootId = 2131230770;
		public static int exchange_scroll_view_item_id = 2131230777;
		public static int exchange_size = 2131230760;
		public static int exchange_size0 = 2131230734;
		public static int exchange_title = 2131230767;
		public static int exchange_titleContainer = 2131230732;
		public static int exchange_top_ban = 2131230738;
		public static int exchange_webview = 2131230778;
		public static int horizontalScrolView_list_id = 2131230776;
		public static int hybrid = 2131230724;
		public static int none = 2131230720;
		public static int normal = 2131230721;
		public static int paladin_loading = 2131230782;
		public static int paladin_loading_view = 2131230781;
		public static int paladin_web_main = 2131230779;
		public static int paladin_webview = 2131230780;
		public static int satellite = 2131230722;
		public static int terrain = 2131230723;
		public static int top_ban = 2131230729;
		public static int tuan_button = 2131230790;
		public static int uyun_ad_view1 = 2131230791;
		public static int uyun_ad_view2 = 2131230792;
		public static int uyun_ad_view3 = 2131230793;
		public static int uyun_ad_view4 = 2131230794;
		public static int uyun_appIcon = 2131230783;
		public static int uyun_cancel = 2131230804;
		public static int uyun_demo_main = 2131230789;
		public static int uyun_description = 2131230787;
		public static int uyun_loading = 2131230799;
		public static int uyun_loading_progress = 2131230800;
		public static int uyun_loading_view = 2131230798;
		public static int uyun_next = 2131230802;
		public static int uyun_notification = 2131230785;
		public static int uyun_pre = 2131230801;
		public static int uyun_progress_bar = 2131230788;
		public static int uyun_progress_text = 2131230784;
		public static int uyun_reflesh = 2131230803;
		public static int uyun_title = 2131230786;
		public static int uyun_web_main = 2131230796;
		public static int webView = 2131230797;
	}
	public static final class integer
	{
		public static int gles_mode = 2131296256;
		public static int splash_mode = 2131296257;
	}
	public static final class layout
	{
		public static int exchange_big_handler_bottom_content = 2130903040;
		public static int exchange_big_handler_bottom_handler = 2130903041;
		public static int exchange_big_handler_flipper_content = 2130903042;
		public static int exchange_big_handler_top_content = 2130903043;
		public static int exchange_big_handler_top_handler = 2130903044;
		public static int exchange_component_back_bottom = 2130903045;
		public static int exchange_component_back_top = 2130903046;
		public static int exchange_component_focus_banner = 2130903047;
		public static int exchange_component_foucused_app = 2130903048;
		public static int exchange_container_banner = 2130903049;
		public static int exchange_download_dialog = 2130903050;
		public static int exchange_download_dialog_landscape = 2130903051;
		public static int exchange_download_notification = 2130903052;
		public static int exchange_full_screen_focus = 2130903053;
		public static int exchange_full_screen_list = 2130903054;
		public static int exchange_highlight_banner = 2130903055;
		public static int exchange_highlight_banner_more = 2130903056;
		public static int exchange_normal_banner = 2130903057;
		public static int exchange_recom_header = 2130903058;
		public static int exchange_scroll_view_list = 2130903059;
		public static int exchange_scroll_view_list_item = 2130903060;
		public static int exchange_small_handler_bottom_focus = 2130903061;
		public static int exchange_small_handler_bottom_list = 2130903062;
		public static int exchange_small_handler_grid = 2130903063;
		public static int exchange_small_handler_grid_item = 2130903064;
		public static int exchange_small_handler_top_focus = 2130903065;
		public static int exchange_small_handler_top_list = 2130903066;
		public static int exchange_webview_landing_page = 2130903067;
		public static int paladin_webview = 2130903068;
		public static int uyun_download_notification = 2130903069;
		public static int uyun_main = 2130903070;
		public static int uyun_web_progress = 2130903071;
		public static int uyun_webview = 2130903072;
	}
	public static final class string
	{
		public static int already_registered = 2131099659;
		public static int app_name = 2131099654;
		public static int auth_client_availability_notification_title = 2131099686;
		public static int auth_client_play_services_err_notification_msg = 2131099687;
		public static int auth_client_requested_by_msg = 2131099688;
		public static int common_google_play_services_enable_button = 2131099677;
		public static int common_google_play_services_enable_text = 2131099676;
		public static int common_google_play_services_enable_title = 2131099675;
		public static int common_google_play_services_install_button = 2131099674;
		public static int common_google_play_services_install_text_phone = 2131099672;
		public static int common_google_play_services_install_text_tablet = 2131099673;
		public static int common_google_play_services_install_title = 2131099671;
		public static int common_google_play_services_unknown_issue = 2131099680;
		public static int common_google_play_services_unsupported_text = 2131099682;
		public static int common_google_play_services_unsupported_title = 2131099681;
		public static int common_google_play_services_update_button = 2131099683;
		public static int common_google_play_services_update_text = 2131099679;
		public static int common_google_play_services_update_title = 2131099678;
		public static int common_signin_button_text = 2131099684;
		public static int common_signin_button_text_long = 2131099685;
		public static int done_button = 2131099655;
		public static int error_config = 2131099658;
		public static int exchange_action_browse = 2131099650;
		public static int exchange_action_download = 2131099651;
		public static int exchange_action_open = 2131099649;
		public static int exchange_back_to_top = 2131099653;
		public static int exchange_network_break_alert = 2131099652;
		public static int exchange_size = 2131099648;
		public static int gcm_deleted = 2131099665;
		public static int gcm_error = 2131099663;
		public static int gcm_message = 2131099662;
		public static int gcm_recoverable_error = 2131099664;
		public static int gcm_registered = 2131099660;
		public static int gcm_unregistered = 2131099661;
		public static int location_client_ulr_inactive_age_under_13 = 2131099689;
		public static int location_client_ulr_inactive_age_unknown = 2131099690;
		public static int location_client_ulr_inactive_unknown_restriction = 2131099691;
		public static int server_register_error = 2131099669;
		public static int server_registered = 2131099667;
		public static int server_registering = 2131099666;
		public static int server_unregister_error = 2131099670;
		public static int server_unregistered = 2131099668;
		public static int tnk_offerwall_title = 2131099657;
		public static int xperiaplayoptimized_content = 2131099656;
	}
	public static final class style
	{
		public static int exchange_dialog_but = 2131165187;
		public static int exchange_dialog_cancel = 2131165189;
		public static int exchange_dialog_download = 2131165188;
		public static int exchange_download_but = 2131165185;
		public static int exchange_grad_but = 2131165184;
		public static int exchange_more_but = 2131165186;
		public static int exchange_scroll_view_item = 2131165190;
		public static int exchange_scroll_view_item_image = 2131165191;
		public static int exchange_scroll_view_item_title = 2131165192;
	}
	public static final class styleable
	{
		public static final int[] MapAttrs = new int[]
		{
			2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
			2130771975, 2130771976, 2130771977, 2130771978, 2130771979,
			2130771980, 2130771981, 2130771982, 2130771983
		};
		public static final int MapAttrs_cameraBearing = 1;
		public static final int MapAttrs_cameraTargetLat = 2;
		public static final int MapAttrs_cameraTargetLng = 3;
		public static final int MapAttrs_cameraTilt = 4;
		public static final int MapAttrs_cameraZoom = 5;
		public static final int MapAttrs_mapType = 0;
		public static final int MapAttrs_uiCompass = 6;
		public static final int MapAttrs_uiRotateGestures = 7;
		public static final int MapAttrs_uiScrollGestures = 8;
		public static final int MapAttrs_uiTiltGestures = 9;
		public static final int MapAttrs_uiZoomControls = 10;
		public static final int MapAttrs_uiZoomGestures = 11;
		public static final int MapAttrs_useViewLifecycle = 12;
		public static final int MapAttrs_zOrderOnTop = 13;
		public static final int[] com_adwo_adsdk_AdwoAdView = new int[]
		{
			2130771968, 2130771969
		};
		public static final int com_adwo_adsdk_AdwoAdView_isTesting = 0;
		public static final int com_adwo_adsdk_AdwoAdView_refreshInterval = 1;
	}
}
