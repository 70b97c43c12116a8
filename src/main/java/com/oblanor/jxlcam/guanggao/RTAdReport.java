/*
 * Keeps ad view statistics as one JSON object saved in the ad shared preferences. The single
 * instance loads the saved text once, when it is first requested. pack then appends a position id
 * to the object's adReport array, adding device fields the first time, and writes the whole object
 * back after each append.
 */
package com.oblanor.jxlcam.guanggao;

import android.os.Build;
import android.text.TextUtils;

import com.oblanor.jxlcam.guanggao.utils.AdSharedPreferencesUtils;
import com.oblanor.jxlcam.utils.RTTimeUtils;
import com.dormenix.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RTAdReport {


    private static RTAdReport rtAdReport;

    /**
     * Null when nothing was saved or the saved text did not parse; pack then starts a new object.
     */
    private JSONObject adReportJsonObject=null;

    public static RTAdReport getInstance(){
        if (rtAdReport==null){
            rtAdReport=new RTAdReport();
        }
            return  rtAdReport;
    }

    private RTAdReport(){

        String adReportStr=   AdSharedPreferencesUtils.getAdReport();

        if (TextUtils.isEmpty(adReportStr)){
            return;
        }

        LogUtil.d("广告统计 ： "+adReportStr);

        try {
            adReportJsonObject=new JSONObject(adReportStr);
        } catch (JSONException e) {

            e.printStackTrace();
            adReportJsonObject=null;

        }

    }


    /**
     * Returns at once for an empty id; otherwise it builds an entry holding the formatted current
     * time and the position id.
     */
    public void reportPV(String adPositionId){


        if (TextUtils.isEmpty(adPositionId)){
            return;
        }

        JSONObject adpvJSON=new JSONObject();
        try {

            adpvJSON.put("date",RTTimeUtils.getPTZByTime(System.currentTimeMillis()));
            adpvJSON.put("adPositionId",adPositionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

        private void pack(String adPositionId){


            if (TextUtils.isEmpty(adPositionId)){
                return;
            }

            if (adReportJsonObject==null){


                adReportJsonObject=new JSONObject();
                try {
                    // Device details are written only when a new object is created, so a report
                    // restored from storage keeps the values it was saved with.
                    adReportJsonObject.put("manufacturer", Build.MANUFACTURER);// 当前设备的制造商（如：小米）
                    adReportJsonObject.put("brand",Build.BRAND);// 系统定制商（如：google）
                    adReportJsonObject.put("model",Build.MODEL);// 当前手机的型号或者ROM 版本（如：MI 5）
                    adReportJsonObject.put("release",Build.VERSION.RELEASE);// 当前设备系统版本（如：6.0.1）
                    adReportJsonObject.put("token","token");// 用户token



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            if (adReportJsonObject==null){
                return;
            }



            try {
                // The array gets one entry per call, in call order, with duplicates included.
                if (adReportJsonObject.has("adReport")){
                    JSONArray adReportJSONArray=adReportJsonObject.getJSONArray("adReport");

                    adReportJSONArray.put(adPositionId);
                    adReportJsonObject.remove("adReport");

                    adReportJsonObject.put("adReport",adReportJSONArray);


                }else{
                    JSONArray adReportJSONArray=new JSONArray();
                    adReportJSONArray.put(adPositionId);

                    adReportJsonObject.put("adReport",adReportJSONArray);

                }

                LogUtil.d("广告统计 ： "+adReportJsonObject.toString());

                // The full object is saved on each call, so the stored text matches memory after
                // each successful append.
                AdSharedPreferencesUtils.setAdReport(adReportJsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

}
