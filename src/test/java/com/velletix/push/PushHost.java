package com.velletix.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velletix.common.Poll;
import com.velletix.push.daemon.VelleTixDaemonService;
import com.velletix.push.preferences.SharedPreUtils;
import com.velletix.searche.searchenterprise.receiver.XYPushReceiver;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.MqttBroker;
import stubserver.PushApi;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for push (Robolectric records started services without running them): runs each service the
 * app starts (one instance per class, as Android keeps it), answers the daemon binding with the daemon service's
 * binder, and waits for work on other threads while idling the main looper. As a rule it also starts the stand-in
 * server before a test and stops what ran after it; LaunchApp uses it on the server it started.
 */
public class PushHost extends ExternalResource {
    public final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private StubServer server;
    private int startId;

    public PushHost() {
        ServiceController<VelleTixDaemonService> daemon = Robolectric.buildService(VelleTixDaemonService.class).create();
        services.put(VelleTixDaemonService.class.getName(), daemon);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VelleTixDaemonService.class),
                daemon.get().onBind(null));
    }

    @Override
    protected void before() throws Throwable {
        server = StubServer.startForTests();
    }

    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        broker().stop();
        server.stop();
    }

    public PushApi api() {
        return PushApi.current();
    }

    public MqttBroker broker() {
        return api().broker();
    }

    /** VelleTixPush.initPushRe as MainActivity calls it, then the host's part until the device's MQTT login is in */
    public PushApi.Registration register() throws Exception {
        VelleTixPush.initPushRe(app, XYPushReceiver.class);
        return waitFor(this::connectedDevice);
    }

    /** this app's registration once the broker and the SDK both have its MQTT connection up, else null */
    public PushApi.Registration connectedDevice() {
        PushApi.Registration device = api().byXyId(SharedPreUtils.getClientId(app));
        return device != null && broker().isConnected(device.xyId) && SharedPreUtils.getConnectState(app) ? device : null;
    }

    /** the first thing the app's XYPushReceiver logged that contains the text, else null */
    public String received(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XYPushReceiver")) {
            if (item.msg.contains(text)) {
                return item.msg;
            }
        }
        return null;
    }

    /** the notification the app posted with this title, else null */
    public Notification notification(String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        return null;
    }

    /** a message as the push server sends it (what PushServicePresenter.messageArrived parses); more: further body fields, e.g. ,"img":"..." */
    public static String message(String displayType, String title, String content, String more) {
        return "{\"payload\":{\"displayType\":\"" + displayType + "\",\"body\":{\"title\":\"" + title
                + "\",\"content\":\"" + content + "\"" + more + "}}}";
    }

    /** Runs the host's part until the value is there (not null, not false), at most 15 s. */
    public <T> T waitFor(Callable<T> value) throws Exception {
        return Poll.until("the host's part", () -> {
            runStartedServices();
            return value.call();
        });
    }

    /** Each service started so far gets its onStartCommand, created first if it isn't running. */
    public void runStartedServices() throws ClassNotFoundException {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            } else {
                service.withIntent(intent);
            }
            service.startCommand(0, ++startId);
        }
    }
}
