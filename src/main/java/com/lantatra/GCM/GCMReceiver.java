package com.lantatra.GCM;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

/**
 * Implementation of GCMBroadcastReceiver that hard-codes the intent service
 * class to be {@link GCMIntentService}.
 */
public class GCMReceiver extends GCMBroadcastReceiver {

    /**
     * Names GCMIntentService as the service that handles the received GCM intents.
     */
    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        return GCMIntentService.class.getName();
    }

}
