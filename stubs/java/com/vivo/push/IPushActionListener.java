// Stand-in for the vivo push SDK's action listener (no registry serves the SDK).
package com.vivo.push;

public interface IPushActionListener {
    /** 0 when the action succeeded. */
    void onStateChanged(int state);
}
