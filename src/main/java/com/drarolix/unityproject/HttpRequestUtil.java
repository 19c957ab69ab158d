/*
 * Fetches a URL with an HTTP GET and returns the whole response body as UTF-8 text. On any I/O
 * failure it logs the error and returns an empty string. The connection is disconnected in the
 * finally block whether or not the read succeeded.
 */
package com.drarolix.unityproject;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequestUtil {

    /**
     * GET of url?param; gives the response body, or "" when the request fails.
     */
    public static String sendGet(String url, String param) {
        HttpURLConnection connection = null;
        try {
            // The query is appended raw after a '?', so param must already be URL-encoded; an
            // empty param still leaves a trailing '?'.
            connection = (HttpURLConnection) new URL(url + "?" + param).openConnection();
            connection.setRequestMethod("GET");
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
                // Decoding waits until the stream ends, so a multi-byte UTF-8 character split
                // across two 4096-byte reads is still rebuilt intact.
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } catch (IOException e) {
            // HttpURLConnection's getInputStream throws on an HTTP error status such as 404, so
            // those responses also end here and yield "".
            Log.e("Unity", "GET " + url + " failed: " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
