/*
 * Pairs an Android Surface with a view position and a device id did, and can travel in a Parcel.
 * getSurfaceByDid finds the surface for a given device in a list of these beans.
 */
package com.oblanor.rtnetworkcamera.baseCamera.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Surface;

import java.util.ArrayList;

public class SurfaceBean implements Parcelable {

    private int position = 0;
    private Surface surface;
    /**
     * Starts empty, and the public constructor does not set it, so a bean matches a device only
     * after setDid.
     */
    private String did = "";

    /**
     * Fields are read in the order writeToParcel writes them: position, surface, did.
     */
    protected SurfaceBean(Parcel in) {
        position = in.readInt();
        surface = in.readParcelable(Surface.class.getClassLoader());
        did = in.readString();
    }

    public SurfaceBean(int position, Surface surface) {
        this.position = position;
        this.surface = surface;
    }

    public static final Creator<SurfaceBean> CREATOR = new Creator<SurfaceBean>() {
        @Override
        public SurfaceBean createFromParcel(Parcel in) {
            return new SurfaceBean(in);
        }

        @Override
        public SurfaceBean[] newArray(int size) {
            return new SurfaceBean[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }


    /**
     * Linear scan that returns the surface of the first bean whose did equals the given one. A
     * null list, no match, or a null did argument gives null.
     */
    public static Surface getSurfaceByDid(ArrayList<SurfaceBean> surfaceBeans,String did){
        if(surfaceBeans != null) {
            for (SurfaceBean surfaceBean : surfaceBeans) {
                if (surfaceBean.getDid().equals(did)) {
                    return surfaceBean.getSurface();
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(surface, flags);
        dest.writeString(did);
    }
}
