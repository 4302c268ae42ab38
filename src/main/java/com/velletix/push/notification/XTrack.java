/*
 * Process-wide singleton that keeps the application context and a clear-previous-message flag set
 * through setClearPrevMessage.
 */
package com.velletix.push.notification;

import android.content.Context;

import com.velletix.push.bean.VelleTixPushMessage;

public class XTrack {
    private boolean isclear;
    private static XTrack xTrack;

    public static synchronized XTrack getInstance(Context context) {
        if (xTrack == null) {
            xTrack = new XTrack(context);
        }
        return xTrack;
    }

    private Context context;

    private XTrack(Context context) {
        // Only the first caller's context is kept, reduced to its application context so the
        // singleton does not hold an activity.
        this.context = context.getApplicationContext();
    }
    public void setClearPrevMessage(boolean isclear){
        this.isclear=isclear;
    }


    // when the msg dismissed
    public void trackMsgDismissed(VelleTixPushMessage message) {

    }

}
