/*
 * Holds one camera's capability report: which features it supports, its firmware and hardware
 * versions, media formats, battery and SD card state. The String constructor passes a JSON report
 * to unpack, which copies each key that is present into its field and leaves absent keys at their
 * defaults. packJson builds JSON of the same shape back from the fields, so a report can be
 * parsed, changed through setters and sent or stored again. Feature flags sit in four nested
 * objects (basefunc, baseparam, videoAttr, extfunc), while versions, formats and device state sit
 * at top level. Some getters translate stored device codes into AVCommon codec ids or trim the
 * hardware version, so a getter's output is not always the stored value.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import com.oblanor.rtnetworkcamera.media.AVCommon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摄像头功能命令对象
 */

public class ApabilityBean {
    /**
     * Start value for most int fields. Because the feature flags use 0 for supported, a flag whose
     * key is absent from the report reads as supported rather than unsupported.
     */
    final static int DEFAULT_VALUE = 0;
    /**
     * Copied from the top-level result key and written back unchanged; nothing in this class
     * branches on it.
     */
    int result = DEFAULT_VALUE;
    /**
     * Empty until a report supplies sysver; stored and written back exactly as received.
     */
    String sysver = "";
    /**
     * Kept exactly as received; getHwver trims the part after the last hyphen, but packJson and
     * toString use this full string.
     */
    String hwver = "";
    // 0-可修改 1-仅显示 2-不显示
    int nameParam = DEFAULT_VALUE;
    // 开关功能及显示名称
    String showstmswitch = "";
    // 0-WiFi和有线
    // 1-WiFi
    int wififormat = DEFAULT_VALUE;
    // 设备的SD卡状态 0-ok  1-无  2-no format 3-undo mount 4-错误卡
    int tfstate = DEFAULT_VALUE;

    /**
     * Stores the device code as reported; getAudioFormat maps it to a codec id, while packJson
     * writes this raw code back.
     */
    int audioFormat = 0x00;// 音频编码格式 0-pcm 1-aac

    /**
     * Neither unpack nor packJson touches this flag, so it changes only through setOldVersions and
     * is lost when a bean is rebuilt from JSON.
     */
    boolean isOldVersions = false;// 兼容最开始版本，获取电量和是否显示全功能

    /**
     * Stays at -1 when the report carries no batvalue key, so -1 means no reading arrived,
     * distinct from a reported 0.
     */
    int batvalue = -1;// 电池电量;

    /**
     * Like isOldVersions, this is not read by unpack or written by packJson; only setIsshowall
     * changes it.
     */
    int isshowall = DEFAULT_VALUE;// 是否显示全功能 (0-显示 1-不显示)、后台需要显示/隐藏的功能通过这个命令告诉APP；设置时不支持这个字段)

    /**
     * Stored and returned as the raw code; no getter maps it to a size.
     */
    int resolution = DEFAULT_VALUE;// 设备的分辨率，0-640*360、1-1280*720、2-1280*960、3-1280*1080、4-1920*1080；

    /**
     * Holds the raw 0/1/2 code; getMainStreamFmt returns a codec id instead, and packJson writes
     * the raw code.
     */
    int mainStreamFmt = DEFAULT_VALUE;// 0-h.264、1-h.265、2-MJPEG

    int subStreamFmt = DEFAULT_VALUE;// 0-h.264、1-h.265、2-MJPEG

    /**
     * After construction only unpack can change this, since its setter is private.
     */
    int pushPlatform = DEFAULT_VALUE;// 当前支持的推送平台，默认为0，0-全支持、1-只支持apple push(仅针对ios有效，android 端不用管)

    int realtimevideo = DEFAULT_VALUE;// 实时视频,0-支持，1-不支持,其它按键都类似
    int voicespeak = DEFAULT_VALUE; // 语音讲话
    int voicelisten = DEFAULT_VALUE; // 语音监听
    int remoteplayback = DEFAULT_VALUE; // 远程回放
    int ptzControl = DEFAULT_VALUE; // 云台控制
    int Parameters = DEFAULT_VALUE; // 参数功能
    int networkparam = DEFAULT_VALUE; // 网络参数
    int ftpparam = DEFAULT_VALUE; // FTP参数
    int emailparam = DEFAULT_VALUE; // email参数
    int userparam = DEFAULT_VALUE; // 用户参数
    int alarmparam = DEFAULT_VALUE; // 报警参数（即通用报警参数中的ftp、email开关、间隔等参数）
    int timeparam = DEFAULT_VALUE; // 时间参数
    int tfparam = DEFAULT_VALUE; // tf卡参数（即通用tf卡参数中的录像、报警录像的开关）
    int wifiparam = DEFAULT_VALUE; // WiFi参数
    int recParam = DEFAULT_VALUE;// 录像设置
    int timeircut = DEFAULT_VALUE; // 时间段换滤光片
    int colorattr = DEFAULT_VALUE; // 图像质量
    int powerattr = DEFAULT_VALUE; // 频率
    int zoomattr = DEFAULT_VALUE; // 放大缩小
    int focusattr = DEFAULT_VALUE; // 调焦
    int streamattr = DEFAULT_VALUE; // 视频流质量
    int flipmirror = DEFAULT_VALUE; // 翻转、镜像
    int reboot = DEFAULT_VALUE; // 重启
    int factory = DEFAULT_VALUE; // 恢复出厂设置
    int format = DEFAULT_VALUE; // 格式化
    int alarmpicture = DEFAULT_VALUE; // 快照
    int alarmvideo = DEFAULT_VALUE; // 录像
    int timemode = DEFAULT_VALUE; // 0 -GMT 1-时区
    int unmounttf = DEFAULT_VALUE; // 卸载TF卡
    int controlled = DEFAULT_VALUE; // 控制补光灯0-支持、1-不支持（下同）
    int controlwled = DEFAULT_VALUE;// 控制白灯
    int controlircut = DEFAULT_VALUE;// 控制ircut
    int updata = DEFAULT_VALUE;// 网路升级
    /**
     * unpack stores the reported value minus one and packJson adds one back, so a reported 1 is
     * kept as 0 and written as 1 again. Left at -1 when no workmode key arrives, which packJson
     * then writes as 0.
     */
    int workmode = -1;// 电池工作模式，比设备上报的值小1
    int setwifi = DEFAULT_VALUE;// 是否支持热点 0--支持 ; 1--不支持
    int alarmSound = DEFAULT_VALUE;// 设备的报警音频格式反馈：  0-legacy, 1-mp3
    /**
     * Stays -1 when the report has no defShowRes key.
     */
    int defShowRes = -1;// 默认显示的分辨率
    int fid = DEFAULT_VALUE;

    /**
     * Leaves every field at its default, ready to fill through setters and serialise with
     * packJson.
     */
    public ApabilityBean() {
    }

    /**
     * Parses at once. A malformed report leaves the bean with defaults plus whatever fields were
     * parsed before the error, because unpack catches the JSONException and does not rethrow it.
     */
    public ApabilityBean(String apabilityJson) {
        unpack(apabilityJson);
    }

    public int getBatvalue() {
        return batvalue;
    }

    public void setBatvalue(int batvalue) {
        this.batvalue = batvalue;
    }

    public int getIsshowall() {
        return isshowall;
    }

    public void setIsshowall(int isshowall) {
        this.isshowall = isshowall;
    }

    public boolean isOldVersions() {
        return isOldVersions;
    }

    public void setOldVersions(boolean oldVersions) {
        isOldVersions = oldVersions;
    }

    public String getSysver() {
        return sysver;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }

    public String getHwver() {
        // Drops the last hyphen and everything after it: "A-B-C" gives "A-B", and a string without
        // a hyphen comes back unchanged. lastIndexOf means only the final segment is removed, not
        // everything after the first hyphen.
        if (hwver.contains("-")) {
            return hwver.substring(0, hwver.lastIndexOf("-"));
        }
        return hwver;
    }

    public void setHwver(String hwver) {
        this.hwver = hwver;
    }

    public int getUnmounttf() {
        return unmounttf;
    }

    public void setUnmounttf(int unmounttf) {
        this.unmounttf = unmounttf;
    }

    public int getControlled() {
        return controlled;
    }

    public void setControlled(int controlled) {
        this.controlled = controlled;
    }

    public int getControlwled() {
        return controlwled;
    }

    public void setControlwled(int controlwled) {
        this.controlwled = controlwled;
    }

    public int getControlircut() {
        return controlircut;
    }

    public void setControlircut(int controlircut) {
        this.controlircut = controlircut;
    }

    public int getUpdata() {
        return updata;
    }

    public void setUpdata(int updata) {
        this.updata = updata;
    }

    public int getAlarmpicture() {
        return alarmpicture;
    }

    public void setAlarmpicture(int alarmpicture) {
        this.alarmpicture = alarmpicture;
    }

    public int getAlarmvideo() {
        return alarmvideo;
    }

    public void setAlarmvideo(int alarmvideo) {
        this.alarmvideo = alarmvideo;
    }

    public int getTimemode() {
        return timemode;
    }

    public void setTimemode(int timemode) {
        this.timemode = timemode;
    }

    public int getRealtimevideo() {
        return realtimevideo;
    }

    public void setRealtimevideo(int realtimevideo) {
        this.realtimevideo = realtimevideo;
    }

    public int getVoicespeak() {
        return voicespeak;
    }

    public void setVoicespeak(int voicespeak) {
        this.voicespeak = voicespeak;
    }

    public int getVoicelisten() {
        return voicelisten;
    }

    public void setVoicelisten(int voicelisten) {
        this.voicelisten = voicelisten;
    }

    public int getRemoteplayback() {
        return remoteplayback;
    }

    public void setRemoteplayback(int remoteplayback) {
        this.remoteplayback = remoteplayback;
    }

    public int getPtzControl() {
        return ptzControl;
    }

    public void setPtzControl(int ptzControl) {
        this.ptzControl = ptzControl;
    }

    public int getParameters() {
        return Parameters;
    }

    public void setParameters(int parameters) {
        Parameters = parameters;
    }

    public int getNetworkparam() {
        return networkparam;
    }

    public void setNetworkparam(int networkparam) {
        this.networkparam = networkparam;
    }

    public int getFtpparam() {
        return ftpparam;
    }

    public void setFtpparam(int ftpparam) {
        this.ftpparam = ftpparam;
    }

    public int getEmailparam() {
        return emailparam;
    }

    public void setEmailparam(int emailparam) {
        this.emailparam = emailparam;
    }

    public int getUserparam() {
        return userparam;
    }

    public void setUserparam(int userparam) {
        this.userparam = userparam;
    }

    public int getAlarmparam() {
        return alarmparam;
    }

    public void setAlarmparam(int alarmparam) {
        this.alarmparam = alarmparam;
    }

    public int getWorkmode() {
        return workmode;
    }

    public void setWorkmode(int workmode) {
        this.workmode = workmode;
    }

    public int getTimeparam() {
        return timeparam;
    }

    public void setTimeparam(int timeparam) {
        this.timeparam = timeparam;
    }

    public int getTfparam() {
        return tfparam;
    }

    public void setTfparam(int tfparam) {
        this.tfparam = tfparam;
    }

    public int getWifiparam() {
        return wifiparam;
    }

    public void setWifiparam(int wifiparam) {
        this.wifiparam = wifiparam;
    }

    public int getRecParam() {
        return recParam;
    }

    public void setRecParam(int recParam) {
        this.recParam = recParam;
    }

    public int getTimeircut() {
        return timeircut;
    }

    public void setTimeircut(int timeircut) {
        this.timeircut = timeircut;
    }

    public int getColorattr() {
        return colorattr;
    }

    public void setColorattr(int colorattr) {
        this.colorattr = colorattr;
    }

    public int getPowerattr() {
        return powerattr;
    }

    public void setPowerattr(int powerattr) {
        this.powerattr = powerattr;
    }

    public int getZoomattr() {
        return zoomattr;
    }

    public void setZoomattr(int zoomattr) {
        this.zoomattr = zoomattr;
    }

    public int getFocusattr() {
        return focusattr;
    }

    public void setFocusattr(int focusattr) {
        this.focusattr = focusattr;
    }

    public int getStreamattr() {
        return streamattr;
    }

    public void setStreamattr(int streamattr) {
        this.streamattr = streamattr;
    }

    public int getFlipmirror() {
        return flipmirror;
    }

    public void setFlipmirror(int flipmirror) {
        this.flipmirror = flipmirror;
    }

    public int getReboot() {
        return reboot;
    }

    public void setReboot(int reboot) {
        this.reboot = reboot;
    }

    public int getFactory() {
        return factory;
    }

    public void setFactory(int factory) {
        this.factory = factory;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * 返回当前设备支持的开关功能及显示名称 , 格式:"0@WLED^1@IRCUT^2@ICCARD^3@ACC^4@RELAY" .
     * 其中@符号之前的数字代表功能, @符号之后的字符串为名称.
     *
     * @return 开关功能及显示名称
     */
    public String getShowStmSwitch() {
        return showstmswitch;
    }

    public void setShowStmSwitch(String getShowStmSwitch) {
        this.showstmswitch = getShowStmSwitch;
    }

    public void setDefShowRes(int defShowRes) {
        this.defShowRes = defShowRes;
    }

    public int getDefShowRes() {
        return defShowRes;
    }

    /**
     * 支持WiFi格式
     *
     * @return 0--wifi/有线；1--wifi
     */
    public int getWifiFormat() {
        return wififormat;
    }

    public void setWifiFormat(int wifiFormat) {
        this.wififormat = wifiFormat;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTfstate() {
        return tfstate;
    }

    public int getNameParam() {
        return nameParam;
    }

    public void setNameParam(int nameParam) {
        this.nameParam = nameParam;
    }


    public void setTfstate(int tfstate) {
        this.tfstate = tfstate;
    }

    public int getAudioFormat() {
        // Only code 0 maps to AV_CODEC_ID_PCMS16LE; every other code, not just 1, maps to AAC. A
        // stored 5, for example, still returns the AAC id.
        if (audioFormat == 0x00) {
            return AVCommon.AV_CODEC_ID_PCMS16LE;
        } else {
            return AVCommon.AV_CODEC_ID_AAC;
        }
    }

    public void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
    }

    public int getResolution() {
        return resolution;
    }

    /**
     * 	0:h264 1:h265 2:MJPEG 编码格式
     * @param streamFmt
     */
    public void setMainStreamFmt(int streamFmt) {
        this.mainStreamFmt = streamFmt;
    }


    public int getMainStreamFmt() {
        // Codes 1 and 2 pick H265 and MJPEG; 0 and any unknown code, such as 3 or -1, fall through
        // to H264.
        if (mainStreamFmt == 1) { // 1:h265 编码格式
            return AVCommon.AV_CODEC_ID_H265;
        } else if (mainStreamFmt == 2) {
            return AVCommon.AV_CODEC_ID_MJPEG;
        } else {// 0:h264 编码格式
            return AVCommon.AV_CODEC_ID_H264;
        }
    }
    /**
     * 	0:h264 1:h265 2:MJPEG 编码格式
     * @param streamFmt
     */
    public void setSubStreamFmt(int streamFmt) {
        this.subStreamFmt = streamFmt;
    }

    public int getSubStreamFmt() {
        // Same mapping as getMainStreamFmt, applied to the sub-stream code.
        if (subStreamFmt == 1) {// 1:h265 编码格式
            return AVCommon.AV_CODEC_ID_H265;
        } else if (subStreamFmt == 2) {
            return AVCommon.AV_CODEC_ID_MJPEG;
        } else {// 0:h264 编码格式
            return AVCommon.AV_CODEC_ID_H264;
        }
    }

    public int getPushPlatform() {
        return pushPlatform;
    }

    /**
     * Private, so outside code cannot set pushPlatform; unpack is its only caller.
     */
    private void setPushPlatform(int pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getSetwifi() {
        return setwifi;
    }

    public void setSetwifi(int setwifi) {
        this.setwifi = setwifi;
    }

    public int getAlarmSound() {
        return alarmSound;
    }

    public void setAlarmSound(int alarmSound) {
        this.alarmSound = alarmSound;
    }

    /**
     * Each key is checked with has before reading, so missing keys keep the current field values.
     * A key that is present but cannot be converted to the requested type throws JSONException,
     * which ends parsing at that key: later keys are skipped and earlier ones stay set. Top-level
     * keys are read first, then the basefunc, baseparam, videoAttr and extfunc groups in that
     * order.
     */
    private void unpack(String apabilityJson) {
        JSONObject apabilityObj;
        try {
            // Text that is not a JSON object throws here, before any field changes, so the bean
            // keeps all its defaults.
            apabilityObj = new JSONObject(apabilityJson);
            // getString stores the value's text even when the value is not a string, while getInt
            // needs a number or a numeric string.
            if (apabilityObj.has("sysver")) {
                setSysver(apabilityObj.getString("sysver"));
            }
            if (apabilityObj.has("hwver")) {
                setHwver(apabilityObj.getString("hwver"));
            }
            if (apabilityObj.has("nameParam")) {
                setNameParam(apabilityObj.getInt("nameParam"));
            }
            if (apabilityObj.has("showstmswitch")) {
                setShowStmSwitch(apabilityObj.getString("showstmswitch"));
            }
            if (apabilityObj.has("defShowRes")) {
                setDefShowRes(apabilityObj.getInt("defShowRes"));
            }
            if (apabilityObj.has("wififormat")) {
                setWifiFormat(apabilityObj.getInt("wififormat"));
            }
            if (apabilityObj.has("result")) {
                setResult(apabilityObj.getInt("result"));
            }
            // The report key is the lowercase audioformat while the field is audioFormat; packJson
            // writes the same lowercase key.
            if (apabilityObj.has("audioformat")) {
                setAudioFormat(apabilityObj.getInt("audioformat"));
            }
            if (apabilityObj.has("mainStreamFmt")) {
                setMainStreamFmt(apabilityObj.getInt("mainStreamFmt"));
            }
            if (apabilityObj.has("subStreamFmt")) {
                setSubStreamFmt(apabilityObj.getInt("subStreamFmt"));
            }
            if (apabilityObj.has("resolution")) {
                setResolution(apabilityObj.getInt("resolution"));
            }
            if (apabilityObj.has("tfstate")) {
                setTfstate(apabilityObj.getInt("tfstate"));
            }
            if (apabilityObj.has("batvalue")) {
                setBatvalue(apabilityObj.getInt("batvalue"));
            }
            if (apabilityObj.has("pushPlatform")) {
                setPushPlatform(apabilityObj.getInt("pushPlatform"));
            }
            // Each group is optional as a whole. When present it must be a JSON object, otherwise
            // getJSONObject throws and all remaining parsing stops.
            if (apabilityObj.has("basefunc")) {
                JSONObject basefuncObj = apabilityObj
                        .getJSONObject("basefunc");
                if (basefuncObj.has("realTimeVideo")) {
                    setRealtimevideo(basefuncObj.getInt("realTimeVideo"));
                }
                if (basefuncObj.has("voiceSpeak")) {
                    setVoicespeak(basefuncObj.getInt("voiceSpeak"));
                }
                if (basefuncObj.has("voiceListen")) {
                    setVoicelisten(basefuncObj.getInt("voiceListen"));
                }
                if (basefuncObj.has("remotePlayback")) {
                    setRemoteplayback(basefuncObj.getInt("remotePlayback"));
                }
                if (basefuncObj.has("ptzControl")) {
                    setPtzControl(basefuncObj.getInt("ptzControl"));
                }
                // The report key parameter fills the Parameters field; packJson writes it back
                // under the same key.
                if (basefuncObj.has("parameter")) {
                    setParameters(basefuncObj.getInt("parameter"));
                }
            }
            if (apabilityObj.has("baseparam")) {
                JSONObject baseparamObj = apabilityObj
                        .getJSONObject("baseparam");
                if (baseparamObj.has("networkParam")) {
                    setNetworkparam(baseparamObj.getInt("networkParam"));
                }
                if (baseparamObj.has("ftpParam")) {
                    setFtpparam(baseparamObj.getInt("ftpParam"));
                }
                if (baseparamObj.has("emailParam")) {
                    setEmailparam(baseparamObj.getInt("emailParam"));
                }
                if (baseparamObj.has("userParam")) {
                    setUserparam(baseparamObj.getInt("userParam"));
                }
                if (baseparamObj.has("alarmParam")) {
                    setAlarmparam(baseparamObj.getInt("alarmParam"));
                }
                if (baseparamObj.has("timeParam")) {
                    setTimeparam(baseparamObj.getInt("timeParam"));
                }
                if (baseparamObj.has("tfParam")) {
                    setTfparam(baseparamObj.getInt("tfParam"));
                }
                if (baseparamObj.has("wifiParam")) {
                    setWifiparam(baseparamObj.getInt("wifiParam"));
                }
                if (baseparamObj.has("recParam")) {
                    setRecParam(baseparamObj.getInt("recParam"));
                }
            }
            if (apabilityObj.has("videoAttr")) {
                JSONObject videoAttrObj = apabilityObj
                        .getJSONObject("videoAttr");
                if (videoAttrObj.has("colorAttr")) {
                    setColorattr(videoAttrObj.getInt("colorAttr"));
                }
                if (videoAttrObj.has("powerAttr")) {
                    setPowerattr(videoAttrObj.getInt("powerAttr"));
                }
                if (videoAttrObj.has("zoomAttr")) {
                    setZoomattr(videoAttrObj.getInt("zoomAttr"));
                }
                if (videoAttrObj.has("focusAttr")) {
                    setFocusattr(videoAttrObj.getInt("focusAttr"));
                }
                if (videoAttrObj.has("streamAttr")) {
                    setStreamattr(videoAttrObj.getInt("streamAttr"));
                }
                if (videoAttrObj.has("flipMirror")) {
                    setFlipmirror(videoAttrObj.getInt("flipMirror"));
                }
            }
            if (apabilityObj.has("extfunc")) {
                JSONObject extfuncObj = apabilityObj.getJSONObject("extfunc");
                if (extfuncObj.has("reboot")) {
                    setReboot(extfuncObj.getInt("reboot"));
                }
                if (extfuncObj.has("factory")) {
                    setFactory(extfuncObj.getInt("factory"));
                }
                if (extfuncObj.has("format")) {
                    setFormat(extfuncObj.getInt("format"));
                }
                if (extfuncObj.has("alarmpicture")) {
                    setAlarmpicture(extfuncObj.getInt("alarmpicture"));
                }
                if (extfuncObj.has("alarmvideo")) {
                    setAlarmvideo(extfuncObj.getInt("alarmvideo"));
                }
                if (extfuncObj.has("timemode")) {
                    setTimemode(extfuncObj.getInt("timemode"));
                }
                if (extfuncObj.has("unmounttf")) {
                    setUnmounttf(extfuncObj.getInt("unmounttf"));
                }
                if (extfuncObj.has("controlled")) {
                    setControlled(extfuncObj.getInt("controlled"));
                }
                if (extfuncObj.has("controlwled")) {
                    setControlwled(extfuncObj.getInt("controlwled"));
                }
                if (extfuncObj.has("controlircut")) {
                    setControlircut(extfuncObj.getInt("controlircut"));
                }
                if (extfuncObj.has("updata")) {
                    setUpdata(extfuncObj.getInt("updata"));
                }
                if (extfuncObj.has("timeircut")) {
                    setTimeircut(extfuncObj.getInt("timeircut"));
                }
                if (extfuncObj.has("workmode")) {// 1:普通模式 2：省电模式
                    // Subtracts one from the reported mode, so 1 (normal) is stored as 0 and 2
                    // (power saving) as 1.
                    setWorkmode(extfuncObj.getInt("workmode") - 1);
                }
                if (extfuncObj.has("setwifi")) {
                    // setwifi and alarmSound are assigned to the fields directly instead of
                    // through their setters; the result is the same.
                    setwifi = extfuncObj.getInt("setwifi");
                }
                if (extfuncObj.has("alarmSound")) {
                    alarmSound = extfuncObj.getInt("alarmSound");
                }
            }
        } catch (JSONException e) {
            // The error is only printed; the caller gets no signal that parsing stopped early.
            e.printStackTrace();
        }
    }

    /**
     * Writes all the fields unpack reads, using the same keys and nested layout. Passing the
     * output to the String constructor therefore rebuilds the same values; workmode survives
     * because the +1 here undoes the -1 in unpack.
     */
    public String packJson() {
        JSONObject apabilityObj = new JSONObject();
        try {
            // Values are the raw stored codes, not the codec ids or trimmed version that the
            // getters return.
            apabilityObj.put("result", result);
            apabilityObj.put("sysver", sysver);
            // Writes the full hwver, not the trimmed value from getHwver.
            apabilityObj.put("hwver", hwver);
            apabilityObj.put("nameParam", nameParam);
            apabilityObj.put("showstmswitch", showstmswitch);
            apabilityObj.put("defShowRes", defShowRes);
            apabilityObj.put("wififormat", wififormat);
            // Raw device code, such as 0 or 1, not the codec id from getAudioFormat.
            apabilityObj.put("audioformat", audioFormat);
            apabilityObj.put("mainStreamFmt", mainStreamFmt);
            apabilityObj.put("subStreamFmt", subStreamFmt);
            apabilityObj.put("resolution", resolution);
            apabilityObj.put("tfstate", tfstate);
            apabilityObj.put("batvalue", batvalue);
            apabilityObj.put("pushPlatform", pushPlatform);
            JSONObject basefuncObj = new JSONObject();
            basefuncObj.put("realTimeVideo", realtimevideo);
            basefuncObj.put("voiceSpeak", voicespeak);
            basefuncObj.put("voiceListen", voicelisten);
            basefuncObj.put("remotePlayback", remoteplayback);
            basefuncObj.put("ptzControl", ptzControl);
            basefuncObj.put("parameter", Parameters);
            apabilityObj.put("basefunc", basefuncObj);
            JSONObject baseparamObj = new JSONObject();
            baseparamObj.put("networkParam", networkparam);
            baseparamObj.put("ftpParam", ftpparam);
            baseparamObj.put("emailParam", emailparam);
            baseparamObj.put("userParam", userparam);
            baseparamObj.put("alarmParam", alarmparam);
            baseparamObj.put("timeParam", timeparam);
            baseparamObj.put("tfParam", tfparam);
            baseparamObj.put("wifiParam", wifiparam);
            baseparamObj.put("recParam", recParam);
            apabilityObj.put("baseparam", baseparamObj);
            JSONObject videoAttrObj = new JSONObject();
            videoAttrObj.put("colorAttr", colorattr);
            videoAttrObj.put("powerAttr", powerattr);
            videoAttrObj.put("zoomAttr", zoomattr);
            videoAttrObj.put("focusAttr", focusattr);
            videoAttrObj.put("streamAttr", streamattr);
            videoAttrObj.put("flipMirror", flipmirror);
            apabilityObj.put("videoAttr", videoAttrObj);
            JSONObject extfuncObj = new JSONObject();
            extfuncObj.put("reboot", reboot);
            extfuncObj.put("factory", factory);
            extfuncObj.put("format", format);
            extfuncObj.put("alarmpicture", alarmpicture);
            extfuncObj.put("alarmvideo", alarmvideo);
            extfuncObj.put("timemode", timemode);
            extfuncObj.put("unmounttf", unmounttf);
            extfuncObj.put("controlled", controlled);
            extfuncObj.put("controlwled", controlwled);
            extfuncObj.put("controlircut", controlircut);
            extfuncObj.put("updata", updata);
            extfuncObj.put("timeircut", timeircut);
            extfuncObj.put("setwifi", setwifi);
            extfuncObj.put("alarmSound", alarmSound);
            // Restores the reported numbering: a stored 0 is written as 1, 1 as 2, and the -1
            // default as 0.
            extfuncObj.put("workmode", workmode + 1);// 原设定规则1:普通模式 2：省电模式
            apabilityObj.put("extfunc", extfuncObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached even after a JSONException, so the output then holds only the keys put before
        // the failure.
        return apabilityObj.toString();
    }

    @Override
    public String toString() {
        // Shows raw stored values, including isOldVersions and isshowall, which packJson leaves
        // out. hwver appears untrimmed and the formats appear as device codes.
        return "ApabilityBean{" +
                "result=" + result +
                ", sysver='" + sysver + '\'' +
                ", hwver='" + hwver + '\'' +
                ", nameParam=" + nameParam +
                ", showstmswitch='" + showstmswitch + '\'' +
                ", wififormat=" + wififormat +
                ", tfstate=" + tfstate +
                ", audioFormat=" + audioFormat +
                ", isOldVersions=" + isOldVersions +
                ", batvalue=" + batvalue +
                ", isshowall=" + isshowall +
                ", resolution=" + resolution +
                ", mainStreamFmt=" + mainStreamFmt +
                ", subStreamFmt=" + subStreamFmt +
                ", pushPlatform=" + pushPlatform +
                ", realtimevideo=" + realtimevideo +
                ", voicespeak=" + voicespeak +
                ", voicelisten=" + voicelisten +
                ", remoteplayback=" + remoteplayback +
                ", ptzControl=" + ptzControl +
                ", Parameters=" + Parameters +
                ", networkparam=" + networkparam +
                ", ftpparam=" + ftpparam +
                ", emailparam=" + emailparam +
                ", userparam=" + userparam +
                ", alarmparam=" + alarmparam +
                ", timeparam=" + timeparam +
                ", tfparam=" + tfparam +
                ", wifiparam=" + wifiparam +
                ", recParam=" + recParam +
                ", timeircut=" + timeircut +
                ", colorattr=" + colorattr +
                ", powerattr=" + powerattr +
                ", zoomattr=" + zoomattr +
                ", focusattr=" + focusattr +
                ", streamattr=" + streamattr +
                ", flipmirror=" + flipmirror +
                ", reboot=" + reboot +
                ", factory=" + factory +
                ", format=" + format +
                ", alarmpicture=" + alarmpicture +
                ", alarmvideo=" + alarmvideo +
                ", timemode=" + timemode +
                ", unmounttf=" + unmounttf +
                ", controlled=" + controlled +
                ", controlwled=" + controlwled +
                ", controlircut=" + controlircut +
                ", updata=" + updata +
                ", workmode=" + workmode +
                ", setwifi=" + setwifi +
                ", defShowRes=" + defShowRes +
                ", alarmSound=" + alarmSound +
                '}';
    }
}
