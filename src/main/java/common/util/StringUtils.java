/*
 * Static helpers for joining strings, adding entries to request parameter maps and writing single
 * SharedPreferences values. The parameter helpers keep null values as null instead of the text
 * "null".
 */
package common.util;

import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.LinkedHashMap;

import app.net.RetrofitApi;

/**
 * Building strings and request parameters, and writing single settings.
 */
public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The separator goes after the text, not before it.
     */
    public static StringBuilder appendWithSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }

    public static void appendAll(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            // StringBuilder.append(Object) writes null parts as "null".
            sb.append(part);
        }
    }

    /**
     * @return the parts one after another, each as String.valueOf gives it
     */
    public static String appendToString(Object... parts) {
        StringBuilder sb = new StringBuilder();
        appendAll(sb, parts);
        return sb.toString();
    }

    /**
     * Unlike String.valueOf, this keeps null as null, so the map holds a null value instead of the
     * text "null".
     */
    private static String valueOf(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * @return the api's common parameters plus key1=value1 and key2=value2
     */
    public static LinkedHashMap<String, String> commonParamsWith(RetrofitApi api, String key1, Object value1,
                                                                 String key2, Object value2) {
        // Starts from the api's own map and puts the two keys afterwards, so they replace common
        // parameters of the same name. A replaced key keeps its original position in the
        // LinkedHashMap.
        LinkedHashMap<String, String> params = api.buildCommonParams();
        params.put(key1, valueOf(value1));
        params.put(key2, valueOf(value2));
        return params;
    }

    /**
     * Puts the page number under pageKey, then key=value.
     */
    public static void putPageAndParam(int page, LinkedHashMap<String, String> params, String pageKey,
                                       String key, Object value) {
        // The page goes in before key; for a new key, insertion order decides iteration order.
        params.put(pageKey, String.valueOf(page));
        params.put(key, valueOf(value));
    }

    /**
     * Puts key=value, then the page number under pageKey.
     */
    public static void putParamAndPage(LinkedHashMap<String, String> params, String key, Object value,
                                       int page, String pageKey) {
        // Same entries as putPageAndParam, but key comes first in iteration order.
        params.put(key, valueOf(value));
        params.put(pageKey, String.valueOf(page));
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply writes to disk asynchronously and reports no result.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Width of one of columns cells when count gaps of spacing px are taken from totalWidth.
     */
    public static double computeCellWidth(int spacing, int count, int totalWidth, int columns) {
        // With spacing 10, count 3, totalWidth 400 and columns 4: (400 - 30) / 4 = 92.5.
        return (totalWidth - spacing * count) / (double) columns;
    }

    public static void setPriceText(String price, String unit, TextView textView) {
        // String concatenation, so a null price or unit shows as "null".
        textView.setText(price + unit);
    }
}
