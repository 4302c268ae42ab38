package com.velletix.searche.searchenterprise.mvp;

import com.velletix.searche.searchenterprise.data.bean.EnterpriseListBean;
import com.velletix.searche.searchenterprise.mvp.contract.RegisterFragmentContract;
import com.velletix.searche.searchenterprise.mvp.contract.SearchActivityContract;
import com.velletix.searche.searchenterprise.mvp.presenter.RegisterFragmentPresenter;
import com.velletix.searche.searchenterprise.mvp.presenter.SearchActivityPresenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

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
}
