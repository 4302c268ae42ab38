/*
 * Tests the agreement consent flow against the local test server. checkAgrement either starts a
 * dialog activity or answers the listener at once, and the test builds that dialog from the
 * recorded intent, then clicks its links and buttons. Every listener call lands in results as
 * "open <code>" or "close <code>", so assertions compare the list's whole toString. Consents the
 * server receives are read from CommonApi.CONSENTS, and work off the main thread is awaited with
 * Poll.until rather than a fixed sleep.
 */
package com.velletix.common.agrement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velletix.common.Poll;
import com.velletix.common.agrement.agrementui.PrivacyDialogActivity;
import com.velletix.common.agrement.agrementui.WebViewActivity;
import com.velletix.common.agrement.listener.TwoStringListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.CommonApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgrementSDKTest {
    private StubServer server;
    private Application app;
    /**
     * A copy-on-write list, so listener calls from a worker thread and reads on the test thread
     * need no locking.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final TwoStringListener listener = new TwoStringListener() {
        @Override
        public void onOpen(String code, String msg) {
            results.add("open " + code);
        }

        @Override
        public void onClose(String code, String msg) {
            results.add("close " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTests();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the unreachable address the refusal test sets, so it does not carry over into a
        // later test in the same JVM.
        System.clearProperty("velletix.server");
    }

    @Test
    public void dialogShowsServerAgreementsAndConsentIsStoredAndReported() throws Exception {
        AgrementSDK sdk = AgrementSDK.getInstance();
        sdk.init("M1", "", "ZX01", "DEV1");
        sdk.checkAgrement(app, listener);
        Activity dialog = openDialog();
        TextView message = find(dialog, "《演示服务协议》");

        // Spans are returned in the order they occur in the message text, so links[1] is the
        // second link; the test expects it to open the privacy page.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[1].onClick(message);
        Intent page = shadowOf(dialog).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL is built from this server's address, which shows the dialog's links
        // come from the server's agreement list.
        assertEquals(server.url() + "/agreement/privacy.html", page.getStringExtra("url"));
        Robolectric.buildActivity(WebViewActivity.class, page).setup();

        // CONSENTS is static and outlives tests, so only an entry past this index counts as the
        // consent from this click.
        int before = CommonApi.CONSENTS.size();
        button(dialog, "我同意").performClick();
        // Asserted without waiting: the click reports open 00000 straight away, while the consent
        // reaches the server later and is polled for.
        assertEquals("[open 00000]", results.toString());
        Map<String, String> consent = Poll.until(() -> CommonApi.CONSENTS.size() > before ? CommonApi.CONSENTS.get(before) : null);
        // From init("M1", "", "ZX01", "DEV1"), the expected "DEV1 ZX01 SIGNED M1" takes the device
        // id from the fourth argument, the function code from the third and the operator from the
        // first.
        assertEquals("DEV1 ZX01 SIGNED M1", consent.get("device_id") + " " + consent.get("function_code") + " "
                + consent.get("signed_status") + " " + consent.get("operator"));

        sdk.checkAgrement(app, listener);
        // Runs queued main-thread work. The second check for the same product then answers open
        // 00000, and no activity start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[open 00000, open 00000]", results.toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // the consent belongs to its product: another one still asks
        sdk.init("M1", "", "ZX02", "DEV1");
        sdk.checkAgrement(app, listener);
        // openDialog fails unless a dialog intent arrives, so ZX02 on the same device still asks.
        openDialog();

        // a product whose agreement is switched off asks nothing
        sdk.init("M1", "SCAN", "ZX03", "DEV1");
        sdk.checkAgrement(app, listener);
        // There is no dialog to wait for here, so the wait is on the third result.
        Poll.until(() -> results.size() == 3);
        assertEquals("[open 00000, open 00000, open 00000]", results.toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusalClosesWithC9999AndAnOfflineCheckShowsTheCachedAgreements() throws Exception {
        AgrementSDK sdk = AgrementSDK.getInstance();
        sdk.init("M2", "DFP", "F2", "DEV2");
        sdk.checkAgrement(app, listener);
        button(openDialog(), "不同意").performClick();
        assertEquals("[close C9999]", results.toString());

        // Port 1 on loopback has no listener, so this check cannot reach the server, yet the
        // dialog still shows an agreement title learned earlier.
        System.setProperty("velletix.server", "http://127.0.0.1:1");
        sdk.checkAgrement(app, listener);
        find(openDialog(), "《设备信息服务协议》");

        sdk.init("M2", "FACE_CHECK", "F2", "DEV2");
        sdk.checkAgrement(app, listener);
        find(openDialog(), "《示例公司服务协议》");
    }

    /**
     * Robolectric only records activity starts, so this waits for the recorded intent, checks its
     * target, and drives the dialog through setup with that intent.
     */
    private Activity openDialog() throws Exception {
        Intent intent = Poll.until(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PrivacyDialogActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyDialogActivity.class, intent).setup().get();
    }

    private static TextView button(Activity activity, String text) {
        TextView view = find(activity, text);
        // The whole text must equal the label, not just contain it, so a longer text that holds
        // the label does not pass as the button.
        assertEquals(text, view.getText().toString());
        return view;
    }

    /** The last TextView whose text holds part. */
    private static TextView find(Activity activity, String part) {
        TextView view = find(activity.getWindow().getDecorView(), part);
        assertTrue("no text " + part, view != null);
        return view;
    }

    /**
     * Depth first, visiting children from last to first and returning the first hit. It returns
     * null when nothing in the subtree matches.
     */
    private static TextView find(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                TextView found = find(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
