package com.oblanor.jxlcam.utils.http;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Asynchronous HTTP requests over one shared client; the answer goes to the caller's Callback on
 * OkHttp's thread.
 * <p>
 * The system property "jxlcam.server" (scheme://host:port), when set, takes the place of the
 * scheme, host and port of every URL, so that the app's servers can be stood in for on another
 * machine.
 */
public class HttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    static String resolve(String url) {
        String server = System.getProperty("jxlcam.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    public static void get(String url, Callback callback) {
        client.newCall(new Request.Builder().url(resolve(url)).get().build()).enqueue(callback);
    }

    public static void postJson(String url, String json, Callback callback) {
        RequestBody body = RequestBody.create(json, JSON);
        client.newCall(new Request.Builder().url(resolve(url)).post(body).build()).enqueue(callback);
    }
}
