/*
 * HeyTap compatible data-message service that keeps the base class handling by calling super
 * first, then logs the string form of each received message.
 */
package com.oblanor.jxlcam.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.oblanor.rtbasemodule.utils.LogUtils;

public class OPPO_CompatibleDataMessageCallbackService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        LogUtils.d(dataMessage.toString());
    }
}
