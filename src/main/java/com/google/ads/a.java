/*
 * Holds an app id, an ad unit id, included and excluded keyword lists and string extras. All are
 * set once in the constructor and read back through the single-letter getters. The lists and map
 * are stored and returned by reference, so a caller's later changes stay visible through the
 * getters.
 */
package com.google.ads;

import java.util.HashMap;
import java.util.List;

public class a {

	final List<String> excludedKeywords;
    final String appId;
    final String adUnitId;
    final List<String> keywords;
    final HashMap<String, String> extras;

    public a(String appId, String adUnitId, List<String> keywords, List<String> excludedKeywords, HashMap<String, String> extras) {
        // The ad unit id always goes through this check. The app id is checked only when it is
        // present, so a null app id is accepted.
        com.google.ads.util.a.a(adUnitId);
        if (appId != null) {
        	com.google.ads.util.a.a(appId);
        }
        this.appId = appId;
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.extras = extras;
        this.excludedKeywords = excludedKeywords;
    }

    public String a() {
        return appId;
    }

    public String b() {
        return adUnitId;
    }

    public List<String> c() {
        return keywords;
    }
    
    public List<String> d() {
    	return excludedKeywords;
    }

    public HashMap<String, String> e() {
        return extras;
    }

}
