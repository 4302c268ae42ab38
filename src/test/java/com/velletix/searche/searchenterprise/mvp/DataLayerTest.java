package com.velletix.searche.searchenterprise.mvp;

import com.velletix.searche.searchenterprise.data.bean.EnterpriseDecBean;
import com.velletix.searche.searchenterprise.data.bean.EnterpriseListBean;
import com.velletix.searche.searchenterprise.data.enums.FollowType;
import com.velletix.searche.searchenterprise.handler.UserInfoHandler;
import com.velletix.searche.searchenterprise.mvp.contract.BusinessEnquiryDetailsContract;
import com.velletix.searche.searchenterprise.mvp.contract.LoginFragmentContract;
import com.velletix.searche.searchenterprise.mvp.contract.MineFragmentContract;
import com.velletix.searche.searchenterprise.mvp.contract.RegisterFragmentContract;
import com.velletix.searche.searchenterprise.mvp.contract.SearchActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.BusinessEnquiryDetailsActivityPresenter;
import com.velletix.searche.searchenterprise.mvp.presenter.LoginFragmentPresenter;
import com.velletix.searche.searchenterprise.mvp.presenter.MineFragmentPresenter;
import com.velletix.searche.searchenterprise.mvp.presenter.RegisterFragmentPresenter;
import com.velletix.searche.searchenterprise.mvp.presenter.SearchActivityPresenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The presenters, models and RetrofitUtils against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForTests();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchGivesThePageAndTotalAskedAndRefusesAnEmptyKeyword() throws Exception {
        RecordingView<SearchActivityContract.View> view = RecordingView.of(SearchActivityContract.View.class);
        SearchActivityPresenter presenter = new SearchActivityPresenter();
        presenter.attachView(view.view);

        presenter.searchEnterprise("星河", 2, false);
        EnterpriseListBean page = view.await("searchEnterprise");
        assertEquals(13, page.getTotal());
        assertEquals(3, page.getList().size());

        presenter.searchEnterprise("", 1, false);
        assertEquals("请输入搜索关键字", view.await("showError"));
    }

    @Test
    public void registerRejectsACodeTheServerDidNotIssue() throws Exception {
        RecordingView<RegisterFragmentContract.View> view = RecordingView.of(RegisterFragmentContract.View.class);
        RegisterFragmentPresenter presenter = new RegisterFragmentPresenter();
        presenter.attachView(view.view);

        presenter.sendVerifyCode("13900000011");
        view.await("onCodeSendSuccess");
        presenter.register("new_user11", "abc123", "13900000011", "000000");
        assertEquals("验证码错误", view.await("showError"));
    }

    @Test
    public void loginStoresTheSessionAWrongPasswordLeavesItEmptyAndLogoutClearsIt() throws Exception {
        UserInfoHandler.getInstance().clearUserInfo();
        RecordingView<LoginFragmentContract.View> view = RecordingView.of(LoginFragmentContract.View.class);
        LoginFragmentPresenter presenter = new LoginFragmentPresenter();
        presenter.attachView(view.view);

        presenter.login("demo_user", "wrong1");
        assertEquals("用户名或密码错误", view.await("showError"));
        assertFalse(UserInfoHandler.getInstance().isLogin());

        presenter.login("demo_user", "demo123");
        view.await("onLoginSuccess");
        assertTrue(UserInfoHandler.getInstance().isLogin());
        assertEquals("U10001", UserInfoHandler.getInstance().getUserNo());

        RecordingView<MineFragmentContract.View> mine = RecordingView.of(MineFragmentContract.View.class);
        MineFragmentPresenter minePresenter = new MineFragmentPresenter();
        minePresenter.attachView(mine.view);
        minePresenter.logout();
        mine.await("onLogoutSuccess");
        assertFalse(UserInfoHandler.getInstance().isLogin());
    }

    @Test
    public void followChangesAttentionStatusForThatUserOnly() throws Exception {
        String company = "91330100MA02800548";
        RecordingView<BusinessEnquiryDetailsContract.View> view = RecordingView.of(BusinessEnquiryDetailsContract.View.class);
        BusinessEnquiryDetailsActivityPresenter presenter = new BusinessEnquiryDetailsActivityPresenter();
        presenter.attachView(view.view);

        login("demo_user2", "demo456");
        presenter.searchEnterprise(company, false);
        EnterpriseDecBean report = view.await("getEnquiry");
        assertEquals("0", report.getAttentionStatus());
        presenter.follow(report.getBusiness_license_info(), FollowType.FOLLOW);
        view.await("followSuccess");
        presenter.searchEnterprise(company, false);
        assertEquals("1", ((EnterpriseDecBean) view.await("getEnquiry")).getAttentionStatus());

        login("demo_user", "demo123");
        presenter.searchEnterprise(company, false);
        assertEquals("0", ((EnterpriseDecBean) view.await("getEnquiry")).getAttentionStatus());
    }

    private static void login(String user, String password) throws Exception {
        RecordingView<LoginFragmentContract.View> view = RecordingView.of(LoginFragmentContract.View.class);
        LoginFragmentPresenter presenter = new LoginFragmentPresenter();
        presenter.attachView(view.view);
        presenter.login(user, password);
        view.await("onLoginSuccess");
    }
}
