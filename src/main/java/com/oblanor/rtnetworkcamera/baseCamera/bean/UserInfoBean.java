package com.oblanor.rtnetworkcamera.baseCamera.bean;

/**
 * The new login of the camera, sent as user3/pwd3 of set_users.cgi.
 */
public class UserInfoBean {
    private String user3;
    private String pwd3;

    public UserInfoBean(String user3, String pwd3) {
        this.user3 = user3;
        this.pwd3 = pwd3;
    }

    public String getUser3() {
        return user3;
    }

    public String getPwd3() {
        return pwd3;
    }
}
