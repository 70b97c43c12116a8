/*
 * Runs a NanoHTTPD server that treats each request URI as an absolute path on the device. It
 * streams that file back as application/octet-stream when the file lies under the app's external
 * files directory. Every constructor starts listening at once, so an IOException such as a busy
 * port comes out of the constructor. A request outside the directory, or any read failure, gets
 * the HTML "not found" page instead.
 */
package com.dormenix.rtbasemodel.utils.http.webserver;

import android.content.Context;
import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 以请求的uri作为本地文件路径返回文件内容的简单文件服务器。
 * Only paths inside the app's own folder (getExternalFilesDir) are served.
 */
public class RTFileHttpServer extends NanoHTTPD {
    private static final String TAG = "RTFileHttpServer";
    private static final int PORT = 8081;
    private Context mContext;

    public RTFileHttpServer(Context context) throws IOException {
        super(PORT);
        mContext = context;
        start();
    }

    public RTFileHttpServer(Context context, int port) throws IOException {
        super(port);
        mContext = context;
        start();
    }

    public RTFileHttpServer(Context context, String hostname, int port) throws IOException {
        super(hostname, port);
        mContext = context;
        start();
    }

    @Override
    public Response serve(IHTTPSession session) {
        return responseFile(session);
    }

    public Response responseFile(IHTTPSession session) {
        String uri = "";
        try {
            uri = session.getUri();
            Log.d(TAG, "responseFile: uri=" + uri);
            // Only files inside the app's own folder are served.
            File file = new File(uri).getCanonicalFile();
            // getCanonicalFile has already resolved ".." segments and symbolic links, so the check
            // uses the directory the path really points to. The trailing separator keeps a sibling
            // folder whose name only begins with the same text from matching, and it also leaves
            // out the base directory itself.
            if (!file.getPath().startsWith(mContext.getExternalFilesDir(null).getCanonicalPath() + File.separator)) {
                return response404(session, uri);
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", fileInputStream, fileInputStream.available());
        } catch (IOException e) {
            e.printStackTrace();
            return response404(session, uri);
        }
    }

    public Response response404(IHTTPSession session, String url) {
        // The single-argument form sends this page as text/html with NanoHTTPD's default status.
        return newFixedLengthResponse("<!DOCTYPE html><html><body>Sorry,Can't Found " + url + " !</body></html>\n");
    }


}
