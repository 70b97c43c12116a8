// Stand-in for the "Reaper" ad SDK, which no registry serves: the ads a load brought.
package com.norrinix;

import java.util.ArrayList;
import java.util.List;

public class AdResultHolder {
    public static class AdLoadResult {
        private final List<AdInfo> result = new ArrayList<>();
        private boolean succeed = false;

        public void addAdInfo(AdInfo adInfo) {
            result.add(adInfo);
        }

        public void setSucceed(boolean succeed) {
            this.succeed = succeed;
        }

        public List<AdInfo> getResult() {
            return result;
        }
    }
}
