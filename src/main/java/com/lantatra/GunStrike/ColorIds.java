/*
 * Stores twelve color resource ids into R.color when this class is first initialized, repeating
 * the values R already declares; the ColorIds fields keep the int default 0.
 */
package com.lantatra.GunStrike;

public final class ColorIds
{
	public static int common_action_bar_splitter;
	public static int common_signin_btn_dark_text_default;
	public static int common_signin_btn_dark_text_disabled;
	public static int common_signin_btn_dark_text_focused;
	public static int common_signin_btn_dark_text_pressed;
	public static int common_signin_btn_default_background;
	public static int common_signin_btn_light_text_default;
	public static int common_signin_btn_light_text_disabled;
	public static int common_signin_btn_light_text_focused;
	public static int common_signin_btn_light_text_pressed;
	public static int tnk_list_item_default;
	public static int tnk_list_item_pressed;
	
	// Writes the ids into R.color; the fields of this class stay unset
	static
	{
		// The ids run from 2131034112 to 2131034123 with no gap, but the order of assignment
		// differs from numeric order: common_action_bar_splitter holds the highest id.
		R.color.common_action_bar_splitter = 2131034123;
		// Each signin text color takes four consecutive ids in the order default, pressed,
		// disabled, focused; for example, the dark text colors run from 2131034114 to 2131034117.
		R.color.common_signin_btn_dark_text_default = 2131034114;
		R.color.common_signin_btn_dark_text_disabled = 2131034116;
		R.color.common_signin_btn_dark_text_focused = 2131034117;
		R.color.common_signin_btn_dark_text_pressed = 2131034115;
		R.color.common_signin_btn_default_background = 2131034122;
		R.color.common_signin_btn_light_text_default = 2131034118;
		R.color.common_signin_btn_light_text_disabled = 2131034120;
		R.color.common_signin_btn_light_text_focused = 2131034121;
		R.color.common_signin_btn_light_text_pressed = 2131034119;
		R.color.tnk_list_item_default = 2131034112;
		R.color.tnk_list_item_pressed = 2131034113;
	}
}
