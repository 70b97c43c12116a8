/*
 * Holds a camera's extended alarm settings as a BaseParam command: motion sensitivity, interval
 * and sound, input enable and interval, and an alarm type. The msgType given at construction picks
 * MSG_TYPE_GET or MSG_TYPE_SET. getCgiCmd turns that into a query, or into an update built from
 * the fields, and unpack fills the fields from a key-value reply parsed by CGIUnPack. Two setters
 * rewrite alarmType, so the order in which values are set or parsed decides the final alarm type.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.protocol.CGIUnPack;
import com.oblanor.rtnetworkcamera.protocol.RTJCGI2ParmBean;

import java.util.Locale;

public class AlermExBean extends BaseParam {

    public static final String TAG="AlermExBean";

    public final static long MSG_TYPE_GET = RTJCGI2ParmBean.CGI_IEGET_ALARM_EX;
    public final static long MSG_TYPE_SET = RTJCGI2ParmBean.CGI_IESET_ALARM_EX;

    private int alarmType = 0;
    private int mdSensitive = 0;
    private int mdInterval = 0;
    private int mdSound = 0;
    private int ioEnable = 0;
    private int ioInterval = 0;


    public AlermExBean(long msgType) {
        super(msgType);
    }

    /**
     * Parses at once, after the msgType is stored. An empty or null reply leaves every field at 0
     * and the result at RESULT_STATE_FAIL.
     */
    public AlermExBean(long msgType, String result) {
        super(msgType);
        unpack(result);
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getMdSensitive() {
        return mdSensitive;
    }

    public void setMdSensitive(int mdSensitive) {
        this.mdSensitive = mdSensitive;
        // Picking a sensitivity forces alarmType to 0, which undoes an earlier setIoEnable.
        setAlarmType(0);
    }

    public int getMdInterval() {
        return mdInterval;
    }

    public void setMdInterval(int mdInterval) {
        this.mdInterval = mdInterval;
    }

    public int getMdSound() {
        return mdSound;
    }

    public void setMdSound(int mdSound) {
        this.mdSound = mdSound;
    }

    public int getIoEnable() {
        return ioEnable;
    }

    public void setIoEnable(int ioEnable) {
        this.ioEnable = ioEnable;
        // Forces alarmType to 1 whatever value is passed, even 0.
        setAlarmType(1);
    }

    public int getIoInterval() {
        return ioInterval;
    }

    public void setIoInterval(int ioInterval) {
        this.ioInterval = ioInterval;
    }

    @Override
    public Object getCgiCmd(int sdkType,String user,String passWord) {
        // Only sdkType 5 has a request format. Any other type, or a msgType that is neither GET
        // nor SET, yields null.
        if(sdkType == 5){
            if(checkMsgType(MSG_TYPE_GET)){
                return String.format("GET /get_alarm_ex.cgi?loginuse=%s&loginpas=%s&user=%s&pwd=%s&",user
                        ,passWord,user,passWord);
            }else if(checkMsgType(MSG_TYPE_SET)){
                // Only mdSensitive and mdInterval come from the fields, so sensitivity 3 and
                // interval 10 give md_sensitive=3&md_interval=10. Every other alarm value is fixed
                // in the query, and user and password each fill two slots.
                return String.format(Locale.US, "GET /set_alarm_ex.cgi?md_alarmType=0&md_sensitive=%d&md_interval=%d&md_emailsnap=0&md_ftpsnap=0&md_ftprec=0&io_enable=0&io_interval=10&io_emailsnap=0&io_ftpsnap=0&io_ftprec=0&loginuse=%s&loginpas=%s&user=%s&pwd=%s&",
                        getMdSensitive(),getMdInterval(),user,passWord,user,passWord);
            }
        }
        return null;
    }


    @Override
    public void unpack(String result) {

        if(TextUtils.isEmpty(result)) {
            return;
        }

        CGIUnPack cgiUnPack = new CGIUnPack(result);

        // Without a result key, the result keeps its current value.
        if(cgiUnPack.hasKey("result")){
            setResult(cgiUnPack.getInt("result"));
        }
        // Keys are applied in this order. Because setMdSensitive and setIoEnable overwrite
        // alarmType, a later md_alarmtype wins over them; md_sensitive is assigned directly, so it
        // keeps the alarm type the device reports.
        if(cgiUnPack.hasKey("mdSensitive")){
            setMdSensitive(cgiUnPack.getInt("mdSensitive"));
        }
        if(cgiUnPack.hasKey("mdInterval")){
            setMdInterval(cgiUnPack.getInt("mdInterval"));
        }
        if(cgiUnPack.hasKey("mdSound")){
            mdSound = cgiUnPack.getInt("mdSound");
        }
        if(cgiUnPack.hasKey("io_enable")){
            setIoEnable(cgiUnPack.getInt("io_enable"));
        }
        if(cgiUnPack.hasKey("ioInterval")){
            setIoInterval(cgiUnPack.getInt("ioInterval"));
        }
        if(cgiUnPack.hasKey("md_alarmtype")){
            setAlarmType(cgiUnPack.getInt("md_alarmtype"));
        }
        if(cgiUnPack.hasKey("md_sensitive")){
            mdSensitive = cgiUnPack.getInt("md_sensitive");
        }
        if(cgiUnPack.hasKey("md_interval")){
            // Read after mdInterval, so mdInterval=5 with md_interval=10 leaves 10.
            setMdInterval(cgiUnPack.getInt("md_interval"));
        }
    }

    @Override
    public String toString() {
        return "AlermExBean{" +
                "alarmType=" + alarmType +
                ", mdSensitive=" + mdSensitive +
                ", mdInterval=" + mdInterval +
                ", mdSound=" + mdSound +
                ", ioEnable=" + ioEnable +
                ", ioInterval=" + ioInterval +
                '}';
    }
}
