/*
 * Holds a camera's picture and device settings (resolution, picture levels, flip, frame rates,
 * lights, battery, Wi-Fi) read from a CGI-style reply string. The string constructor passes the
 * text to unpack. unpack reads it through CGIUnPack and copies each key that is present into the
 * matching field through its setter. Keys that are absent leave the field at its starting value.
 * The no-argument constructor gives a bean with only those starting values, which callers then
 * fill through the setters.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

public class CameraParamsBean {
    private int resolution = 0;//数据分辨率
    private int brightness = 255;//亮度
    private int contrast = 255;//对比度
    private int hue = 255;//色度
    private int saturation = 0;//饱和度
    private int flip = 0;//镜像
    private int subFram = 0;//子码流帧率
    private int mainFram = 0;//主码流帧率
    private int mode = 0;//自定义
    private int ircut = 1;//是否使能红外
    private int led = 1;//是否使能灯光
    private int wled = 0;//是否使能爆闪灯
    /**
     * batvalue, batcharge and wifisignal start at -1 and change only when a reply carries their
     * keys, so -1 marks a value the reply did not report. The other numeric fields start at values
     * a device could also send, so for them a default cannot be told apart from a received value.
     */
    private int batvalue = -1;//电量
    private int batcharge = -1;//是否充电中
    private int wifisignal = -1;
    /**
     * Stays null unless a reply carries an "ssid" key; toString then prints the word null, without
     * quotes.
     */
    private String ssid;

    public void setWifiSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getWifiSsid() {
        return ssid;
    }

    public int getIrcut() {
        return ircut;
    }

    public void setIrcut(int ircut) {
        this.ircut = ircut;
    }

    public int getLed() {
        return led;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public int getWled() {
        return wled;
    }

    public void setWled(int wled) {
        this.wled = wled;
    }

    public int getBatvalue() {
        return batvalue;
    }

    public void setBatvalue(int batvalue) {
        this.batvalue = batvalue;
    }

    public void setBatcharge(int batvalue) {
         this.batcharge = batvalue;
    }

    public int getBatcharge() {
            return batcharge ;
        }


    public void setWifiSignal(int batvalue) {
         this.wifisignal = batvalue;
    }

    public int getWifiSignal() {
        return wifisignal ;
    }

    public int getSubFram() {
        return subFram;
    }

    public void setSubFram(int subFram) {
        this.subFram = subFram;
    }

    public int getMainFram() {
        return mainFram;
    }

    public void setMainFram(int mainFram) {
        this.mainFram = mainFram;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getFlip() {
        return flip;
    }

    public void setFlip(int flip) {
        this.flip = flip;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public CameraParamsBean(){ }

    /**
     * Parses the reply at once; an empty or null string leaves every starting value in place.
     */
    public CameraParamsBean(String str){
        unpack(str);
    }

    /**
     * Each key is checked with hasKey before it is read, so a reply with only some settings
     * updates only those fields. For example, a reply whose only key is brightness with value 128
     * sets brightness to 128 and leaves contrast at 255.
     */
    private void unpack(String str){
        // TextUtils.isEmpty is true for both null and "", so neither one reaches the CGIUnPack
        // constructor.
        if (TextUtils.isEmpty(str)){
            return;
        }
        CGIUnPack cgiUnPack = new CGIUnPack(str);
        if(cgiUnPack.hasKey("resolution")){
            setResolution(cgiUnPack.getInt("resolution"));
        }
        if(cgiUnPack.hasKey("brightness")){
             setBrightness(cgiUnPack.getInt("brightness"));
        }
        if(cgiUnPack.hasKey("contrast")){
            setContrast(cgiUnPack.getInt("contrast"));
        }
        if(cgiUnPack.hasKey("hue")){
            setHue(cgiUnPack.getInt("hue"));
        }
        if(cgiUnPack.hasKey("saturation")){
            setSaturation(cgiUnPack.getInt("saturation"));
        }
        if(cgiUnPack.hasKey("flip")){
            setFlip(cgiUnPack.getInt("flip"));
        }
        // The wire keys here are spelled exactly like the field names, subFram and mainFram
        // included.
        if(cgiUnPack.hasKey("subFram")){
            setSubFram(cgiUnPack.getInt("subFram"));
        }
        if(cgiUnPack.hasKey("mainFram")){
             setMainFram(cgiUnPack.getInt("mainFram"));
        }
        if(cgiUnPack.hasKey("mode")){
             setMode(cgiUnPack.getInt("mode"));
        }
        if(cgiUnPack.hasKey("ircut")){
            setIrcut(cgiUnPack.getInt("ircut"));
        }
        if(cgiUnPack.hasKey("led")){
            setLed(cgiUnPack.getInt("led"));
        }
        if(cgiUnPack.hasKey("wled")){
            setWled(cgiUnPack.getInt("wled"));
        }

        // Battery level, charging state and Wi-Fi signal are read the same way; when their keys
        // are absent they keep -1.
        if(cgiUnPack.hasKey("batvalue")){
                setBatvalue(cgiUnPack.getInt("batvalue"));
        }
        if(cgiUnPack.hasKey("batcharge")){
                setBatcharge(cgiUnPack.getInt("batcharge"));
        }

        if(cgiUnPack.hasKey("wifisignal")){
                setWifiSignal(cgiUnPack.getInt("wifisignal"));
        }

        // ssid is the only value read with getString; every other key goes through getInt.
        if(cgiUnPack.hasKey("ssid")){
            setWifiSsid(cgiUnPack.getString("ssid"));
        }

    }

    /**
     * Lists every field, ssid included, as one line for logging.
     */
    @Override
    public String toString() {
        return "CameraParamsBean{" +
                "resolution=" + resolution +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", hue=" + hue +
                ", saturation=" + saturation +
                ", flip=" + flip +
                ", subFram=" + subFram +
                ", mainFram=" + mainFram +
                ", mode=" + mode +
                ", ircut=" + ircut +
                ", led=" + led +
                ", wled=" + wled +
                ", batvalue=" + batvalue +
                ", batcharge=" + batcharge +
                ", wifisignal=" + wifisignal +
                ", ssid=" + ssid+
                 '}';
    }
}
