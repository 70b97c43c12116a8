// Stand-in for the Pangle (bytedance) ad SDK, which no registry serves: what a feed ad load reports.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
