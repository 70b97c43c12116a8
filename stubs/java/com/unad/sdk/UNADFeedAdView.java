// Stand-in for the UNAD ad SDK, which no registry serves (see README): the view of a feed ad,
// which the no-ad stand-in never delivers.
package com.unad.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class UNADFeedAdView extends FrameLayout {
    public UNADFeedAdView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
