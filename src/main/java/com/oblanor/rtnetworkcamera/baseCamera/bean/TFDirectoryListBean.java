/*
 * Parses a JSON listing of one TF card directory into entries, and builds breadcrumb entries for
 * its path. Entries in files with "n" become subdirectories whose url is path + name + "/".
 * Entries with "N" become files: "name:time" is split into a name and a long time, and a bare name
 * gets time 0. setDirectory fills directorySearch with the root plus one entry for each folder
 * along the path.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import com.oblanor.rtnetworkcamera.model.TFDirectoryBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TFDirectoryListBean {
    private int total;
    private String path;

    // 录像文档列表
    private ArrayList<TFDirectoryBean> directorys = new ArrayList<TFDirectoryBean>();

    /**
     * The breadcrumb trail for path, rebuilt by each setDirectory call.
     */
    private ArrayList<TFDirectoryBean> directorySearch = new ArrayList<>();

    public TFDirectoryListBean(String result) {
        try {
            JSONObject jsonRoot = new JSONObject(result);
            if (jsonRoot.has("total"))
                total = jsonRoot.getInt("total");
            if (jsonRoot.has("path")) {
                path = jsonRoot.getString("path");
                setDirectory(path);
            }
            if (jsonRoot.has("files")) {
                JSONArray filesJson = jsonRoot.getJSONArray("files");
                for (int i = 0; i < filesJson.length(); i++) {
                    JSONObject json = (JSONObject) filesJson.get(i);
                    if (json.has("n")) {
                        String n = json.getString("n");
                        // Names are appended straight onto path, so path is expected to end with
                        // "/".
                        directorys.add(new TFDirectoryBean(n, path + n + "/"));
                    } else {
                        String NStr = json.getString("N");
                        if (NStr.contains(":")) {
                            // A time that is not a number throws NumberFormatException, which the
                            // JSONException handler does not catch.
                            String[] s = NStr.split(":");
                            String name = s[0];
                            long time = Long.parseLong(s[1]);
                            String url = path + name;
                            directorys.add(new TFDirectoryBean(name, url, time));
                        } else {
                            directorys.add(new TFDirectoryBean(NStr, path + NStr, 0L));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Entries already added before the error are kept.
            e.printStackTrace();
        }
    }

    public void add(TFDirectoryBean n) {
        directorys.add(n);
    }

    public ArrayList<TFDirectoryBean> getDirectorys() {
        return directorys;
    }

    /**
     * Tracing "/2022/03/": the first pass finds slashes at 0 and 5 and adds "2022" with "/2022/".
     * The second finds 5 and 8 and adds "03" with "/2022/03/". The third finds no slash after 9
     * and stops.
     */
    public void setDirectory(String p) {
        this.directorySearch.clear();
        this.directorySearch.add(new TFDirectoryBean("", "/"));
        if (p.equals("/")) {
            return;
        }
        //取得目录信息
        int index = -1;
        while (true) {
            int i = p.indexOf("/", index);
            i++;
            index = p.indexOf("/", i);
            // The loop stops when no further slash exists, so a final segment without a trailing
            // "/" is not added.
            if (index > p.length() - 1 || index < 0) {
                break;
            }
            String path = p.substring(0, index + 1);
            String name = path.substring(i, index);
            directorySearch.add(new TFDirectoryBean(name, path));
        }
    }


    public ArrayList<TFDirectoryBean> getDirectorySearch() {
        return directorySearch;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "TFDirectoryListBean{" +
                "total=" + total +
                ", path='" + path + '\'' +
                '}';
    }
}
