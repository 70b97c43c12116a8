/*
 * Holds a device's network settings (address, mask, gateway, two DNS servers, DHCP switch, port
 * and RTSP port). It is either read from a CGI-style reply or created empty and filled through
 * setters. unpack copies each key that is present into its field. Absent keys keep the defaults:
 * empty strings, DHCP on (1), port 80 and RTSP port 0.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.text.TextUtils;

import com.oblanor.rtnetworkcamera.module.cgi.CGIUnPack;

public class NetworkBean {
    private String ipaddr = "";
    private String netmask = "";
    private String gateway = "";
    private String dns1 = "";
    private String dns2 = "";
    private int dhcp = 1;
    private int port = 80;
    /**
     * No reply key sets this; it changes only through setRtspport.
     */
    private int rtspport = 0;

    public NetworkBean() {
    }

    /**
     * Empty or null text leaves every default in place.
     */
    public NetworkBean(String result) {
        unpack(result);
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public String getNetmask() {
        return netmask;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public int getDhcp() {
        return dhcp;
    }

    public void setDhcp(int dhcp) {
        this.dhcp = dhcp;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getRtspport() {
        return rtspport;
    }

    public void setRtspport(int rtspport) {
        this.rtspport = rtspport;
    }

    private void unpack(String result) {
        // TextUtils.isEmpty catches both null and "", so CGIUnPack only ever sees non-empty text.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        CGIUnPack cgiUnPack = new CGIUnPack(result);
        int resultCode = -1;
        if (cgiUnPack.hasKey("result")) {
            resultCode = cgiUnPack.getInt("result");
        }
        // The key names differ from the field names for three fields: dhcpen fills dhcp, ip fills
        // ipaddr and mask fills netmask. The remaining keys match their field names.
        if (cgiUnPack.hasKey("dhcpen")) {
            setDhcp(cgiUnPack.getInt("dhcpen"));
        }
        if (cgiUnPack.hasKey("ip")) {
            setIpaddr(cgiUnPack.getString("ip"));
        }
        if (cgiUnPack.hasKey("mask")) {
            setNetmask(cgiUnPack.getString("mask"));
        }
        if (cgiUnPack.hasKey("gateway")) {
            setGateway(cgiUnPack.getString("gateway"));
        }
        if (cgiUnPack.hasKey("dns1")) {
            setDns1(cgiUnPack.getString("dns1"));
        }
        if (cgiUnPack.hasKey("dns2")) {
            setDns2(cgiUnPack.getString("dns2"));
        }
        if (cgiUnPack.hasKey("port")) {
            setPort(cgiUnPack.getInt("port"));
        }
    }

    /**
     * Prints every field, rtspport included, for logging.
     */
    @Override
    public String toString() {
        return "NetworkBean{" +
                "ipaddr='" + ipaddr + '\'' +
                ", netmask='" + netmask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", dhcp=" + dhcp +
                ", port=" + port +
                ", rtspport=" + rtspport +
                '}';
    }
}
