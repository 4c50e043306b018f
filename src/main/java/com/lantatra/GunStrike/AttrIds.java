/*
 * Writes sixteen attribute ids into R.attr when this class is first initialized, using the same
 * values R declares; reading any field of AttrIds itself still returns 0.
 */
package com.lantatra.GunStrike;

public final class AttrIds
{
	public static int cameraBearing;
	public static int cameraTargetLat;
	public static int cameraTargetLng;
	public static int cameraTilt;
	public static int cameraZoom;
	public static int isTesting;
	public static int mapType;
	public static int refreshInterval;
	public static int uiCompass;
	public static int uiRotateGestures;
	public static int uiScrollGestures;
	public static int uiTiltGestures;
	public static int uiZoomControls;
	public static int uiZoomGestures;
	public static int useViewLifecycle;
	public static int zOrderOnTop;
	
	// Writes the ids into R.attr; the fields of this class stay unset
	static
	{
		// The index constants in R.styleable depend on these values:
		// MapAttrs[MapAttrs_cameraBearing] is MapAttrs[1], which is 2130771971, the same id given
		// to cameraBearing here.
		R.attr.cameraBearing = 2130771971;
		R.attr.cameraTargetLat = 2130771972;
		R.attr.cameraTargetLng = 2130771973;
		R.attr.cameraTilt = 2130771974;
		R.attr.cameraZoom = 2130771975;
		// isTesting and refreshInterval take the two lowest ids, which make up the two-entry array
		// in R.styleable rather than MapAttrs.
		R.attr.isTesting = 2130771968;
		R.attr.mapType = 2130771970;
		R.attr.refreshInterval = 2130771969;
		R.attr.uiCompass = 2130771976;
		R.attr.uiRotateGestures = 2130771977;
		R.attr.uiScrollGestures = 2130771978;
		R.attr.uiTiltGestures = 2130771979;
		R.attr.uiZoomControls = 2130771980;
		R.attr.uiZoomGestures = 2130771981;
		R.attr.useViewLifecycle = 2130771982;
		R.attr.zOrderOnTop = 2130771983;
	}
}
