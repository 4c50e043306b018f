/*
 * Rewrites six animation resource ids into R.anim the first time this class is initialized, using
 * the same values that R itself starts with.
 */
package com.lantatra.GunStrike;

public final class AnimIds
{
	public static int exchange_activity_enter;
	public static int exchange_activity_exit;
	public static int exchange_progressbar;
	public static int exchange_push_down_out;
	public static int exchange_push_up_in;
	public static int exchange_push_up_out;
	
	// Writes the ids into R.anim; the fields of this class stay unset
	static
	{
		// Reading AnimIds.exchange_activity_enter still gives 0, the int default.
		R.anim.exchange_activity_enter = 2130968576;
		R.anim.exchange_activity_exit = 2130968577;
		R.anim.exchange_progressbar = 2130968578;
		R.anim.exchange_push_down_out = 2130968579;
		R.anim.exchange_push_up_in = 2130968580;
		R.anim.exchange_push_up_out = 2130968581;
	}
}
