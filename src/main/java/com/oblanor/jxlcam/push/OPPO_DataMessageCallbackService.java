/*
 * HeyTap data-message service that runs the base class handling first, then only logs the string
 * form of the received message.
 */
package com.oblanor.jxlcam.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.oblanor.rtbasemodule.utils.LogUtils;

public class OPPO_DataMessageCallbackService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        LogUtils.d(dataMessage.toString());
    }
}
