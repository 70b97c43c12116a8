// Stand-in for the "Reaper" ad SDK, which no registry serves: the compliance information of an ad's app.
package com.norrinix.loader;

public class ReaperAppMiitInfo {
}
