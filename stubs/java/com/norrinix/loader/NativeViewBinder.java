// Stand-in for the "Reaper" ad SDK, which no registry serves: how a native ad is laid into the app's views.
package com.norrinix.loader;

public class NativeViewBinder {
}
