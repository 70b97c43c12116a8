/*
 * Tracks one file download by URL: its type, the chunk just received and the running progress. The
 * constructor picks the type from the URL suffix. Each call to setResult then takes the next chunk
 * buffer with its JSON header, adds the header's len to the downloaded total and works out the
 * percentage against file_size. Totals build up across calls, so one instance serves one download
 * from the start until end_flag.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTfFileBean {

    private int downloadType = 0;//0:mp4 1:jpg
    private int progress;
    private int end_flag = 0;
    private long file_size = 0;
    private int len;
    private long downloadSzie = 0;
    private String url;
    private ByteBuffer stream;

    public DownloadTfFileBean(String url) {
        this.url = url;
        progress = 0;
        // Takes the text after the last dot. A URL with no dot yields the whole URL, and any
        // suffix other than mp4 or jpg keeps type 0.
        String suffix = url.substring(url.lastIndexOf(".") + 1);
        if (suffix.equals("mp4")) {
            downloadType = 0;
        } else if (suffix.equals("jpg")) {
            downloadType = 1;
        }
    }

    public String getUrl() {
        return url;
    }

    public int getDownloadType() {
        return downloadType;
    }

    /**
     * A file_type in the header, when present, overrides the type picked from the suffix.
     */
    public void setResult(ByteBuffer stream, String size) {
        try {
            JSONObject object = new JSONObject(size);
            if (object.has("file_type")) {
                downloadType = object.getInt("file_type");
            }
            if (object.has("file_size")) {
                file_size = object.getLong("file_size");
            }
            if (object.has("end_flag")) {
                end_flag = object.getInt("end_flag");
            }
            if (object.has("len")) {
                len = object.getInt("len");
                // Each chunk adds its len; a header without len leaves the total unchanged.
                downloadSzie += len;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Skipped while file_size is 0, which avoids a division by zero. For example, 250 of 1000
        // bytes gives 25, and integer division drops any fraction.
        if (file_size != 0) {
            progress = (int) (downloadSzie * 100 / file_size);
        }
        // The buffer is stored even when the header fails to parse.
        this.stream = stream;
    }

    public int getProgress() {
        return progress;
    }

    public int getEnd_flag() {
        return end_flag;
    }

    public ByteBuffer getStream() {
        return stream;
    }

    public int getLen() {
        return len;
    }

    public long getFile_size() {
        return file_size;
    }

    public long getDownloadSzie() {
        return downloadSzie;
    }

    @Override
    public String toString() {
        return "DownloadTfFileBean{" +
                "url='" + url + '\'' +
                ", downloadType=" + downloadType +
                ", progress=" + progress +
                ", end_flag=" + end_flag +
                ", file_size=" + file_size +
                ", downloadSzie=" + downloadSzie +
                '}';
    }
}
