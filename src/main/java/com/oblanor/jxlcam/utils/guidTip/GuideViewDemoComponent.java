/*
 * Supplies one guide-view overlay: a fixed anchor and fit position, zero offsets, and a view
 * inflated from the guideview layout with the constructor's message in its tip text.
 */
package com.oblanor.jxlcam.utils.guidTip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.binioter.guideview.Component;
import com.oblanor.jxlcam.R;

public class
GuideViewDemoComponent implements Component {

    private String msg;

    public GuideViewDemoComponent(String msg) {
        this.msg = msg;
    }

    @Override
    public int getAnchor() {
        return 1;
    }

    @Override
    public int getFitPosition() {     //位置
        return 48;
    }

    @Override
    public int getXOffset() {    //偏差位移
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The cast requires the guideview layout's root to be a LinearLayoutCompat, and the null
        // parent leaves the root's layout params unapplied.
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) inflater.inflate(R.layout.guideview, null);
        TextView tvMsg = layoutCompat.findViewById(R.id.tip);
        tvMsg.setText(msg);
        return layoutCompat;
    }
}
