/*
 * Holds two int identifiers, gles_mode and splash_mode, as consecutive mutable static fields.
 */
package com.lantatra.GunStrike;

public final class IntegerResourceIds {
	public static int	gles_mode	= 2131296256;
	public static int	splash_mode	= 2131296257;

}
