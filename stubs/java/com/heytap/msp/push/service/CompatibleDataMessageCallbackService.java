// Stand-in for the OPPO (HeyTap) push SDK's service base for older ColorOS (no registry serves the SDK): hands what the push service sends to the app's subclass.
package com.heytap.msp.push.service;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
    public static final String ACTION_RECEIVE = "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE";

    /** As DataMessageCallbackService.deliver, for a phone with the older service. */
    public static void deliver(Context context, DataMessage message) {
        deliver(context, ACTION_RECEIVE, message);
    }
}
