/*
 * Carries a camera's SD-card recording settings: record mode, full and alarm recording times,
 * timelapse, time plan, loop, audio and resolution switches, plus the device id did. A bean is
 * filled by a value constructor, by the String constructor parsing a key-value CGI reply, or by
 * unparcelling. getCGISetCamera turns it back into a set_sd_record_ex.cgi request. Only six values
 * travel through a Parcel, and the request sends only four values from the bean.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Locale;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

public class SDRecordParamExBean implements Parcelable {


    /**
     * These initial values matter: the no-arg, value and String constructors leave untouched
     * fields at them, and unparcelling leaves every field it does not read at them.
     */
    private int sdRecMode = 0;
    private int fullRecTime = 0;//录像时间
    private int alarmRecTime = 0;
    private int timelapseRecEnable = 0;//录像使能 全天候 是否开启
    private int timelapseRecTime = 1;//定时录像
    private int timePlanEnable = 0;//是否开启摄像头录像计划
    private int timePlanStartTime = 0;//摄像头计划录像开始的时间
    /**
     * timePlanEndTime starts at 96 and timelapseRecTime at 1 rather than 0, and these defaults
     * remain when a reply omits their keys.
     */
    private int timePlanEndTime = 96;//摄像头计划录像结束的时间
    private int loopRecEnable = 0;
    private int audioRecEnable = 0;//是否开启同步录音
    private int resolutionRec = 0;//录像质量 是高清 还是 标清


    public SDRecordParamExBean(){

    }

    /**
     * 传入摄像头参数过来的
     * @param did device ID
     */
    public SDRecordParamExBean(String did,int sdRecMode, int fullTime, int alarmTime) {
        this.did = did;
        this.sdRecMode = sdRecMode;
        this.fullRecTime = fullTime;
        this.alarmRecTime = alarmTime;
    }

    public SDRecordParamExBean(String did,int sdRecMode, int fullTime, int alarmTime, int timelapseTime) {
        this.did = did;
        this.sdRecMode = sdRecMode;
        this.fullRecTime = fullTime;
        this.alarmRecTime = alarmTime;
        this.timelapseRecTime = timelapseTime;
    }
    /**
     * Note the argument order: the timelapse time comes before the timelapse enable flag, then the
     * audio flag.
     */
    public SDRecordParamExBean(String did,int sdRecMode, int fullTime, int alarmTime, int timelapseTime, int timelapseEnable, int audioEnable) {
        this.did = did;
        this.sdRecMode = sdRecMode;
        this.fullRecTime = fullTime;
        this.alarmRecTime = alarmTime;
        this.timelapseRecTime = timelapseTime;
        this.timelapseRecEnable = timelapseEnable;
        this.audioRecEnable = audioEnable;
    }
    /**
     * Reads values in exactly the order writeToParcel writes them: did, mode, full time, alarm
     * time, timelapse time, timelapse enable. Changing one side without the other shifts every
     * later value. The time plan, loop, audio and resolution fields are not carried, so after a
     * round trip an audioRecEnable of 1 comes back as 0 and timePlanEndTime as 96.
     */
    protected SDRecordParamExBean(Parcel in) {
        did = in.readString();
        sdRecMode = in.readInt();
        fullRecTime = in.readInt();
        alarmRecTime = in.readInt();
        timelapseRecTime = in.readInt();
        timelapseRecEnable = in.readInt();
    }
    /**
     * Only keys present in the reply overwrite a field. A reply holding just sd_rec_mode=1 leaves
     * every other field at its initial value, and did stays null.
     */
    public SDRecordParamExBean(String result){
        CGIUnPack unPack = new CGIUnPack(result);
        if(unPack.hasKey("sd_rec_mode")){
            sdRecMode = unPack.getInt("sd_rec_mode");
        }
        if(unPack.hasKey("full_time")){
            fullRecTime = unPack.getInt("full_time");
        }
        if(unPack.hasKey("alarm_time")){
            alarmRecTime = unPack.getInt("alarm_time");
        }
        if(unPack.hasKey("timelapse_enable")){
            timelapseRecEnable = unPack.getInt("timelapse_enable");
        }
        if(unPack.hasKey("timelapse_time")){
            timelapseRecTime = unPack.getInt("timelapse_time");
        }
        if(unPack.hasKey("timeplan_enable")){
            timePlanEnable = unPack.getInt("timeplan_enable");
        }
        if(unPack.hasKey("timeplan_starttime")){
            timePlanStartTime = unPack.getInt("timeplan_starttime");
        }
        if(unPack.hasKey("timeplan_endtime")){
            timePlanEndTime = unPack.getInt("timeplan_endtime");
        }
        if(unPack.hasKey("looprec_enable")){
            loopRecEnable = unPack.getInt("looprec_enable");
        }
        if(unPack.hasKey("audiorec_enable")){
            audioRecEnable = unPack.getInt("audiorec_enable");
        }
        if(unPack.hasKey("resolution_rec")){
            resolutionRec = unPack.getInt("resolution_rec");
        }
        // Checked last, so fullRecTime wins over full_time when both appear: full_time=10 with
        // fullRecTime=20 leaves 20.
        if(unPack.hasKey("fullRecTime")){
            setFullRecTime(unPack.getInt("fullRecTime"));
        }

    }
    /**
     * Rebuilds beans through the protected Parcel constructor, as the Parcelable contract
     * requires.
     */
    public static final Creator<SDRecordParamExBean> CREATOR = new Creator<SDRecordParamExBean>() {
        @Override
        public SDRecordParamExBean createFromParcel(Parcel in) {
            return new SDRecordParamExBean(in);
        }

        @Override
        public SDRecordParamExBean[] newArray(int size) {
            return new SDRecordParamExBean[size];
        }
    };

    /**
     * Package-private with no initializer, so it stays null unless a value constructor, setDid or
     * the Parcel gives it a value.
     */
    String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getSdRecMode() {
        return sdRecMode;
    }

    public void setSdRecMode(int sdRecMode) {
        this.sdRecMode = sdRecMode;
    }

    public int getFullRecTime() {
        return fullRecTime;
    }

    public void setFullRecTime(int fullRecTime) {
        this.fullRecTime = fullRecTime;
    }

    public int getAlarmRecTime() {
        return alarmRecTime;
    }

    public void setAlarmRecTime(int alarmRecTime) {
        this.alarmRecTime = alarmRecTime;
    }

    public int getTimelapseRecEnable() {
        return timelapseRecEnable;
    }

    public void setTimelapseRecEnable(int timelapseRecEnable) {
        this.timelapseRecEnable = timelapseRecEnable;
    }

    public int getTimelapseRecTime() {
        return timelapseRecTime;
    }

    public void setTimelapseRecTime(int timelapseRecTime) {
        this.timelapseRecTime = timelapseRecTime;
    }

    public int getTimePlanEnable() {
        return timePlanEnable;
    }

    public void setTimePlanEnable(int timePlanEnable) {
        this.timePlanEnable = timePlanEnable;
    }

    public int getTimePlanStartTime() {
        return timePlanStartTime;
    }

    public void setTimePlanStartTime(int timePlanStartTime) {
        this.timePlanStartTime = timePlanStartTime;
    }

    public int getTimePlanEndTime() {
        return timePlanEndTime;
    }

    public void setTimePlanEndTime(int timePlanEndTime) {
        this.timePlanEndTime = timePlanEndTime;
    }

    public int getLoopRecEnable() {
        return loopRecEnable;
    }

    public void setLoopRecEnable(int loopRecEnable) {
        this.loopRecEnable = loopRecEnable;
    }

    public int getAudioRecEnable() {
        return audioRecEnable;
    }

    public void setAudioRecEnable(int audioRecEnable) {
        this.audioRecEnable = audioRecEnable;
    }

    public int getResolutionRec() {
        return resolutionRec;
    }

    public void setResolutionRec(int resolutionRec) {
        this.resolutionRec = resolutionRec;
    }

    @Override
    public String toString() {
        return "SDRecordParamExBean{" +
                "did='" + did + '\'' +
                ", sdRecMode=" + sdRecMode +
                ", fullRecTime=" + fullRecTime +
                ", alarmRecTime=" + alarmRecTime +
                ", timelapseRecEnable=" + timelapseRecEnable +
                ", timelapseRecTime=" + timelapseRecTime +
                ", timePlanEnable=" + timePlanEnable +
                ", timePlanStartTime=" + timePlanStartTime +
                ", timePlanEndTime=" + timePlanEndTime +
                ", loopRecEnable=" + loopRecEnable +
                ", audioRecEnable=" + audioRecEnable +
                ", resolutionRec=" + resolutionRec +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor and must stay in step with
        // it.
        dest.writeString(did);
        dest.writeInt(sdRecMode);
        dest.writeInt(fullRecTime);
        dest.writeInt(alarmRecTime);
        dest.writeInt(timelapseRecTime);
        dest.writeInt(timelapseRecEnable);
    }
    /**
     * Only sdRecMode, fullRecTime, alarmRecTime and timelapseRecEnable come from this bean; every
     * other query value is fixed in the string. Each call logs the full state at error level. The
     * %d values use Locale.US.
     */
    public String getCGISetCamera(String user,String passwrod) {
        Log.e("CameraSetTF", "getCGISetCamera: "+ toString());
        // The four %d slots take mode, full time, alarm time and timelapse enable, in that order.
        // User and password each fill two %s slots, for loginuse/loginpas and user/pwd.
        return  String.format(Locale.US, "GET /set_sd_record_ex.cgi?sd_rec_mode=%d&full_time=%d&alarm_time=%d&timelapse_enable=%d&timelapse_time=1&timeplan_enable=1&timeplan_starttime=0&timeplan_endtime=96&looprec_enable=1&audiorec_enable=1&resolution_rec=1&loginuse=%s&loginpas=%s&user=%s&pwd=%s&", sdRecMode,fullRecTime,alarmRecTime,timelapseRecEnable,user,passwrod,user,passwrod);
    }

}
