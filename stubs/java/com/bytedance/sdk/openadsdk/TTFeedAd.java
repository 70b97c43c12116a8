// Stand-in for the Pangle (bytedance) ad SDK, which no registry serves: a loaded feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    Object getComplianceInfo();

    void win(double price);

    void loss(double price, String reason, String winBidder);

    void destroy();
}
