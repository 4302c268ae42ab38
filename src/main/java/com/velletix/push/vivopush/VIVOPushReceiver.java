/*
 * Receives callbacks from the vivo push client and passes them to VelleTixRepeater under the
 * channel name "VIVO". A notification click is forwarded with its message id, title and content. A
 * new registration id is first stored with XYPushCache and then reported as a command result with
 * codes 2001 and 200.
 */
package com.velletix.push.vivopush;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.velletix.push.VelleTixRepeater;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.XYPushCache;

public class VIVOPushReceiver extends OpenClientPushMessageReceiver {

    /**
     * 当用户点击notify bar的时候调用,
     *
     * @param upsNotificationMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        VelleTixRepeater.transmitMessage(context, "VIVO", upsNotificationMessage.getMsgId(),
                "NOTIFICATION", upsNotificationMessage.getTitle(),
                upsNotificationMessage.getContent(), null, null);
    }

    /**
     * 收到vivo通道客户端的regid
     *
     * @param regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        try {
            XYPushCache.putToken(context, regId);
            VelleTixRepeater.transmitCommandResult(context, "VIVO", 2001, 200, String.valueOf(regId), null,
                    "vivo register error code :" + regId);
        } catch (Exception e) {
            // A failure while caching or forwarding the id is only logged, so no command result
            // reaches VelleTixRepeater for this registration.
            LogMy.eThird("vivo register error :" + regId);
        }
    }

}
