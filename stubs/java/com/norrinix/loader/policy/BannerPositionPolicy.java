// Stand-in for the "Reaper" ad SDK, which no registry serves: banner layouts and the height each takes for a width.
package com.norrinix.loader.policy;

public class BannerPositionPolicy {
    public enum AdSize {
        AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE,
        AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE,
        AD_SIZE_VERTICAL_TITLE_ON_BOTTOM;

        /** Height of a 16:9 image at this width. */
        public int getHeight(int width) {
            return width * 9 / 16;
        }
    }
}
