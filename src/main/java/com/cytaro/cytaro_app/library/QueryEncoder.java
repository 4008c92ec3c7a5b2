package com.cytaro.cytaro_app.library;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** Writes a map as a URL query string: key=value pairs joined by '&', both sides URL-encoded. */
public class QueryEncoder {
    public static String encode(Map<?, ?> params, String charset) {
        StringBuilder sb = new StringBuilder();
        try {
            // Pairs come out in the map's iteration order.
            for (Map.Entry<?, ?> e : params.entrySet()) {
                // '&' goes only between pairs, never first or last.
                if (sb.length() > 0) sb.append('&');
                // Form encoding turns "x y" into "x+y"; a null key or value becomes "null".
                sb.append(URLEncoder.encode(String.valueOf(e.getKey()), charset)).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), charset));
            }
        } catch (UnsupportedEncodingException ex) {
            // An unknown charset name comes out as IllegalArgumentException.
            throw new IllegalArgumentException(ex);
        }
        return sb.toString();
    }
}
