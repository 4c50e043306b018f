package com.lantatra.KaKaoLink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * Builds and opens KakaoTalk's app links, "kakaolink://sendurl?...", each value encoded in the
 * given encoding.
 */
public class KakaoLink {
    private static final String KAKAOLINK_URL = "kakaolink://sendurl";
    private static final String API_VERSION = "2.0";

    private final Context context;

    private KakaoLink(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call; nothing is cached.
     */
    public static KakaoLink getLink(Context context) {
        return new KakaoLink(context);
    }

    /**
     * True when an installed activity (KakaoTalk) answers a kakaolink:// address.
     */
    public boolean isAvailableIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(KAKAOLINK_URL));
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the DEFAULT category,
        // which are the ones an implicit startActivity can reach.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public String getKakaoAppLink(Activity activity, String url, String message, String appId, String appVer,
                                  String appName, String encoding, ArrayList<Map<String, String>> metaInfoArray) {
        JSONArray metaInfos = new JSONArray();
        // Each map becomes one JSON object, so an empty list gives {"metainfo":[]}.
        for (Map<String, String> metaInfo : metaInfoArray) {
            metaInfos.put(new JSONObject(metaInfo));
        }
        // URLEncoder writes a space as '+', so a message "hi there" appears as msg=hi+there.
        return KAKAOLINK_URL + "?msg=" + encode(message, encoding) + "&url=" + encode(url, encoding)
                + "&appid=" + encode(appId, encoding) + "&appver=" + encode(appVer, encoding)
                + "&appname=" + encode(appName, encoding) + "&apiver=" + API_VERSION + "&type=app"
                + "&metainfo=" + encode("{\"metainfo\":" + metaInfos + "}", encoding);
    }

    public void openKakaoAppLink(Activity activity, String url, String message, String appId, String appVer,
                                 String appName, String encoding, ArrayList<Map<String, String>> metaInfoArray) {
        String link = getKakaoAppLink(activity, url, message, appId, appVer, appName, encoding, metaInfoArray);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static String encode(String value, String encoding) {
        try {
            return URLEncoder.encode(value, encoding);
        } catch (UnsupportedEncodingException e) {
            // The checked exception becomes an unchecked IllegalArgumentException, so an unknown
            // encoding name fails at the first encode and callers need no try block.
            throw new IllegalArgumentException("unsupported encoding: " + encoding, e);
        }
    }
}
