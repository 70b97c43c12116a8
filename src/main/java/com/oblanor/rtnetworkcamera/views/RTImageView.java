/*
 * Exposes the RTVideoView renderer under another class name without adding any behaviour. Its four
 * constructors pass their arguments unchanged to the matching superclass constructors, so the view
 * can be built in code or inflated from layout XML.
 */
package com.oblanor.rtnetworkcamera.views;

import android.content.Context;
import android.util.AttributeSet;

import com.oblanor.rtnetworkcamera.media.render.RTVideoView;

public class RTImageView extends RTVideoView {
    public RTImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form and passes the XML attributes.
     */
    public RTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RTImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
