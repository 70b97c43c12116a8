/*
 * Parses a scanned add-camera string into uid, network-config and add-mode values. Three formats
 * are tried in order: a bare UID accepted by RTUidUtils, a JSON object carrying strDeviceID, and
 * an R1! string of semicolon-separated key:value pairs with an NC entry. Fields that are not found
 * stay null, and AddMode stays at its default of MENU. Only uid, network config and add mode have
 * getters.
 */
package com.oblanor.jxlcam.ui.addCamera;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.utils.RTUidUtils;
import com.dormenix.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AppScamAddCameraPort {

    private String uid;

    /**
     * Stays MENU when the input matches none of the formats.
     */
    private String AddMode= "MENU";

    private String password;

    private String networkConfig;

    private String configCode;

    private String deviceCode;

    public AppScamAddCameraPort(String addString){
        uid = null;
        networkConfig = null;
        password = null;
        configCode = null;
        deviceCode = null;
        unpackAddModelQr(addString);
    }

    public String getUid() {
        return uid;
    }

    public String getNC() {
        return networkConfig;
    }

    public String getAddMode() {
        return AddMode;
    }

    private void unpackAddModelQr(String addString) {
        // Null or empty input leaves every field null and the mode at MENU.
        if(TextUtils.isEmpty(addString)) return;
        LogUtil.d(addString);
        if (RTUidUtils.isUID(addString)){
            uid = addString;
            // A bare UID gets a fixed network config of WRITE+AP0 while the mode stays MENU.
            networkConfig = "WRITE+AP0";
            AddMode = "MENU";
        }else {
            if (addString.contains("strDeviceID")){
                try {
                    JSONObject jsonObject = new JSONObject(addString);
                    if(jsonObject.has("strDeviceID")) {
                        uid = jsonObject.getString("strDeviceID");
                        networkConfig = "WRITE";
                        AddMode = "WRITE";
                    }
                    // Returns after any successful parse, even when strDeviceID is absent. Only a
                    // JSONException falls through to the R1 check.
                    return;
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            if (addString.startsWith("R1!") && addString.contains("NC:")){
                // Requires exactly one '!'. R1!NC:AP1;D:x parses, while a payload containing a
                // second '!' is ignored.
                if(addString.split("!").length!=2) return;
                String[] noticeStep = addString.split("!")[1].split(";");
                for (String s : noticeStep) {
                    LogUtil.d(s);
                    // Skips any entry without exactly one colon, including values that themselves
                    // contain ':'.
                    if(s.split(":").length!=2) continue;
                    switch (s.split(":")[0]) {
                        case "C":
                            configCode = s.split(":")[1];
                            break;
                        case "D":
                            deviceCode = s.split(":")[1];
                            break;
                        case "P":
                            password = s.split(":")[1];
                            break;
                        case "NC":
                            networkConfig = s.split(":")[1];
                            // For NC:AP0+X only the part before '+' is kept, so networkConfig and
                            // AddMode both become AP0. Without a '+' the two values are equal as
                            // well.
                            if(networkConfig.contains("+")){
                                AddMode = networkConfig.split("\\+")[0];
                                networkConfig = AddMode;
                            } else {
                                AddMode = networkConfig;
                            }
                            break;

                    }
                }
            }

        }
    }

}
