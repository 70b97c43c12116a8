// Stand-in for the "Reaper" ad SDK, which no registry serves: the ad position a load asks for.
package com.norrinix.loader.adspace;

public class ReaperAdSpace {
    private final String adPositionId;

    public ReaperAdSpace(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }
}
