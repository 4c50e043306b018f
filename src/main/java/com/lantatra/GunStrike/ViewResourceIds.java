/*
 * Gives 85 view names distinct int identifiers as public static fields. The fields are listed by
 * name, with the capitalised HorizontalScrollView01 first, but their values are not in that order;
 * together they cover every number from 2131230720 through 2131230804 exactly once. As in the
 * sibling classes, the fields are not final, so a value stored at run time is what every later
 * read returns.
 */
package com.lantatra.GunStrike;

public final class ViewResourceIds {
	/**
	 * Holds 2131230775, while the lowest value, 2131230720, belongs to none further down, so the
	 * first field is no guide to where the numbering starts.
	 */
	public static int	HorizontalScrollView01	= 2131230775;
	public static int	divider	= 2131230741;
	public static int	dlCon	= 2131230748;
	public static int	download_progress	= 2131230795;
	public static int	exchange_ScrollView	= 2131230746;
	public static int	exchange_ad_action_btn	= 2131230755;
	public static int	exchange_app	= 2131230763;
	public static int	exchange_appIcon	= 2131230764;
	public static int	exchange_appIcon0	= 2131230730;
	public static int	exchange_appname	= 2131230744;
	/**
	 * Shares its name with the drawable exchange_back (2130837527). The two are different numbers
	 * from disjoint ranges.
	 */
	public static int	exchange_back	= 2131230739;
	public static int	exchange_banner	= 2131230742;
	public static int exchange_banner_bg = 2131230728;
	public static int	exchange_banner_more_txt	= 2131230773;
	public static int	exchange_bkContainer	= 2131230736;
	public static int	exchange_bottom	= 2131230726;
	public static int	exchange_cancel	= 2131230762;
	public static int	exchange_content0	= 2131230735;
	public static int	exchange_des	= 2131230752;
	public static int	exchange_des0	= 2131230747;
	public static int	exchange_description	= 2131230768;
	public static int	exchange_detail0	= 2131230737;
	public static int	exchange_dev	= 2131230745;
	public static int	exchange_display	= 2131230727;
	public static int	exchange_dlCon	= 2131230758;
	public static int	exchange_download	= 2131230743;
	public static int	exchange_download_btn	= 2131230754;
	public static int	exchange_download_popup_title	= 2131230757;
	public static int	exchange_flipper	= 2131230731;
	public static int	exchange_footer	= 2131230772;
	public static int	exchange_icon	= 2131230750;
	public static int	exchange_list	= 2131230771;
	public static int	exchange_message	= 2131230756;
	public static int exchange_more = 2131230740;
	public static int	exchange_name	= 2131230751;
	public static int	exchange_name0	= 2131230733;
	public static int	exchange_notification	= 2131230766;
	public static int	exchange_ok	= 2131230761;
	public static int	exchange_open_type	= 2131230753;
	public static int	exchange_panelHeight	= 2131230725;
	public static int	exchange_pb	= 2131230749;
	public static int	exchange_photo	= 2131230759;
	public static int	exchange_progress_bar	= 2131230769;
	public static int	exchange_progress_text	= 2131230765;
	public static int	exchange_recom	= 2131230774;
	public static int	exchange_rootId	= 2131230770;
	public static int	exchange_scroll_view_item_id	= 2131230777;
	public static int	exchange_size	= 2131230760;
	public static int	exchange_size0	= 2131230734;
	public static int	exchange_title	= 2131230767;
	public static int	exchange_titleContainer	= 2131230732;
	public static int exchange_top_ban = 2131230738;
	public static int	exchange_webview	= 2131230778;
	public static int	horizontalScrolView_list_id	= 2131230776;
	public static int	hybrid	= 2131230724;
	/**
	 * none, normal, satellite, terrain and hybrid take the five lowest values, 2131230720 to
	 * 2131230724, in that order, even though they are declared apart.
	 */
	public static int	none	= 2131230720;
	public static int	normal	= 2131230721;
	public static int	paladin_loading	= 2131230782;
	public static int	paladin_loading_view	= 2131230781;
	public static int	paladin_web_main	= 2131230779;
	public static int	paladin_webview	= 2131230780;
	public static int	satellite	= 2131230722;
	public static int	terrain	= 2131230723;
	public static int	top_ban	= 2131230729;
	public static int	tuan_button	= 2131230790;
	public static int	uyun_ad_view1	= 2131230791;
	public static int	uyun_ad_view2	= 2131230792;
	public static int	uyun_ad_view3	= 2131230793;
	public static int	uyun_ad_view4	= 2131230794;
	public static int	uyun_appIcon	= 2131230783;
	/**
	 * Holds 2131230804, the highest view value. Any new field needs a number outside 2131230720 to
	 * 2131230804, since each number there is already taken. The drawable class has its own
	 * uyun_cancel, 2130837617.
	 */
	public static int	uyun_cancel	= 2131230804;
	public static int	uyun_demo_main	= 2131230789;
	public static int	uyun_description	= 2131230787;
	public static int	uyun_loading	= 2131230799;
	public static int	uyun_loading_progress	= 2131230800;
	public static int	uyun_loading_view	= 2131230798;
	public static int	uyun_next	= 2131230802;
	public static int	uyun_notification	= 2131230785;
	public static int	uyun_pre	= 2131230801;
	public static int	uyun_progress_bar	= 2131230788;
	public static int	uyun_progress_text	= 2131230784;
	public static int	uyun_reflesh	= 2131230803;
	public static int	uyun_title	= 2131230786;
	public static int	uyun_web_main	= 2131230796;
	/**
	 * Last by name but not by value: 2131230797 sits between uyun_web_main's 2131230796 and
	 * uyun_loading_view's 2131230798.
	 */
	public static int	webView	= 2131230797;

}
