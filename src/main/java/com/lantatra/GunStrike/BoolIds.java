package com.lantatra.GunStrike;

public final class BoolIds
{
	public static int profiler;
	
	// Writes the id into R.bool; the field of this class stays unset
	static
	{
		// This is the value R.bool.profiler already starts with, and BoolIds.profiler stays 0.
		R.bool.profiler = 2131361792;
	}
}
