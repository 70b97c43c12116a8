// Stand-in for the "Reaper" ad SDK, which no registry serves: told how drawing a native ad went.
package com.norrinix.loader.listener;

public interface NativeAdRenderListener {
}
