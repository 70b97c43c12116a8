/*
 * Declares a photo-type code and a callback that receives a finished photo string with its type.
 */
package com.oblanor.rtnetworkcamera.model;

public class AppPhoto{
    //图片种类
    public static int PHOTO_TYPE_PHOTO=0;//用户相册
    public interface OnPhotoListener{
        void onPhotoFinish(String photo,int type);
    }
}
