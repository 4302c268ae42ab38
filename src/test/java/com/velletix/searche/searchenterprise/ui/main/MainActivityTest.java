/*
 * Robolectric tests of the splash and main screens against a StubServer started before and stopped
 * after each test. The start-up test grants the splash's permission request by hand and steps
 * virtual time until MainActivity is started. It then checks the home lists, the tabs and the
 * double back. The upgrade tests hinge on the version the server publishes: by default it leads to
 * the dialog, download and install chain, and 1.0.4 leads to no dialog.
 */
package com.velletix.searche.searchenterprise.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.mvp.presenter.VersionCheckFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;
import com.velletix.searche.searchenterprise.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.AppApi;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1 the start to the Home tab, its tabs and the double back; A2 the version check and the upgrade.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.startForTests();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theSplashOpensHomeWithItsDataTabsSwitchAndBackTwiceExits() throws Exception {
        Screens.clearCache();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splashScreen = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashScreen.get();
        // Robolectric records the request without answering it; the assertion fixes both the five
        // permissions and their order.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE}, request.requestedPermissions);
        // Granting on the application shadow lets later permission checks pass; the result
        // callback is then made by hand.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        splashScreen.pause().resume(); // the permission dialog covered the splash: resuming asks again, already granted
        // Time advances in two steps to pin the splash delay: nothing is started at 1900 ms and
        // MainActivity is started at 2000 ms, so the delay lies in (1900, 2000].
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(Screens.nextStartedActivity(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = Screens.nextStartedActivity(app);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(Screens.nextStartedActivity(app)); // opened once
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView news = main.findViewById(R.id.home_industry_news_list);
        RecyclerView enterprises = main.findViewById(R.id.home_new_warehousing_enterprises_list);
        // The lists fill asynchronously from the server, so the test polls until each adapter
        // holds ten items.
        Poll.until("the home tab", Poll.TICK, () -> news.getAdapter().getItemCount() == 10 && enterprises.getAdapter().getItemCount() == 10);
        // The scroll view is put back at the top before child 0 of each list is read, since
        // getChildAt counts attached views, not adapter positions.
        main.findViewById(R.id.home_scroll_view).scrollTo(0, 0);
        assertTrue(Screens.text(news.getChildAt(0)).contains("新能源汽车产业链加速整合"));
        assertTrue(Screens.text(enterprises.getChildAt(0)).contains("有限公司"));

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("查企业 看舆情 我的", Screens.text(tabs).trim());
        // Home is shown at start, so the order 1, 2, 0 makes every click a real switch and ends
        // back on home.
        for (int tab : new int[]{1, 2, 0}) {
            ((View) tabs.getTabAt(tab).getCustomView().getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            String[] tags = {"home", "sentiment", "mine"};
            for (int i = 0; i < 3; i++) {
                Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
                // A tag must be visible exactly when it is the selected index, and a fragment not
                // yet added counts as hidden: for tab 2, mine is visible and home and sentiment
                // are not.
                assertEquals(tags[i], i == tab, shown != null && shown.isVisible());
            }
        }

        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second back calls System.exit, which would end the test JVM; this manager turns exit
        // into a SecurityException carrying the status and permits every other check.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            back(main);
            fail("the second back within 2 s did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored even when an assertion fails, so later tests keep normal exit handling.
            System.setSecurityManager(before);
        }
        // Finishing is set although exit threw, so finish is called before System.exit.
        assertTrue(main.isFinishing());
    }

    /**
     * Only ACTION_DOWN is sent, with no ACTION_UP, so the back handling runs on the down event.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aNewerVersionOffersTheUpgradeWhichDownloadsAndInstalls() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the server's default version the dialog appears once the version reply arrives; its
        // message names 1.0.5.
        AlertDialog offer = (AlertDialog) Poll.until("the upgrade dialog", Poll.TICK, ShadowDialog::getLatestDialog);
        assertTrue(offer.isShowing());
        assertEquals("发现新版本！请及时更新\n最新版本:1.0.5", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        Screens.save("main-upgrade", offer.getWindow().getDecorView());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Screens.download yields the request the activity enqueued; its URI is the server base
        // plus the APK path for 1.0.5.
        DownloadManager.Request request = Screens.download(main);
        assertEquals(server.url() + "/download/searchenterprise-1.0.5.apk", shadowOf(request).getUri().toString());
        // The offer is shown dialog 0, so index 1 is the progress dialog, already at 100 and
        // closed by the time the request is read.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(1);
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());

        AlertDialog allow = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) allow.findViewById(android.R.id.message)).getText().toString().contains("允许安装未知来源应用"));
        Screens.save("main-unknown-sources", allow.getWindow().getDecorView());
        allow.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // Returning RESULT_OK from settings is what starts the APK VIEW Intent and finishes
        // MainActivity.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theCurrentVersionOffersNothing() throws Exception {
        // The server now publishes 1.0.4, the version the compareVersion checks below use as
        // current, so no upgrade should follow.
        AppApi.publishVersion("COMM_DOC", "1.0.4");
        Screens.clearCache();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = main.findViewById(R.id.home_industry_news_list);
        // the version is asked before the home tab's data, so its answer is in once that is
        Poll.until("the home tab", Poll.TICK, () -> news.getAdapter().getItemCount() == 10);
        // After a short real-time wait for a late reply, the main looper is drained so any dialog
        // posted to it would be showing before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
        VersionCheckFragmentPresenter presenter = new VersionCheckFragmentPresenter();
        assertEquals(-1, presenter.compareVersion("1.0.4", "1.0.10"));
        assertEquals(1, presenter.compareVersion("1.0.4", "1.0.3.9"));
        assertEquals(0, presenter.compareVersion("1.0.4", "1.0.4.0"));
        assertEquals(-1, presenter.compareVersion("1.0.4", "1.0.4.1"));
    }
}
