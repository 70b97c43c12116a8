// Stand-in for the "Reaper" ad SDK, which no registry serves: how a native ad is to be shown.
package com.norrinix.loader.policy;

public class NativePolicy {
}
