// Stand-in for the "Reaper" ad SDK, which no registry serves: a banner position with its layout and size in dp.
package com.norrinix.loader.adspace;

public class ReaperBannerPositionAdSpace extends ReaperAdSpace {
    public enum AdSize {
        AD_SIZE_VERTICAL_TITLE_DESC_BELOW_IMAGE,
        AD_SIZE_VERTICAL_TITLE_BELOW_IMAGE,
        AD_SIZE_VERTICAL_TITLE_ON_BOTTOM
    }

    private final AdSize adSize;
    private boolean showDislikeView;
    private int width;
    private int height;

    public ReaperBannerPositionAdSpace(String adPositionId, AdSize adSize) {
        super(adPositionId);
        this.adSize = adSize;
    }

    public void showDislikeView(boolean show) {
        showDislikeView = show;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
