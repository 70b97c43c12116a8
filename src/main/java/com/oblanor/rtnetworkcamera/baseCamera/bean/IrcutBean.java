/*
 * Holds no state; its constructor accepts a reply string and ignores it.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

public class IrcutBean {

    public IrcutBean(String result){
    }

}
