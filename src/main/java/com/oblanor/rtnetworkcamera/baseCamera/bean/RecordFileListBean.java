/*
 * Parses a reply listing recording files into RecordFileBean objects, plus paging and count
 * fields. The constructor picks the parser by protocol. Protocol 5 goes to unpack, which reads a
 * CGI key/value reply with indexed record_*0[i] keys, and protocol 2 goes to unpack2, which reads
 * JSON with a files array. Any other protocol leaves the list empty and result at -1. The
 * list-and-page constructor wraps beans that were built elsewhere.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件列表信息内容
 */
public class RecordFileListBean {

    /**
     * 500 is only the starting capacity; the list grows beyond it.
     */
    private ArrayList<RecordFileBean> fileList = new ArrayList<RecordFileBean>(500);
    /**
     * unpack and unpack2 set result from the reply; without a reply, or when the key is absent, it
     * stays -1.
     */
    private int result = -1;

    private int curPage = 0;
    private int totalPage = 0;
    /**
     * Only unpack sets RecordCount and TotalCount; unpack2 leaves both at 0.
     */
    private int RecordCount = 0;
    private int TotalCount = 0;

    /**
     * 创建录像文件列表
     *
     * @param protocol     命令类型
     * @param resultString 结果
     */
    public RecordFileListBean(int protocol, String resultString) {
        if (protocol == 5) {
            unpack(resultString);
        } else if (protocol == 2) {
            unpack2(resultString);
        }

    }

    /**
     * fileList is still empty at this point, so the clear branch is never taken. The given beans
     * are copied into it, and result stays -1.
     */
    public RecordFileListBean(List<RecordFileBean> list, int page, int totalPage) {
        if (!fileList.isEmpty()) {
            fileList.clear();
        }
        fileList.addAll(list);
        this.curPage = page;
        this.totalPage = totalPage;
    }

    private void unpack2(String resultString) {
        try {
            JSONObject jsonRoot = new JSONObject(resultString);
            // The assignment stores result before the check, so a nonzero result returns with an
            // empty list. If the "result" key is missing, a JSONException is thrown and caught
            // below, and result keeps -1.
            if ((result = jsonRoot.getInt("result")) != 0) {
                return;
            }
            if (jsonRoot.has("curPage")) {
                curPage = jsonRoot.getInt("curPage");
            }
            if (jsonRoot.has("totalPage")) {
                totalPage = jsonRoot.getInt("totalPage");
            }
            if (jsonRoot.has("files")) {
                JSONArray filesJson = jsonRoot.getJSONArray("files");
                for (int i = 0; i < filesJson.length(); i++) {
                    // Positions run in pages of ten: with curPage 3, the first file gets
                    // (3-1)*10+0+1 = 21.
                    JSONObject json = (JSONObject) filesJson.get(i);
                    // The index uses the curPage field read above; a reply without it is page 1.
                    // Files added before any exception are kept.
                    fileList.add(new RecordFileBean(json.getString("filename"), //
                            json.getLong("filesize"), (Math.max(curPage, 1) - 1) * 10 + i + 1));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON, or an entry missing filename or filesize, stops parsing at that
            // point; the result and files already read are kept.
            e.printStackTrace();
        }
    }

    private void unpack(String resultString) {
        //普通命令
        CGIUnPack unPack = new CGIUnPack(resultString);
        // If the key is absent, result stays -1, which fails the check below.
        if (unPack.hasKey("result")) {
            this.result = unPack.getInt("result");
        }
        if (result != 0) {
            return;
        }
        if (unPack.hasKey("TotalCount")) {
            TotalCount = unPack.getInt("TotalCount");
        }
        if (unPack.hasKey("RecordCount")) {
            RecordCount = unPack.getInt("RecordCount");
        }

        // A missing or zero RecordCount returns an empty list, even when TotalCount is positive.
        if (RecordCount <= 0) {
            return;
        }

        // Indices 0 to RecordCount-1 are probed, and any index without record_name0 is skipped, so
        // the list can be shorter than RecordCount. Missing size or time keys default to 0.
        for (int i = 0; i < RecordCount; i++) {
            if (unPack.hasKey("", "record_name0[" + i + "]")) {
                String record_name0 = unPack.getString("", "record_name0[" + i + "]");
                long record_size0 = 0;
                long record_totaltime0 = 0;
                long record_starttime0 = 0;
                long record_endtime0 = 0;
                if (unPack.hasKey("", "record_size0[" + i + "]")) {
                    record_size0 = unPack.getInt("", "record_size0[" + i + "]");
                }
                if (unPack.hasKey("", "record_totaltime0[" + i + "]")) {
                    record_totaltime0 = unPack.getInt("", "record_totaltime0[" + i + "]");
                }
                if (unPack.hasKey("", "record_starttime0[" + i + "]")) {
                    record_starttime0 = unPack.getInt("", "record_starttime0[" + i + "]");
                }
                if (unPack.hasKey("", "record_endtime0[" + i + "]")) {
                    record_endtime0 = unPack.getInt("", "record_endtime0[" + i + "]");
                }

                // The start and end times arrive in seconds and are stored multiplied by 1000.
                // Every file from this protocol is typed as timer.
                RecordFileBean bean = new RecordFileBean(
                        record_name0,
                        record_size0,
                        record_totaltime0,
                        record_starttime0 * 1000,
                        record_endtime0 * 1000,
                        RecordFileBean.RECORD_FILE_TYPE_TIMER
                );

                fileList.add(bean);
            }
        }
    }

    public int getResult() {
        return result;
    }

    public ArrayList<RecordFileBean> getFileList() {
        return fileList;
    }

    public int getCurPage() {
        return curPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    @Override
    public String toString() {
        return "RecordFileListBean{" +
                "fileList.size=" + fileList.size() +
                ", curPage=" + curPage +
                ", totalPage=" + totalPage +
                '}';
    }
}
