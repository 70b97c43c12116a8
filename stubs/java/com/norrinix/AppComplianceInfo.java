// Stand-in for the "Reaper" ad SDK, which no registry serves: the compliance information an ad carries.
package com.norrinix;

import com.norrinix.loader.ReaperAppMiitInfo;

public class AppComplianceInfo extends ReaperAppMiitInfo {
}
