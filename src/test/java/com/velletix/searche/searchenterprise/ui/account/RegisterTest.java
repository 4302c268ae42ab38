/*
 * Robolectric test of registration from the Mine tab's link, against a StubServer, with RxJava's
 * computation scheduler replaced by a TestScheduler. That way the code button's countdown moves
 * only when the test says. The test checks the password-strength hint, requests an SMS code and
 * sees the countdown disable the button, and accepts the agreements through the dialog the policy
 * box opens. It then lets the countdown run out, registers, and logs in with the new account. stop
 * resets the RxJava hooks before clearing the login and stopping the server.
 */
package com.velletix.searche.searchenterprise.ui.account;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

import static com.velletix.searche.searchenterprise.ui.account.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A16: register from the Mine tab's link (RegisterFragment in ContainerActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {
    private StubServer server;
    /**
     * Virtual clock whose time moves only through advanceTimeBy, so timed work on the computation
     * scheduler waits for the test.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void start() throws Exception {
        server = StubServer.startForTests();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock); // the countdown's seconds
    }

    @After
    public void stop() {
        // Removes the scheduler hook so later tests get RxJava's own schedulers.
        RxJavaPlugins.reset();
        UserInfoHandler.getInstance().clearUserInfo();
        server.stop();
    }

    @Test
    public void registerWithTheIssuedCodeAfterTheFormRefusesAWeakPassword() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_register).performClick();
        ContainerActivity screen = openStarted(ContainerActivity.class);
        View form = screen.getWindow().getDecorView();
        assertEquals("注册", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        TextView register = screen.findViewById(R.id.tv_register);
        TextView getCode = screen.findViewById(R.id.tv_get_verify);

        type(form, R.id.lay_username, "new_user1");
        type(form, R.id.lay_password, "abcdefg"); // letters only: too weak
        type(form, R.id.lay_confirm_password, "abcdefg");
        // Scoping the lookup to lay_password picks that field's error hint and not another field's
        // with the same id.
        TextView hint = form.findViewById(R.id.lay_password).findViewById(R.id.tvErrorHint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(screen.getString(R.string.password_no_strength), hint.getText().toString());
        // Letters with digits pass the strength check, so the hint goes to GONE.
        type(form, R.id.lay_password, "abc123");
        type(form, R.id.lay_confirm_password, "abc123");
        assertEquals(View.GONE, hint.getVisibility());

        type(form, R.id.lay_phone, "13900000009");
        getCode.performClick();
        Poll.until("the countdown", () -> {
            // triggerActions runs what is due at the current virtual time without moving it, so
            // the countdown shows its first value, 60, while time stands still.
            clock.triggerActions();
            return getCode.getText().toString().contains("60");
        });
        // While counting down, the button refuses a second request.
        assertFalse(getCode.isEnabled());
        type(form, R.id.lay_verify, smsCode("13900000009"));

        CheckBox policy = screen.findViewById(R.id.cb_policy);
        policy.performClick(); // ticking only opens the agreements; their "agree" ticks the box
        // Right after the tap the box is still unchecked.
        assertFalse(policy.isChecked());
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog is found by its AgreementDialog tag and waited for until its view exists,
        // because showing a fragment completes after the click returns.
        Poll.until("the agreement dialog", () -> (dialog[0] = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("AgreementDialog")) != null && dialog[0].getView() != null);
        assertTrue(((TextView) dialog[0].getView().findViewById(R.id.tvMessage)).getText().toString().contains("《服务协议》与《隐私政策》"));
        Screens.save("account/A16-AgreementDialog", dialog[0].getDialog().getWindow().getDecorView());
        tap(dialog[0].getView().findViewById(R.id.tvMessage), "《隐私政策》"); // a name in the text opens its agreement
        // The tapped name opens a WebViewActivity whose url ends with the privacy page path.
        assertTrue(openStarted(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/page/agreement/privacy"));
        dialog[0].getView().findViewById(R.id.tvAgree).performClick();
        // Only the dialog's agree button checks the box, and with it ticked the register button is
        // enabled.
        assertTrue(policy.isChecked());
        assertTrue(register.isEnabled());
        Screens.save("account/A16-Register", screen.getWindow().getDecorView());

        // Jumping the virtual clock 60 seconds ends the countdown at once.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        Poll.until("the end of the countdown", () -> getCode.isEnabled());
        // After the countdown the button's text is back to its get_verify_code label.
        assertEquals(screen.getString(R.string.get_verify_code), getCode.getText().toString());

        register.performClick();
        Poll.until("the registration", screen::isFinishing);
        // ShadowToast keeps the latest toast, which must be the register_success message.
        assertEquals(screen.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());

        type(main.getWindow().getDecorView(), R.id.lay_username, "new_user1"); // the new account logs in
        type(main.getWindow().getDecorView(), R.id.lay_password, "abc123");
        main.findViewById(R.id.tv_login).performClick();
        Poll.until("the login", () -> UserInfoHandler.getInstance().isLogin());
    }
}
