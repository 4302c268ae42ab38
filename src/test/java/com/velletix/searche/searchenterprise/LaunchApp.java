package com.velletix.searche.searchenterprise;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.velletix.push.PushHost;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import stubserver.PushApi;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric as a device would, from its launcher activity.
 * It starts the stand-in server, opens the launcher activity, does the host's part on each screen
 * (grants the permissions the app asks for, lets the main looper run), follows each activity the
 * app starts, and saves a screenshot of every screen it reaches under target/screens/.
 * <p>
 * mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 * (surefire's default includes don't match this name, so plain mvn test skips it.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /** How long each screen is left to run (its clock, and real time for its requests) before it is saved. */
    private static final Duration SCREEN_TIME = Duration.ofSeconds(5);

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.startForTests();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                Activity activity = start(intent);
                grantRequestedPermissions(app, activity);
                run(SCREEN_TIME);
                save(activity, screen);
                saveTabs(activity, screen);
                intent = Screens.nextStartedActivity(app);
            }
            pushNotificationAndTap();
        } finally {
            server.stop();
        }
    }

    /**
     * The host's part for push (Robolectric records started services and fired PendingIntents without running
     * them): runs the services the app started until its push connection to the stand-in's MQTT broker is up,
     * has the stand-in push a NOTIFICATION, taps it (fires its content PendingIntent) and logs what that opened.
     */
    private static void pushNotificationAndTap() throws Exception {
        PushHost host = new PushHost();
        PushApi.Registration device;
        try {
            device = host.waitFor(host::connectedDevice);
        } catch (AssertionError e) {
            System.out.println("LaunchApp: push: no connection to the stand-in's MQTT broker");
            return;
        }
        String server = System.getProperty("velletix.server");
        host.broker().push(device, PushHost.message("NOTIFICATION", "LaunchApp push", "Tap to open the stand-in",
                ",\"img\":\"" + server + "/stub/push/image?size=64\",\"afterOpen\":\"GO_URL\",\"afterOpenUrl\":\"" + server + "/\""));
        Notification notification = host.waitFor(() -> host.notification("LaunchApp push"));
        System.out.println("LaunchApp: push: notification posted: " + notification.extras.getString(Notification.EXTRA_TEXT));
        shadowOf(host.app).clearNextStartedActivities();
        notification.contentIntent.send();
        System.out.println("LaunchApp: push: the tap opened " + host.waitFor(() -> shadowOf(host.app).getNextStartedActivity()));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        System.out.println("LaunchApp: starting " + name);
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the main looper run for the given time, giving background work as much real time. */
    private static void run(Duration time) throws InterruptedException {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The user's "allow" on the system's permission dialog. */
    private static void grantRequestedPermissions(Application app, Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        System.out.println("LaunchApp: granting " + Arrays.toString(request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main screen's tabs, each tapped as a user would: Home scrolled down to its new enterprises and news, then
     * Sentiment and Mine (NN-MainActivity-TAB.png).
     */
    private static void saveTabs(Activity activity, int screen) throws Exception {
        if (!(activity instanceof MainActivity)) {
            return;
        }
        activity.findViewById(R.id.home_scroll_view).scrollTo(0, activity.findViewById(R.id.home_new_warehousing_enterprises_title).getTop());
        run(Duration.ofSeconds(1));
        save(activity, String.format("%02d-MainActivity-home", screen));
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        String[] names = {"home", "sentiment", "mine"};
        for (int tab = 1; tab < names.length; tab++) {
            ((View) tabs.getTabAt(tab).getCustomView().getParent()).performClick();
            run(Duration.ofSeconds(2));
            save(activity, String.format("%02d-MainActivity-%s", screen, names[tab]));
        }
    }

    private static void save(Activity activity, int screen) throws Exception {
        save(activity, String.format("%02d-%s", screen, activity.getClass().getSimpleName()));
    }

    private static void save(Activity activity, String name) throws Exception {
        System.out.println("LaunchApp: saved " + Screens.save(name, activity.getWindow().getDecorView()).getAbsolutePath());
    }
}
