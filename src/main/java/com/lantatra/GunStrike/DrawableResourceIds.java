/*
 * Gives each of 132 drawable names a distinct int identifier, held in public static fields that
 * other code reads by qualified name. The values run without gaps from 2130837504 through
 * 2130837635, so every number in that range is used exactly once and no two fields share a value.
 * Because the fields are not final, a reader sees whatever value is stored at run time instead of
 * a copy fixed into its own class at compile time, and any assignment made elsewhere is seen by
 * all later reads.
 */
package com.lantatra.GunStrike;

/**
 * Declared final so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one and instances can still be made, though the class has no instance fields and
 * every member is reached through the class name.
 */
public final class DrawableResourceIds {
	/**
	 * Lowest value in the class. The fields that follow mostly step up by one in declaration
	 * order, so ad_top is 2130837505 and app_notification_logo, seven fields further down, is
	 * 2130837511.
	 */
	public static int	ad_bottom	= 2130837504;
	public static int	ad_top	= 2130837505;
	public static int	ad_top_currency	= 2130837506;
	public static int	ad_top_noscroe	= 2130837507;
	public static int	app_icon	= 2130837508;
	public static int	app_list_activate	= 2130837509;
	public static int	app_list_bg	= 2130837510;
	public static int	app_notification_logo	= 2130837511;
	/**
	 * Out of the stepping order: black holds 2130837635, the largest value here, while the next
	 * field, btn_free_download, resumes the sequence at 2130837512 right after
	 * app_notification_logo. Every number from 2130837504 to 2130837635 is taken, so a new field
	 * given one of them would share it with an existing field.
	 */
	public static int	black	= 2130837635;
	/**
	 * From here through uyun_seek_bg each value is the previous field's plus one, ending at
	 * 2130837632, 120 steps after this field's 2130837512.
	 */
	public static int	btn_free_download	= 2130837512;
	public static int	btn_free_downloading	= 2130837513;
	public static int	btn_free_installed	= 2130837514;
	public static int	btn_free_uninstall	= 2130837515;
	public static int	btn_user_guide	= 2130837516;
	public static int	check_bottom	= 2130837517;
	public static int	check_input	= 2130837518;
	public static int	check_map	= 2130837519;
	public static int	check_middle	= 2130837520;
	public static int	check_push	= 2130837521;
	public static int	check_top	= 2130837522;
	public static int	check_top_currency	= 2130837523;
	public static int	exchange_ad_action_bg	= 2130837524;
	public static int	exchange_ad_action_bg_clicked	= 2130837525;
	public static int	exchange_ad_action_bg_selector	= 2130837526;
	/**
	 * Same name as ViewResourceIds.exchange_back, which holds 2131230739 instead, so static
	 * on-demand imports of both classes make the simple name ambiguous and uses must be qualified.
	 */
	public static int	exchange_back	= 2130837527;
	public static int	exchange_back_click	= 2130837528;
	public static int	exchange_ban	= 2130837529;
	public static int	exchange_ban_bottom_reverse	= 2130837530;
	public static int	exchange_ban_top	= 2130837531;
	public static int	exchange_ban_top_reverse	= 2130837532;
	public static int	exchange_banner_grey	= 2130837533;
	public static int	exchange_bottom_switcher_collapsed_background	= 2130837534;
	public static int	exchange_bottom_switcher_expanded_background	= 2130837535;
	public static int	exchange_btn_gradient_dark_grey	= 2130837536;
	public static int	exchange_btn_gradient_grey	= 2130837537;
	public static int	exchange_button_cancel	= 2130837538;
	public static int	exchange_button_cancel_click	= 2130837539;
	public static int	exchange_button_cancel_selector	= 2130837540;
	public static int	exchange_button_download	= 2130837541;
	public static int	exchange_button_download_click	= 2130837542;
	public static int	exchange_button_download_selector	= 2130837543;
	public static int	exchange_container_banner_background_selector = 2130837544;
	public static int	exchange_darkbg	= 2130837545;
	public static int	exchange_detail	= 2130837546;
	public static int	exchange_detail365	= 2130837547;
	public static int	exchange_download_gradient_grey	= 2130837548;
	public static int	exchange_gradient_grey	= 2130837549;
	public static int	exchange_gradient_grey1	= 2130837550;
	public static int	exchange_gradient_grey2	= 2130837551;
	public static int	exchange_grid_background	= 2130837552;
	public static int	exchange_grid_background_clicked	= 2130837553;
	public static int	exchange_grid_background_selector	= 2130837554;
	public static int	exchange_grid_more	= 2130837555;
	public static int exchange_highlight_banner_background_selector = 2130837556;
	public static int	exchange_highlight_banner_bg	= 2130837557;
	public static int	exchange_horizontal_divider	= 2130837558;
	public static int	exchange_icon_background	= 2130837559;
	public static int	exchange_icon_background_clicked	= 2130837560;
	public static int	exchange_icon_background_selector	= 2130837561;
	public static int	exchange_icon_download	= 2130837562;
	public static int	exchange_icon_open	= 2130837563;
	public static int	exchange_icon_web	= 2130837564;
	public static int	exchange_kaijuan_bg	= 2130837565;
	public static int	exchange_landscape_background	= 2130837566;
	public static int	exchange_landscape_background_clicked	= 2130837567;
	public static int	exchange_landscape_background_selector	= 2130837568;
	public static int	exchange_landscape_icon_background	= 2130837569;
	public static int	exchange_link_radius_shape	= 2130837570;
	public static int	exchange_loading	= 2130837571;
	public static int	exchange_more_bottom	= 2130837572;
	public static int	exchange_more_top	= 2130837573;
	public static int exchange_normal_banner_background_selector = 2130837574;
	public static int	exchange_radius_shape	= 2130837575;
	public static int	exchange_recoleft	= 2130837576;
	public static int	exchange_recoright	= 2130837577;
	public static int	exchange_selector_back	= 2130837578;
	public static int	exchange_selector_cancel	= 2130837579;
	public static int	exchange_selector_download	= 2130837580;
	public static int	exchange_shape_gradient_blue	= 2130837581;
	public static int	exchange_shape_gradient_blue_container	= 2130837582;
	public static int	exchange_shape_gradient_grey_0	= 2130837583;
	public static int	exchange_shape_gradient_grey_1	= 2130837584;
	public static int	exchange_shape_gradient_grey_2	= 2130837585;
	public static int	exchange_shape_gradient_grey_3	= 2130837586;
	public static int	exchange_shape_gradient_grey_4	= 2130837587;
	public static int	exchange_shape_gradient_grey_5	= 2130837588;
	public static int	exchange_shape_gradient_grey_list	= 2130837589;
	public static int	exchange_shape_grey	= 2130837590;
	public static int	exchange_strock_bg_1	= 2130837591;
	public static int	exchange_tag_l_2	= 2130837592;
	public static int	exchange_tag_r_collapsed	= 2130837593;
	public static int	exchange_tag_r_expanded	= 2130837594;
	public static int	exchange_tag_top_collapsed	= 2130837595;
	public static int	exchange_tag_top_expanded	= 2130837596;
	public static int	exchange_tagarrow	= 2130837597;
	public static int	exchange_tagl	= 2130837598;
	public static int	exchange_top_switcher_collapsed_background	= 2130837599;
	public static int	exchange_top_switcher_expanded_background	= 2130837600;
	public static int	exchange_vertical_divider	= 2130837601;
	public static int	exchange_zhanwei	= 2130837602;
	public static int	facebook_icon	= 2130837603;
	public static int frame_layout_shape = 2130837604;
	public static int	ic_launcher	= 2130837605;
	public static int	ic_stat_gcm	= 2130837606;
	public static int	icon_default	= 2130837607;
	/**
	 * ViewResourceIds also has a paladin_loading, holding 2131230782. This one is 2130837608, and
	 * the two classes' value ranges do not overlap, so the number alone shows which class it came
	 * from.
	 */
	public static int	paladin_loading	= 2130837608;
	public static int	paladin_progressbar	= 2130837609;
	public static int	tnk_bg	= 2130837610;
	public static int	tnk_free_cookie_01_480	= 2130837611;
	public static int	tnk_item_bg_default	= 2130837612;
	public static int	tnk_item_bg_pressed	= 2130837613;
	public static int	tnk_list_item_bg	= 2130837614;
	public static int	uyun_baidu	= 2130837615;
	public static int	uyun_banner_bg	= 2130837616;
	public static int	uyun_cancel	= 2130837617;
	public static int	uyun_detail_bg	= 2130837618;
	public static int	uyun_icon_default	= 2130837619;
	public static int	uyun_jump	= 2130837620;
	public static int	uyun_jump_apk	= 2130837621;
	public static int	uyun_jump_list	= 2130837622;
	public static int	uyun_jump_url	= 2130837623;
	public static int	uyun_loading	= 2130837624;
	public static int	uyun_loading_seek	= 2130837625;
	public static int	uyun_next	= 2130837626;
	public static int	uyun_next_no	= 2130837627;
	public static int	uyun_pre	= 2130837628;
	public static int	uyun_pre_no	= 2130837629;
	public static int	uyun_progressbar	= 2130837630;
	public static int	uyun_seek	= 2130837631;
	public static int	uyun_seek_bg	= 2130837632;
	/**
	 * white and the next field, xperiaplay_icon, are listed out of numeric order: white is
	 * 2130837634 and xperiaplay_icon 2130837633, so the last declared field is not the largest
	 * taken value.
	 */
	public static int white = 2130837634;
	public static int	xperiaplay_icon	= 2130837633;

}
