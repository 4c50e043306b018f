package com.google.android.gms.plus.model.people;

/**
 * Contains integer constants for the home, work and other types.
 */
public final class g
{
	/**
	 * Private so this constants holder cannot be instantiated from outside.
	 */
	private g()
	{
	}

	/**
	 * Home.
	 */
	public static final int HOME = 0;

	/**
	 * Work.
	 */
	public static final int WORK = 1;

	/**
	 * Other.
	 */
	public static final int OTHER = 2;
}
