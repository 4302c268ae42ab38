/*
 * Robolectric tests for the company report, reached by searching companies and tapping a result
 * row, with one StubServer shared by the whole class. openFirstCompany is also used by
 * RelationAtlasTest. The first test walks the follow flow: logged out, follow asks LoginActivity
 * for a result. After logging in through the real presenter and returning RESULT_OK, the report
 * reloads and follow turns into unfollow, posting one MyFollowStatusEvent. The second test checks
 * the text shared to the weChat package.
 */
package com.velletix.searche.searchenterprise.ui.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.basic.baselibs.rx.RxBus;
import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.data.enums.SearchType;
import com.velletix.searche.searchenterprise.event.MyFollowStatusEvent;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.LoginFragmentContract;
import com.velletix.searche.searchenterprise.mvp.presenter.LoginFragmentPresenter;
import com.velletix.searche.searchenterprise.ui.activity.BusinessEnquiryActivity;
import com.velletix.searche.searchenterprise.ui.activity.LoginActivity;
import com.velletix.searche.searchenterprise.ui.activity.SearchActivity;
import com.velletix.searche.searchenterprise.widget.ActionSheetDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A5: the company report, opened from a company search row, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1900dp")
public class BusinessEnquiryActivityTest {
    /**
     * Static and started once per class, so whatever the server keeps is shared by both tests,
     * which JUnit runs in no fixed order.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForTests();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Searches companies for the keyword and taps the first row: the Intent the row builds opens the report. */
    static ActivityController<BusinessEnquiryActivity> openFirstCompany(String keyword) throws Exception {
        // The search goes through SearchActivityTest's helpers and polls until rows arrive.
        SearchActivity search = SearchActivityTest.open(SearchType.BUSINESS_ENQUIRY);
        SearchActivityTest.search(search, keyword);
        Poll.until("companies", Poll.TICK, () -> SearchActivityTest.rows(search) > 0);
        RecyclerView list = search.findViewById(R.id.search_list);
        list.getChildAt(1).findViewById(R.id.item_search).performClick();
        // Robolectric records the Intent the click starts instead of opening it, so the report is
        // built from that Intent by hand.
        Intent intent = shadowOf(search).getNextStartedActivity();
        return Robolectric.buildActivity(BusinessEnquiryActivity.class, intent).setup();
    }

    @Test
    public void theReportShowsTheLicenceAndFollowTurnsToUnfollowOnceLoggedIn() throws Exception {
        // Clearing the user makes follow take the logged-out path below.
        UserInfoHandler.getInstance().clearUserInfo();
        ActivityController<BusinessEnquiryActivity> screen = openFirstCompany("星河");
        BusinessEnquiryActivity report = screen.get();
        TextView creditCode = report.findViewById(R.id.business_unified_social_credit_code_values);
        Poll.until("licence", Poll.TICK, () -> "91330100MA02800000".equals(creditCode.getText().toString()));
        assertEquals("星河科技有限公司", text(report, R.id.business_name));
        assertEquals("杭州市西湖区文三路10号", text(report, R.id.business_residence_values));
        assertEquals("关注", text(report, R.id.follow));

        // logged out, follow opens the login screen for a result
        report.findViewById(R.id.follow).performClick();
        ShadowActivity.IntentForResult login = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(999, login.requestCode);
        // The report is paused and stopped as it would be behind the login screen, so the later
        // restart, start and resume follow a real lifecycle.
        screen.pause().stop();

        // back from a login: the report reloads for the user
        logIn("demo_user2", "demo456");
        // The credit code is blanked so the poll after resume passes only once the report has
        // reloaded and written it again.
        creditCode.setText("");
        // The session is already stored by logIn before this result reaches onActivityResult.
        shadowOf(report).receiveResult(login.intent, Activity.RESULT_OK, null);
        screen.restart().start().resume();
        Poll.until("the reload", Poll.TICK, () -> "91330100MA02800000".equals(creditCode.getText().toString()));
        List<MyFollowStatusEvent> events = new ArrayList<>();
        // Subscribed before the follow click so the event it posts lands in the list.
        Disposable subscription = RxBus.getDefault().toObservable(MyFollowStatusEvent.class).subscribe(events::add);
        report.findViewById(R.id.follow).performClick();
        Poll.until("unfollow", Poll.TICK, () -> "取消关注".equals(text(report, R.id.follow)));
        // Exactly one follow-status event per follow.
        assertEquals(1, events.size());
        // Disposed so later posts in the same process do not reach this list.
        subscription.dispose();
        // Each of the five section entries is clicked in turn before the screenshot.
        for (int id : new int[]{R.id.business_key_personnel_information, R.id.business_change_information,
                R.id.business_shareholders_and_contributions, R.id.business_branch_office_information,
                R.id.business_investment_information}) {
            report.findViewById(id).performClick();
            ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        }
        Screens.save("search6-A5-report", report.getWindow().getDecorView());
    }

    /** The share icon asks the stand-in for the share page and offers it to WeChat through the share sheet. */
    @Test
    public void shareSendsTheCompanysPageToWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The package is added on the application's package manager before the report exists.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        BusinessEnquiryActivity report = openFirstCompany("星河").get();
        TextView creditCode = report.findViewById(R.id.business_unified_social_credit_code_values);
        Poll.until("licence", Poll.TICK, () -> "91330100MA02800000".equals(creditCode.getText().toString()));

        report.findViewById(R.id.toolbar_right_image).performClick();
        Poll.until("share sheet", Poll.TICK, () -> ShadowDialog.getLatestDialog() instanceof ActionSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.save("search6-A5-report-share", sheet.getWindow().getDecorView());
        sheet.findViewById(R.id.share_wechat).performClick();
        Intent share = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Expected: a name line, a business-scope line, then server.url() with the share path,
        // whose company_unique_code is the credit code the report showed.
        assertEquals("星河科技有限公司\n技术开发、技术服务、技术咨询；货物进出口；科技相关产品的销售。\n"
                + server.url() + "/share/ENTERPRISE?company_unique_code=91330100MA02800000", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The login presenter against the stand-in: it stores the session as the login screen does. */
    static void logIn(String user, String password) throws Exception {
        // A one-element array lets the proxy's lambda set the flag while the captured variable
        // stays effectively final.
        boolean[] done = {false};
        LoginFragmentPresenter presenter = new LoginFragmentPresenter();
        // The view is a dynamic proxy: onLoginSuccess sets the flag and every call returns null,
        // so other view callbacks do nothing.
        presenter.attachView((LoginFragmentContract.View) Proxy.newProxyInstance(LoginFragmentContract.View.class.getClassLoader(),
                new Class<?>[]{LoginFragmentContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLoginSuccess")) done[0] = true;
                    return null;
                }));
        // login runs asynchronously, so the caller waits for the success callback before relying
        // on the stored session.
        presenter.login(user, password);
        Poll.until("login", Poll.TICK, () -> done[0]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
