/*
 * Robolectric tests of the my-follows screen, each run against a StubServer started before the
 * test and stopped after it, with the held login cleared. Each test starts from mineTab(), logs in
 * through the form, and then follows companies. The first and third tests do this by opening each
 * company's report and tapping its follow button. The paging test calls the follow model directly
 * for the first 11 companies in the stub data file. The tests then check the list through paging,
 * in-list search and the tap-through to a report, and check that follow events after the screen is
 * destroyed raise no uncaught exception.
 */
package com.velletix.searche.searchenterprise.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.data.enums.FollowType;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.model.BusinessEnquiryDetailsActivityModel;
import com.velletix.searche.searchenterprise.ui.activity.BusinessEnquiryActivity;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;
import com.velletix.searche.searchenterprise.ui.activity.MyFollowActivity;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileReader;
import java.io.Reader;

import stubserver.StubServer;

import static com.velletix.searche.searchenterprise.ui.account.AccountScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A19: my follows (MyFollowActivity, from the Mine tab). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFollowTest {
    /**
     * Created in start before each test and stopped in stop after it.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.startForTests();
    }

    @After
    public void stop() {
        // The login lives in the shared UserInfoHandler instance, so it is cleared here before the
        // next test logs in again.
        UserInfoHandler.getInstance().clearUserInfo();
        server.stop();
    }

    @Test
    public void followTwoCompaniesBothAreListedAndASearchWithinFindsOne() throws Exception {
        MyFollowActivity follows = openMyFollows();
        RecyclerView list = follows.findViewById(R.id.follow_list);
        // The freshly started server's account has no follows yet, so the list must start empty.
        assertEquals(0, list.getAdapter().getItemCount());

        follow(follows, "91330100MA02800000", "星河科技有限公司"); // on each company's report, as a user does
        follow(follows, "91330100MA02801781", "远山贸易有限公司");
        // The screen is not touched between the follows and this check, so the count can only
        // reach 2 by the list reloading on its own; Poll.until retries until it does.
        Poll.until("both follows listed", () -> list.getAdapter().getItemCount() == 2);
        Screens.save("account/A19-MyFollow", follows.getWindow().getDecorView());

        EditText search = follows.findViewById(R.id.search_box_edit);
        search.setText("远山");
        // The query runs on the IME search action, sent here as the keyboard would send it once
        // the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one of the two followed names contains the query, so one row remains.
        Poll.until("the search", () -> list.getAdapter().getItemCount() == 1);
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.executor_name);
        assertEquals("远山贸易有限公司", row.getText().toString());
        // The count label holds more than the number, so only its containing 1 is checked.
        assertTrue(((TextView) follows.findViewById(R.id.searche_count)).getText().toString().contains("1"));
        Screens.save("account/A19-MyFollow-search", follows.getWindow().getDecorView());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_search).performClick();
        // The tapped row opens the report of the company followed second, passed in the UNIQUECODE
        // extra.
        assertEquals("91330100MA02801781", openStarted(BusinessEnquiryActivity.class).getIntent().getStringExtra("UNIQUECODE"));
    }

    @Test
    public void loadMoreStopsAtTheTotalAndASearchCountsAllItFindsAndPagesOnItsOwn() throws Exception {
        MainActivity main = mineTab();
        logIn(main);
        try (Reader data = new FileReader("stubs/server/data/app/enterprises.json")) {
            int n = 0;
            for (JsonElement company : new JsonParser().parse(data).getAsJsonArray()) {
                String code = company.getAsJsonObject().getAsJsonObject("business_license_info").get("company_unique_code").getAsString();
                // n++ < 11 holds for n = 0 to 10, so exactly the first 11 entries are followed.
                // That is one more than a page of 10, leaving a one-row second page; later entries
                // are walked but unused.
                if (n++ < 11) {
                    // blockingFirst waits for the reply, so every follow exists before the screen
                    // is opened; the login above is what lets the model follow.
                    new BusinessEnquiryDetailsActivityModel().follow(code, "", FollowType.FOLLOW).blockingFirst();
                }
            }
        }
        main.findViewById(R.id.my_follow).performClick();
        MyFollowActivity follows = openStarted(MyFollowActivity.class);
        RecyclerView list = follows.findViewById(R.id.follow_list);
        // Though 11 follows exist, the first page shows 10.
        Poll.until("the first page", () -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = follows.findViewById(R.id.refresh_layout);
        // Scrolling to row 9, the last of the first page, puts the list at its end so the drag
        // below counts as load more.
        list.scrollToPosition(9);
        Screens.drag(refresh, 350, 50); // up past the list's end: load more
        // The remaining follow arrives as the second page: 10 + 1 = 11.
        Poll.until("the second page", () -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        Screens.drag(refresh, 350, 50); // up past the list's end: load more
        // There is no change to poll for here. The sleep and the main-looper idle give any
        // load-more request time to finish, and the count must then still be 11 because the total
        // was reached.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, list.getAdapter().getItemCount());

        EditText search = follows.findViewById(R.id.search_box_edit);
        search.setText("有限公司");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query matches all 11 names, yet the search shows a first page of 10 while its label
        // reports the full 11.
        Poll.until("the search", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("搜索到 11 个公司", ((TextView) follows.findViewById(R.id.searche_count)).getText().toString());
        list.scrollToPosition(9);
        Screens.drag(refresh, 350, 50); // the search's own next page, though the whole list had reached its end
        // The search's own paging adds the 11th match.
        Poll.until("the search's second page", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aFollowChangedAfterLeavingMyFollowsReachesNoClosedScreen() throws Exception {
        MainActivity main = mineTab();
        logIn(main);
        main.findViewById(R.id.my_follow).performClick();
        // The intent is taken from Robolectric's record of started activities, so the test can
        // build the screen and take it through to destroy itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(MyFollowActivity.class, started).setup().pause().stop().destroy(); // opened, then back
        // A one-slot array lets the lambda store the throwable, since a captured local must be
        // effectively final.
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e); // what would end the app
        follow(main, "91330100MA02800000", "星河科技有限公司"); // the follow's event reloads no list of a closed screen
        follow(main, "91330100MA02801781", "远山贸易有限公司");
        // The handler is removed before asserting so it does not stay on the thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Passes only if neither follow let a throwable reach this thread's uncaught handler.
        assertNull(crash[0]);
    }

    /**
     * Mine tab, login, then the screen that the my_follow entry starts, returned once it has been
     * started.
     */
    private static MyFollowActivity openMyFollows() throws Exception {
        MainActivity main = mineTab();
        logIn(main);
        main.findViewById(R.id.my_follow).performClick();
        return openStarted(MyFollowActivity.class);
    }

    /**
     * Logs in as demo_user2 through the Mine tab's form and returns only once UserInfoHandler
     * reports a login.
     */
    private static void logIn(MainActivity main) throws Exception {
        type(main.getWindow().getDecorView(), R.id.lay_username, "demo_user2");
        type(main.getWindow().getDecorView(), R.id.lay_password, "demo456");
        main.findViewById(R.id.tv_login).performClick();
        Poll.until("the login", () -> UserInfoHandler.getInstance().isLogin());
    }

    /**
     * Opens a company's report as the app does and waits until its button reads 关注, meaning the
     * report loaded as not followed. It then taps the button and waits for 取消关注 to confirm the
     * follow.
     */
    private static void follow(Activity from, String code, String name) throws Exception {
        IntentUtil.gotoBusinessEnquiryActivity(from, code, name, "", null);
        BusinessEnquiryActivity report = openStarted(BusinessEnquiryActivity.class);
        TextView follow = report.findViewById(R.id.follow);
        Poll.until("the report", () -> "关注".equals(follow.getText().toString()));
        follow.performClick();
        Poll.until("the follow", () -> "取消关注".equals(follow.getText().toString()));
    }
}
