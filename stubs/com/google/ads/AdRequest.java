// Stand-in for the AdMob SDK's ad request: it keeps the keywords it was given. Not Google's code.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	final Set<String> keywords = new HashSet<String>();

	public AdRequest addKeywords(Set<String> keywords) {
		this.keywords.addAll(keywords);
		return this;
	}
}
