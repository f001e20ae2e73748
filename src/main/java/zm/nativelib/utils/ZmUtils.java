/*
 * Helpers for truncating strings by code point and converting a JSONObject into an Android Bundle
 * or a HashMap while skipping blacklisted keys. jsonToBundle uses stringsIndex for the blacklist
 * check and trimString to cap string values.
 */
package zm.nativelib.utils;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ZmUtils {

	/**
	 * truncate string up to max_len code points. Java strings are UTF-16, so
	 * the length is counted in code points rather than chars to avoid
	 * splitting surrogate pairs.
	 *
	 * @param str
	 *            input string that needs to be truncated.
	 * @param max_len
	 *            maximum allowed length of string in code points.
	 * @return truncated string, or an empty string if max_len is not positive
	 *         or str is empty.
	 */
	public static String trimString(String str, int max_len) {
		// Null passes through unchanged, unlike the empty result for a non-positive limit.
		if (str == null) {
			return null;
		}
		if (max_len <= 0 || str.isEmpty()) {
			return "";
		}

		if (isStringTooLong(str, max_len)) {
			// offsetByCodePoints turns the code point limit into a char index; for "abcdef" with
			// limit 3 the end is 3 and "abc" is returned.
			final int end = str.offsetByCodePoints(0, max_len);
			return str.substring(0, end);
		}

		return str;
	}

	public static boolean isStringTooLong(String str, int max_len) {
		// Counts code points, so a surrogate pair counts as one toward max_len.
		return (str.codePointCount(0, str.length()) > max_len);
	}

	public static int stringsIndex(String[] strings, String str) {
		// A null or empty array returns -1, the same as not found; otherwise the first matching
		// index is returned.
		if (strings == null || strings.length <= 0)
			return -1;

		for (int i = 0; i < strings.length; i++) {
			// Comparison is exact and case sensitive.
			if (strings[i].equals(str)) {
				return i;
			}
		}
		return -1;
	}

	public static Bundle jsonToBundle(JSONObject json, String[] blacklist) {
		Bundle bundle = new Bundle();

		Iterator<String> iterator = json.keys();
		while (iterator.hasNext()) {
			String key = iterator.next();

			if (blacklist != null && stringsIndex(blacklist, key) != -1) {
				continue;
			}

			Object obj = json.opt(key);
			String obj_s = null;
			// Floating values become doubles and integral ones become longs, stored as numbers and
			// never truncated; every other value is turned into a string instead.
			if (obj instanceof Float) {
				bundle.putDouble(key, (Float) obj);
			} else if (obj instanceof Double) {
				bundle.putDouble(key, (Double) obj);
			} else if (obj instanceof Short) {
				bundle.putLong(key, ((Short) obj).longValue());
			} else if (obj instanceof Integer) {
				bundle.putLong(key, ((Integer) obj).longValue());
			} else if (obj instanceof Long) {
				bundle.putLong(key, (Long) obj);
			} else if (obj instanceof Character || obj instanceof String
					|| obj instanceof CharSequence) {
				obj_s = String.valueOf(obj);
			} else if (obj instanceof float[]) {
				obj_s = Arrays.toString((float[]) obj);
			} else if (obj instanceof double[]) {
				obj_s = Arrays.toString((double[]) obj);
			} else if (obj instanceof byte[]) {
				obj_s = Arrays.toString((byte[]) obj);
			} else if (obj instanceof short[]) {
				obj_s = Arrays.toString((short[]) obj);
			} else if (obj instanceof int[]) {
				obj_s = Arrays.toString((int[]) obj);
			} else if (obj instanceof long[]) {
				obj_s = Arrays.toString((long[]) obj);
			} else if (obj instanceof char[]) {
				obj_s = Arrays.toString((char[]) obj);
			} else if (obj instanceof Object[]) {
				obj_s = Arrays.toString((Object[]) obj);
			} else {
				// Any other value, such as a Boolean or a nested JSONObject, falls back to its
				// toString form.
				obj_s = obj.toString();
			}

			if (obj_s != null) {
				// String values are capped at 100 code points, so a 150-letter ASCII text keeps
				// its first 100 letters.
				bundle.putString(key, trimString(obj_s, 100));
			}
		}

		return bundle;
	}

	public static HashMap jsonToMap(JSONObject json, String[] blacklist) {
		Iterator<String> iterator = json.keys();
		// Stays null until a key survives the blacklist, so an empty object or one whose keys are
		// all blacklisted yields null rather than an empty map.
		HashMap<String, Object> mapParams = null;
		while (iterator.hasNext()) {
			String key = iterator.next();
			if (blacklist != null && stringsIndex(blacklist, key) != -1) {
				continue;
			}
			if (mapParams == null) {
				mapParams = new HashMap<String, Object>();
			}
			Object value = json.opt(key);
			// Values are stored as returned by opt, without the conversion or truncation that
			// jsonToBundle applies.
			mapParams.put(key, value);
		}
		return mapParams;
	}
}
