/*
 * Flattens a map that may nest maps and lists into URL query parameters in bracket notation.
 * buildQuery walks the top level and hands each nested map or collection to buildMapQuery or
 * buildListQuery. Those two call each other recursively, each carrying its own copy of the key
 * path so far, so siblings never share segments. At a leaf, joinKeyPath renders the path as
 * first[second] and appends the URL-encoded value. Parameter order follows each map's iteration
 * order.
 */
package com.cytaro.module.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * QueryString的產生器.
 * <p/>
 */
public class QueryStringBuilder {
    /**
     * 編碼轉換(URL Encode)
     *
     * @param obj 傳入值
     * @return 編碼後字串
     */
    private static String encodeValue(Object obj) {
        // String.valueOf turns null into the text "null", so a null value is sent as the literal
        // word null.
        String value = String.valueOf(obj);
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            // Every Java platform must support UTF-8, so this default-encoding fallback is not
            // expected to run.
            return URLEncoder.encode(value);
        }
    }

    /**
     * 轉換Key拼湊到完整路徑格式.
     *
     * @param keys 路徑集合
     * @return key路徑字串
     */
    private static String joinKeyPath(List<String> keys) {
        StringBuilder sb = new StringBuilder();
        // Only the first segment stays bare. For example, [a, b, 0] becomes a[b][0], and an empty
        // list gives an empty string.
        for (int idx = 0; idx < keys.size(); idx++) {
            String key = keys.get(idx);
            if (idx != 0) {
                key = "[" + key + "]";
            }
            sb.append(key);

        }
        return sb.toString();
    }

    /**
     * 解析List.
     *
     * @param paths          路徑集合
     * @param valueCol       傳入List
     * @param inputEncodeing 編碼
     * @return 完整QueryString
     */
    private static String buildListQuery(
            List<String> paths, Collection valueCol, String inputEncodeing) {
        StringBuilder sb = new StringBuilder();

        // Non-list collections such as sets are copied so their elements can be indexed, and the
        // index then follows the collection's iteration order.
        List valueList = (valueCol instanceof List)
                ? (List) valueCol : new ArrayList<Object>(valueCol);

        for (int i = 0; i < valueList.size(); i++) {

            if (sb.length() > 0) {
                sb.append('&');
            }

            Object value = valueList.get(i);

            String node;
            if (value instanceof Map) {

                List<String> subPaths = new ArrayList<String>(paths);
                // The element index becomes a path segment, so entries inside it render as
                // key[i][subkey].
                subPaths.add(String.valueOf(i));
                node = buildMapQuery(subPaths, (Map) value, inputEncodeing);

            } else if (value instanceof List) {

                List<String> subPaths = new ArrayList<String>(paths);
                subPaths.add(String.valueOf(i));
                node = buildListQuery(subPaths, (List) value, inputEncodeing);

            } else {
                // For example, path [export] and element "x" at index 2 give export[2]=x.
                node = joinKeyPath(paths) + "[" + i + "]";
                node += "=" + encodeValue(value);
            }

            sb.append(node);
        }
        return sb.toString();
    }

    /**
     * 解析Map.
     *
     * @param paths          路徑集合
     * @param valueMap       傳入Map
     * @param inputEncodeing 編碼
     * @return 完整QueryString
     */
    private static String buildMapQuery(
            List<String> paths, Map<Object, Object> valueMap, String inputEncodeing) {

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : valueMap.entrySet()) {

            if (sb.length() > 0) {
                sb.append('&');
            }

            // Non-string keys are turned into strings, and the key is placed inside the brackets
            // as is, without encodeValue.
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();

            String node;
            if (value instanceof Map) {

                List<String> subPaths = new ArrayList<String>(paths);
                subPaths.add(key);

                node = buildMapQuery(subPaths, (Map) value, inputEncodeing);

            } else if (value instanceof List) {

                List<String> subPaths = new ArrayList<String>(paths);
                subPaths.add(key);

                node = buildListQuery(subPaths, (List) value, inputEncodeing);

            } else {
                // For example, path [score], key English and value 59 give score[English]=59.
                node = joinKeyPath(paths) + "[" + key + "]";
                node += "=" + encodeValue(value);
            }

            sb.append(node);
        }

        return sb.toString();
    }

    /**
     * 串接URL Parameter(不包括問號), 支援巢狀結構(Map...). 如下範例:
     *
     * <pre><code>
     *     Map{
     *         score : Map {
     *                     English : 59,
     *                     Math    : 90
     *                 },
     *         export: List [ { fileName: test.txt, length: 10 } , ... ]
     *     }
     * }</code></pre>
     * <p/>
     * 將會產生下列字串... <code>score[English]=59&score[Math]=90&export[0][fileName]=test.txt&export[0][length]=10</code>
     *
     * @param valueMap       傳入Map
     * @param inputEncodeing 編碼
     * @return 完整QueryString
     */
    public static String buildQuery(Map<String, Object> valueMap, String inputEncodeing) {
        // A null or empty encoding name is replaced with UTF-8 before being passed down.
        if (isBlank(inputEncodeing)) {
            inputEncodeing = "UTF-8";
        }

        // Query Builder
        StringBuilder queryBuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : valueMap.entrySet()) {

            if (queryBuilder.length() > 0) {
                queryBuilder.append('&');
            }

            String key = entry.getKey();
            Object value = entry.getValue();

            String node;
            // Map is tested before Collection; any other value, null included, is treated as a
            // single scalar.
            if (value instanceof Map) {

                List<String> keys = new ArrayList<String>();
                keys.add(key);

                node = buildMapQuery(keys, (Map) value, inputEncodeing);

            } else if (value instanceof Collection) {

                List<String> keys = new ArrayList<String>();
                keys.add(key);

                node = buildListQuery(keys, (Collection) value, inputEncodeing);

            } else {
                // Only top-level scalar keys are URL-encoded, and the key is appended directly,
                // followed by the "=value" node.
                queryBuilder.append(encodeValue(key));
                node = "=";
                node += encodeValue(value);
            }

            queryBuilder.append(node);
        }

        return queryBuilder.toString();
    }

    /**
     * 判斷String是否為Null or 空.
     *
     * @param value 字串.
     * @return 空: true, 非空: false
     */
    public static boolean isBlank(String value) {
        // Whitespace-only strings count as not blank.
        return value == null || value.length() == 0;
    }
}
