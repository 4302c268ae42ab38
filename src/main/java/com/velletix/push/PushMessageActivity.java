/*
 * A 1x1-pixel activity pinned to the top-left corner that only relays a push message and then
 * closes. On creation it registers itself with ScreenManager, starts the daemon service and
 * forwards its launch intent. onNewIntent forwards later intents the same way, and onDestroy
 * starts the daemon again before teardown.
 */
package com.velletix.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.velletix.push.bean.VelleTixPushMessage;
import com.velletix.push.daemon.ScreenManager;
import com.velletix.push.daemon.VelleTixDaemonHolder;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.Utils;

public class PushMessageActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = null;
        WindowManager.LayoutParams wl = null;
        // 1x1像素窗口，置于左上角
        window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.height = 1;
        wl.width = 1;
        // 设置属性
        window.setAttributes(wl);
        LogMy.i(" PushMessageActivity Processid();" + Process.myPid() + " ProcessName;" + Utils.getCurProcessName(this));
        ScreenManager.getScreenManagerInstance(this).setSingleActivity(this);
        VelleTixDaemonHolder.startService();
        sendMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sendMessage(intent);
    }

    /**
     * Every path ends in finish(). A message is forwarded only when the action is MESSAGEARRIVED
     * and the xymessage extra is non-null. In that case a new intent carrying the same action and
     * message starts PushMessageService in this package by class name, and a failure to start it
     * is logged. A null intent, an empty action, any other action or a missing message closes the
     * activity without forwarding.
     */
    private void sendMessage(final Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        VelleTixPushMessage message = intent.getParcelableExtra("xymessage");
        String  action = intent.getStringExtra("action");
        if(android.text.TextUtils.isEmpty(action)){
            finish();
            return;
        }
        if (message != null && "com.velletix.push.pushservice.action.MESSAGEARRIVED".equals(action)) {
            try {
                Intent intentDel = new Intent();
                intentDel.putExtra("action", "com.velletix.push.pushservice.action.MESSAGEARRIVED");
                intentDel.putExtra("xymessage", message);
                intentDel.setClassName(getPackageName(), "com.velletix.push.PushMessageService");
                startService(intentDel);
            } catch (Exception e) {
                LogMy.eThird(e);
            }
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        VelleTixDaemonHolder.startService();
        super.onDestroy();
    }
}
