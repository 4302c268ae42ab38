/*
 * Robolectric tests of the forgotten-password and change-password forms, each proved by logging in
 * with the new password through the Mine tab's form, against a StubServer started for each test.
 * The reset flow fills phone, SMS code and new password without logging in. The change flow logs
 * in first, fills old and new passwords, then logs out before logging in again. A form counts as
 * submitted once its ContainerActivity is finishing.
 */
package com.velletix.searche.searchenterprise.ui.account;

import android.view.View;
import android.widget.TextView;

import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.ui.activity.ContainerActivity;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static com.velletix.searche.searchenterprise.ui.account.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A17 forgotten password and A18 change password (ContainerActivity, from the Mine tab). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordTest {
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
    public void resetThenLogInWithTheNewPassword() throws Exception {
        MainActivity main = mineTab();
        // The reset form is reached from the Mine tab without a login; the toolbar title tells
        // which form the ContainerActivity shows.
        main.findViewById(R.id.tv_forget_password).performClick();
        ContainerActivity screen = openStarted(ContainerActivity.class);
        View form = screen.getWindow().getDecorView();
        assertEquals("忘记密码", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        type(form, R.id.lay_phone, "13800000001");
        TextView getCode = screen.findViewById(R.id.tv_get_verify);
        // The code is requested before smsCode is asked for this number's code, the order a user
        // would follow.
        getCode.performClick();
        type(form, R.id.lay_verify, smsCode("13800000001"));
        type(form, R.id.lay_password, "new456!");
        type(form, R.id.lay_confirm_password, "new456!");
        Screens.save("account/A17-ForgetPassword", screen.getWindow().getDecorView());
        screen.findViewById(R.id.tv_confirm).performClick();
        // On success the form finishes its screen, so isFinishing marks the reset as done.
        Poll.until("the reset", screen::isFinishing);

        // The new password must now work for demo_user2.
        logIn(main, "demo_user2", "new456!");
    }

    @Test
    public void changeThenLogInWithTheNewPassword() throws Exception {
        MainActivity main = mineTab();
        // The change form is opened from the logged-in Mine tab, so the test logs in first.
        logIn(main, "demo_user", "demo123");
        main.findViewById(R.id.tv_mine_change_password).performClick();
        ContainerActivity screen = openStarted(ContainerActivity.class);
        View form = screen.getWindow().getDecorView();
        assertEquals("修改密码", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        type(form, R.id.lay_old_password, "demo123");
        type(form, R.id.lay_password, "demo789");
        type(form, R.id.lay_confirm_password, "demo789");
        Screens.save("account/A18-ChangePassword", screen.getWindow().getDecorView());
        screen.findViewById(R.id.tv_confirm).performClick();
        Poll.until("the change", screen::isFinishing);

        // Logging out first makes the next login a real one with demo789 rather than the session
        // kept from demo123.
        main.findViewById(R.id.tv_logout).performClick();
        Poll.until("the logout", () -> !UserInfoHandler.getInstance().isLogin());
        logIn(main, "demo_user", "demo789");
    }

    private static void logIn(MainActivity main, String user, String password) throws Exception {
        type(main.getWindow().getDecorView(), R.id.lay_username, user);
        type(main.getWindow().getDecorView(), R.id.lay_password, password);
        main.findViewById(R.id.tv_login).performClick();
        Poll.until("the login", () -> UserInfoHandler.getInstance().isLogin());
        // Besides the login flag, the Mine tab's name line must show the user.
        assertTrue(((TextView) main.findViewById(R.id.tv_username)).getText().toString().contains(user));
    }
}
