/*
 * Robolectric test of the version page reached from the logged-in Mine tab, against a StubServer
 * with the login cleared afterwards. It checks the shown version and that each agreement entry
 * opens its web page. It then checks that the update entry offers 1.0.5 and, once accepted, queues
 * the APK in DownloadManager. Screens.download then takes the download further, and the test
 * counts the dialogs that ask to allow installs from unknown sources.
 */
package com.velletix.searche.searchenterprise.ui.account;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.ui.activity.ContainerActivity;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;
import com.velletix.xy_x5.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.velletix.searche.searchenterprise.ui.account.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version page (VersionCheckFragment in ContainerActivity, from the logged-in Mine tab): agreements and update (A2). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersionPageTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.startForTests();
    }

    @After
    public void stop() {
        UserInfoHandler.getInstance().clearUserInfo();
        server.stop();
    }

    @Test
    public void agreementLinksOpenTheirPagesAndANewerVersionIsOffered() throws Exception {
        MainActivity main = mineTab();
        type(main.getWindow().getDecorView(), R.id.lay_username, "demo_user");
        type(main.getWindow().getDecorView(), R.id.lay_password, "demo123");
        main.findViewById(R.id.tv_login).performClick();
        Poll.until("the login", () -> UserInfoHandler.getInstance().isLogin());
        main.findViewById(R.id.ico_current_version_updata).performClick();
        ContainerActivity page = openStarted(ContainerActivity.class);
        // Matched exactly, including the two spaces after 版本.
        assertEquals("版本  1.0.4", ((TextView) page.findViewById(R.id.version_code)).getText().toString());
        Screens.save("account/VersionPage", page.getWindow().getDecorView());

        page.findViewById(R.id.version_server_agreement).performClick();
        // opened returns false while no WebViewActivity has started, so it can serve as this
        // poll's condition.
        Poll.until("the service agreement", () -> opened("/page/agreement/service"));
        page.findViewById(R.id.version_privacy_policy).performClick();
        Poll.until("the privacy policy", () -> opened("/page/agreement/privacy"));

        Dialog mainActivitys = ShadowDialog.getLatestDialog(); // MainActivity's own check may have shown one
        page.findViewById(R.id.version_updata_item).performClick();
        // Comparing with that earlier dialog makes the poll wait for a new one rather than accept
        // one already showing.
        Poll.until("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != mainActivitys);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The offer must end with 1.0.5, newer than the 1.0.4 the page shows.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().endsWith("1.0.5"));
        Screens.save("account/VersionPage-upgrade", dialog.getWindow().getDecorView());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work the button queued run before DownloadManager is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) page.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // An unfiltered Query lists the downloads; the first row must be the 1.0.5 APK.
        Cursor download = downloads.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst()); // the new version's APK is being downloaded
        assertTrue(download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/download/searchenterprise-1.0.5.apk"));

        Screens.download(page); // installs from unknown sources aren't allowed yet: only the page asks for them
        // Counts the shown alert dialogs whose message contains 允许安装未知来源应用. Exactly one means the
        // permission was asked for once.
        long asking = ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof AlertDialog
                && ((TextView) shown.findViewById(android.R.id.message)).getText().toString().contains("允许安装未知来源应用")).count();
        assertEquals(1, asking);
    }

    private static boolean opened(String page) {
        try {
            // An AssertionError from openStarted means no WebViewActivity yet, turned into false
            // below.
            return openStarted(WebViewActivity.class).getIntent().getStringExtra("url").endsWith(page);
        } catch (AssertionError notYet) {
            return false;
        }
    }
}
