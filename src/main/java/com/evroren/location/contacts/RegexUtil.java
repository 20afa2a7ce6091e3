package com.evroren.location.contacts;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexUtil {

	public static String matchLastGroup(String regex, String content) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(content);
		boolean b = matcher.find();
		String s = "";
		for (int i = 1; i <= matcher.groupCount(); i++) {
			if (b == true) {
				s = matcher.group(i);
			}
		}
		return s;
	}

}
