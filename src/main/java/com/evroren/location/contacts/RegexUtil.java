/*
 * Runs the regex once against the text and returns the last capturing group of the first match;
 * for example, "a(b)(c)" on "abc" gives "c". If nothing matches, or the pattern has no groups, it
 * returns an empty string.
 */
package com.evroren.location.contacts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexUtil {

	public static String matchLastGroup(String regex, String content) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(content);
		boolean found = matcher.find();
		String match = "";
		for (int i = 1; i <= matcher.groupCount(); i++) {
			if (found) {
				match = matcher.group(i);
			}
		}
		return match;
	}

}
