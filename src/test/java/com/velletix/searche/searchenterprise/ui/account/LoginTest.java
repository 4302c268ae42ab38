/*
 * Drives login and logout as a user would against a StubServer started before each test; after
 * each, the singleton's user info is cleared and the server stopped so no login carries into the
 * next test. One test logs in through LoginActivity, checks the Mine tab's greeting, then logs out
 * and checks nothing of the user stays saved; the other submits a wrong password on the Mine tab's
 * inline form and expects the server's message as a toast.
 */
package com.velletix.searche.searchenterprise.ui.account;

import android.view.View;
import android.widget.TextView;

import com.basic.baselibs.utils.SPUtils;
import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.ui.activity.LoginActivity;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.velletix.searche.searchenterprise.ui.account.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A15: log in (LoginActivity, and inline on the Mine tab) and log out (Mine tab). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.startForTests();
    }

    @After
    public void stop() {
        // Cleared before the server stops, since UserInfoHandler is shared across tests and would
        // otherwise leave the next one logged in.
        UserInfoHandler.getInstance().clearUserInfo();
        server.stop();
    }

    @Test
    public void logInThenMineTabGreetsAndLogOutEmptiesTheSession() throws Exception {
        MainActivity main = mineTab();
        IntentUtil.gotoLoginActivity(main); // as the Home / search screens' "mine" icon does while logged out
        // openStarted skips any other started intents until it reaches LoginActivity's, then
        // builds that activity.
        LoginActivity login = openStarted(LoginActivity.class);
        assertEquals("登录", ((TextView) login.findViewById(R.id.toolbar_title)).getText().toString());
        type(login.getWindow().getDecorView(), R.id.lay_username, "demo_user");
        type(login.getWindow().getDecorView(), R.id.lay_password, "demo123");
        // Saved before the tap, so the screenshot shows the filled form.
        Screens.save("account/A15-LoginActivity", login.getWindow().getDecorView());
        login.findViewById(R.id.tv_login).performClick();
        // The activity finishing is taken as the login being done; the stored user number must
        // then be the one the server gave demo_user.
        Poll.until("LoginActivity to finish", login::isFinishing);
        assertEquals("U10001", UserInfoHandler.getInstance().getUserNo());

        // A fresh MainActivity, so the Mine tab is built from the logged-in state.
        MainActivity again = mineTab();
        View mine = again.findViewById(R.id.lay_mine);
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertTrue(((TextView) again.findViewById(R.id.tv_username)).getText().toString().contains("demo_user"));
        Screens.save("account/A15-MineTab-logged-in", again.getWindow().getDecorView());

        again.findViewById(R.id.tv_logout).performClick();
        // The logout completes asynchronously, so the test waits for isLogin to turn false before
        // checking the layout.
        Poll.until("the logout", () -> !UserInfoHandler.getInstance().isLogin());
        assertEquals(View.VISIBLE, again.findViewById(R.id.lay_login).getVisibility());
        // The saved USER_INFO string must no longer contain the user number.
        assertFalse(SPUtils.getInstance(again).getString("USER_INFO").contains("U10001")); // nothing of the user is kept
    }

    @Test
    public void wrongPasswordOnTheMineTabShowsTheServersMessage() throws Exception {
        // Still logged out here, so the Mine tab shows its inline login form.
        MainActivity main = mineTab();
        type(main.getWindow().getDecorView(), R.id.lay_username, "demo_user");
        type(main.getWindow().getDecorView(), R.id.lay_password, "wrong1");
        main.findViewById(R.id.tv_login).performClick();
        // String.valueOf turns the toast's CharSequence into a String so equals compares the text.
        Poll.until("the server's answer", () -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserInfoHandler.getInstance().isLogin());
        Screens.save("account/A15-MineTab-login-form", main.getWindow().getDecorView());
    }
}
