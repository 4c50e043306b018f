/*
 * Launches an offer wall from Unity's current activity by starting MoreAppsIntentService and then
 * opening MoreAppsActivity, each given the same zone id.
 */
package com.lantatra.Smaad;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import jp.ralravex.MoreApps.MoreAppsActivity;
import jp.ralravex.MoreApps.MoreAppsIntentService;

public class SmaadFacade {

	private static Activity getActivity() {
		return UnityPlayer.currentActivity;
	}

	public static void showOfferWall(String Ad_ID) { 
		// Both intents carry Ad_ID under the same "MoreAppsZoneId" extra key, so the service and
		// the screen receive matching zone ids; the service is started before the activity.
		Intent intent = new Intent(getActivity().getApplication(),MoreAppsIntentService.class); 
		intent.putExtra("MoreAppsZoneId", Ad_ID);
		getActivity().startService(intent);
		
		Intent intent2 = new Intent(getActivity().getApplication(),MoreAppsActivity.class); 
		intent2.putExtra("MoreAppsZoneId", Ad_ID);
		getActivity().startActivity(intent2);

	}
	

}
