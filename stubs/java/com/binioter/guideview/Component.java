// Stand-in for the GuideView library (com.binioter.guideview), which no registry serves: a tip shown beside the highlighted view.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A tip placed next to the guide's target.
 */
public interface Component {

    View getView(LayoutInflater inflater);

    /**
     * Side of the target the tip sits on: 1 left, 2 top, 3 right, 4 bottom; anything else centres
     * it over the target.
     */
    int getAnchor();

    /**
     * Alignment along that side, as android.view.Gravity: TOP / BOTTOM (else centred) beside a left
     * or right anchor, LEFT / RIGHT (else centred) above or below the target.
     */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
