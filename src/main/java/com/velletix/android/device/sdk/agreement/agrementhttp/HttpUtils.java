/*
 * Encodes a parameter map as a URL-encoded form and sends it through ApiPostUtil, turning every
 * failure into the string "-1".
 */
package com.velletix.android.device.sdk.agreement.agrementhttp;

import com.velletix.android.device.sdk.http.ApiPostUtil;
import com.velletix.android.device.sdk.utils.Logger2;

import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    /**
     * Posts params as a form and returns the reply, or "-1" when the request failed.
     */
    public static String submitPostData(String url, Map<String, String> params, String encoding) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The separator goes before every pair but the first: a map iterating a=1 then
                // b="x y" with UTF-8 gives a=1&b=x+y.
                if (form.length() > 0) {
                    form.append('&');
                }
                // Null values go as empty; an unknown encoding or a null key throws and ends in
                // "-1".
                form.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), encoding));
            }
            return new ApiPostUtil(url, 10 * 1000, 10 * 1000).sendHttps(form.toString(), "POST", encoding);
        } catch (Exception e) {
            Logger2.error("submitPostData: " + e);
            return "-1";
        }
    }
}
