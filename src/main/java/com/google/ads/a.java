package com.google.ads;

import java.util.HashMap;
import java.util.List;

public class a {

	final List<String> d;
    final String a_4;
    final String b;
    final List<String> c;
    final HashMap<String, String> e;

    public a(String appId, String adUnitId, List<String> keywords, List<String> excludedKeywords, HashMap<String, String> extras) {
        // adUnitId always goes through this check; appId only when non-null, so a null appId is
        // accepted.
        com.google.ads.util.a.a(adUnitId);
        if (appId != null) {
        	com.google.ads.util.a.a(appId);
        }
        // Lists and map are stored by reference, so later caller changes show through the getters.
        this.a_4 = appId;
        this.b = adUnitId;
        this.c = keywords;
        this.e = extras;
        this.d = excludedKeywords;
    }

    public String a() {
        return a_4;
    }

    public String b() {
        return b;
    }

    public List<String> c() {
        return c;
    }
    
    public List<String> d() {
    	return d;
    }

    public HashMap<String, String> e() {
        return e;
    }

}
