/*
 * Gives 33 layout names int identifiers in public static fields, numbered 2130903040 through
 * 2130903072 with each value one above the field before it, so declaration order and numeric order
 * match. The fields are not final, so readers see the current stored value rather than a
 * compiled-in copy.
 */
package com.lantatra.GunStrike;

public final class LayoutResourceIds {
	/**
	 * Lowest value. The last field, uyun_webview, sits 32 steps higher at 2130903072, and none of
	 * these numbers overlaps the ranges in the drawable, integer or view classes.
	 */
	public static int	exchange_big_handler_bottom_content	= 2130903040;
	public static int	exchange_big_handler_bottom_handler	= 2130903041;
	public static int	exchange_big_handler_flipper_content	= 2130903042;
	public static int	exchange_big_handler_top_content	= 2130903043;
	public static int	exchange_big_handler_top_handler	= 2130903044;
	public static int	exchange_component_back_bottom	= 2130903045;
	public static int	exchange_component_back_top	= 2130903046;
	public static int	exchange_component_focus_banner	= 2130903047;
	public static int	exchange_component_foucused_app	= 2130903048;
	public static int	exchange_container_banner	= 2130903049;
	public static int	exchange_download_dialog	= 2130903050;
	public static int	exchange_download_dialog_landscape	= 2130903051;
	public static int	exchange_download_notification	= 2130903052;
	public static int	exchange_full_screen_focus	= 2130903053;
	public static int	exchange_full_screen_list	= 2130903054;
	public static int	exchange_highlight_banner	= 2130903055;
	public static int	exchange_highlight_banner_more	= 2130903056;
	public static int	exchange_normal_banner	= 2130903057;
	public static int	exchange_recom_header	= 2130903058;
	public static int	exchange_scroll_view_list	= 2130903059;
	public static int	exchange_scroll_view_list_item	= 2130903060;
	public static int	exchange_small_handler_bottom_focus	= 2130903061;
	public static int	exchange_small_handler_bottom_list	= 2130903062;
	public static int	exchange_small_handler_grid	= 2130903063;
	public static int	exchange_small_handler_grid_item	= 2130903064;
	public static int	exchange_small_handler_top_focus	= 2130903065;
	public static int	exchange_small_handler_top_list	= 2130903066;
	public static int	exchange_webview_landing_page	= 2130903067;
	/**
	 * ViewResourceIds has a field of the same name holding 2131230780, a different value, so the
	 * class qualifier decides which one a caller gets.
	 */
	public static int	paladin_webview	= 2130903068;
	public static int	uyun_download_notification	= 2130903069;
	public static int	uyun_main	= 2130903070;
	public static int	uyun_web_progress	= 2130903071;
	public static int	uyun_webview	= 2130903072;

}
