/*
 * Robolectric tests of the Home tab in MainActivity and the screens it opens: news paging and
 * refresh, the navigation each control fires, the share page, the photo preview and the news
 * detail. home() clears a cache and waits for the first 10 news rows. It then forgets the intents
 * fired while loading, so each check reads only the intent its own tap started. openNews and
 * openPicture tap items and return the recorded intent, which the share test uses to build the
 * target activity itself, since Robolectric records a started activity without running it.
 */
package com.velletix.searche.searchenterprise.ui.main;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.ui.activity.BusinessEnquiryActivity;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;
import com.velletix.searche.searchenterprise.ui.activity.NewsDetailsActivity;
import com.velletix.searche.searchenterprise.ui.activity.PhotoPreviewActivity;
import com.velletix.searche.searchenterprise.ui.activity.SearchActivity;
import com.velletix.searche.searchenterprise.ui.activity.web.WebViewShareActivity;
import com.velletix.xy_x5.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A3 the Home tab, A13 the news share page and photo preview it opens, A20 the news detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {
    private StubServer server;
    /**
     * The application whose shadow records the activities started from MainActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StubServer.startForTests();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity home() throws Exception {
        Screens.clearCache();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = main.findViewById(R.id.home_industry_news_list);
        // The first page of news is 10 items, the base for the paging counts below.
        Poll.until("the home tab", Poll.TICK, () -> news.getAdapter().getItemCount() == 10);
        // Drops activities started while the tab loaded, so later getNextStartedActivity calls see
        // only what the test's taps start.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() throws Exception {
        MainActivity main = home();
        NestedScrollView scroll = main.findViewById(R.id.home_scroll_view);
        RecyclerView news = main.findViewById(R.id.home_industry_news_list);
        View refresh = main.findViewById(R.id.home_refresh_layout);

        // Scrolling the outer NestedScrollView by its content's height brings the list's end into
        // view, so the upward drag counts as load more.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Screens.drag(refresh, refresh.getHeight() - 50, refresh.getHeight() - 350); // up from its bottom: load more
        // The second page adds 10: 20.
        Poll.until("the second page", Poll.TICK, () -> news.getAdapter().getItemCount() == 20);
        // The idle lets the appended rows lay out; row 10 is the first of page two, whose title
        // carries （第2期）.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.text(news.getChildAt(10)).contains("新能源汽车产业链加速整合（第2期）"));
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Screens.drag(refresh, refresh.getHeight() - 50, refresh.getHeight() - 350); // up from its bottom: load more
        // The third page holds only 5 items: 20 + 5 = 25.
        Poll.until("the last page", Poll.TICK, () -> news.getAdapter().getItemCount() == 25);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        Screens.drag(refresh, refresh.getHeight() - 50, refresh.getHeight() - 350); // up from its bottom: load more
        // Dragging once more at the end shows 已经到底了 in the footer.
        assertTrue(Screens.text(refresh).contains("已经到底了"));
        Screens.save("main-home-end", main.getWindow().getDecorView());

        scroll.scrollTo(0, 0);
        Screens.drag(refresh, 50, 350); // down from its top: refresh
        // Refresh replaces the 25 rows with a first page of 10.
        Poll.until("the refresh", Poll.TICK, () -> news.getAdapter().getItemCount() == 10);
    }

    @Test
    public void homeOpensTheAdvertCompanyReportSearchesNewsAndPictures() throws Exception {
        MainActivity main = home();
        Screens.save("main-home", main.getWindow().getDecorView());
        NestedScrollView scroll = main.findViewById(R.id.home_scroll_view);
        View bar = main.findViewById(R.id.home_toolbar_search_layout);
        scroll.scrollTo(0, 600);
        // The one-second idle lets any delayed visibility change run before the toolbar bar is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, bar.getVisibility());
        Screens.save("main-home-scrolled", main.getWindow().getDecorView());
        main.findViewById(R.id.home_toolbar_search_box).performClick();
        // The toolbar's search box starts a search of type BUSINESS_ENQUIRY.
        assertEquals("BUSINESS_ENQUIRY", shadowOf(app).getNextStartedActivity().getStringExtra("TYPE"));
        scroll.scrollTo(0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back at the top, the bar hides again.
        assertEquals(View.GONE, bar.getVisibility());

        View banner = main.findViewById(R.id.home_advertisement_banner);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, the banner's centre, form a tap.
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent advert = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), advert.getComponent().getClassName());
        // The advert page is one of three, numbered 0 to 2, whichever the banner showed when
        // tapped.
        assertTrue(advert.getStringExtra("url").matches(server.url() + "/page/advert/[012]"));

        RecyclerView enterprises = main.findViewById(R.id.home_new_warehousing_enterprises_list);
        enterprises.getChildAt(0).performClick();
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(BusinessEnquiryActivity.class.getName(), report.getComponent().getClassName());
        // The report opens for the code shown on the row that was tapped.
        assertEquals(((TextView) enterprises.getChildAt(0).findViewById(R.id.company_unique_code)).getText(), report.getStringExtra("UNIQUECODE"));

        int[] shortcuts = {R.id.home_business_enquiry, R.id.home_if_the_person, R.id.home_dishonest_person, R.id.home_judgment_document,
                R.id.home_intellectual_property_right, R.id.home_trademark, R.id.home_tax_arrears, R.id.home_toolbar_search_box_two};
        String[] types = {"BUSINESS_ENQUIRY", "IF_THE_PERSON", "DISHONEST_PERSON", "JUDGMENT_DOCUMENT", "PATENT", "TRADEMARK", "TAX",
                "BUSINESS_ENQUIRY"};
        // shortcuts and types are parallel arrays: shortcut i must open SearchActivity with
        // types[i]. For example, home_intellectual_property_right gives PATENT, and the second
        // toolbar box also gives BUSINESS_ENQUIRY.
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent search = shadowOf(app).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(types[i], search.getStringExtra("TYPE"));
        }

        Intent share = openNews(main);
        // The share intent carries item N0101's page url, its title and its picture as the
        // thumbnail.
        assertEquals(server.url() + "/page/news?info_id=N0101", share.getStringExtra("url"));
        assertEquals("跨境电商出口额同比增长", share.getStringExtra("title"));
        assertEquals(server.url() + "/img/news/1-0.png", share.getStringExtra("thumbUrl"));
        Intent preview = openPicture(main);
        assertEquals(Arrays.asList(server.url() + "/img/news/2-0.png", server.url() + "/img/news/2-1.png"),
                preview.getStringArrayListExtra("DATA"));
        assertEquals(2, preview.getIntExtra("INDEX", 0));
    }

    /** Taps the second news item (one picture) and gives the intent that opened. */
    private Intent openNews(MainActivity main) {
        RecyclerView news = main.findViewById(R.id.home_industry_news_list);
        news.getChildAt(1).findViewById(R.id.item_news).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewShareActivity.class.getName(), share.getComponent().getClassName());
        return share;
    }

    /** Taps the second picture of the third news item (two pictures) and gives the intent that opened. */
    private Intent openPicture(MainActivity main) {
        RecyclerView news = main.findViewById(R.id.home_industry_news_list);
        ViewGroup pictures = news.getChildAt(2).findViewById(R.id.home_industry_news_image_layout);
        pictures.getChildAt(1).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        return preview;
    }

    @Test
    public void theSharePageSharesTheNewsToWeChatAndThePreviewPagesThroughItsPictures() throws Exception {
        MainActivity main = home();
        // The recorded intent builds the share page here, since starting it only recorded it.
        WebViewShareActivity page = Robolectric.buildActivity(WebViewShareActivity.class, openNews(main)).setup().get();
        assertEquals(server.url() + "/page/news?info_id=N0101", shadowOf((WebView) page.findViewById(R.id.xy_x5_web_view)).getLastLoadedUrl());
        View shareButton = page.findViewById(R.id.toolbar_right_image);
        shareButton.performClick();
        // With no app of the target package installed, sharing shows only the
        // share_app_not_install toast.
        assertEquals(app.getString(R.string.share_app_not_install), ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package with that name makes the app see it as installed, so the share
        // dialog opens next.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shareButton.performClick();
        // The dialog's share_wechat option sends an ACTION_SEND addressed to that package, whose
        // text holds the title and the news url.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("跨境电商出口额同比增长"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "/page/news?info_id=N0101"));
        Screens.save("main-share", page.getWindow().getDecorView());

        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, openPicture(main)).setup().get();
        // The ViewPager is the first child of the photo_preview_image container.
        ViewPager pager = (ViewPager) ((ViewGroup) preview.findViewById(R.id.photo_preview_image)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Item 1 is the second picture, the one tapped.
        assertEquals(1, pager.getCurrentItem());
        ImageView shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset;
            // the loop keeps the last child that matches.
            shown = pager.getChildAt(i).getLeft() == pager.getScrollX() ? (ImageView) pager.getChildAt(i) : shown;
        }
        ImageView picture = shown;
        Drawable.ConstantState placeholder = preview.getDrawable(R.drawable.bg_home_new_dec_max).getConstantState();
        // Comparing constant states makes the poll wait until the loaded picture has replaced the
        // bg_home_new_dec_max placeholder.
        Poll.until("the picture", Poll.TICK, () -> picture.getDrawable() != null && picture.getDrawable().getConstantState() != placeholder);
        Screens.save("main-photo", preview.getWindow().getDecorView());
        picture.performClick();
        // A tap on the picture closes the preview.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theNewsDetailShowsTheItemsContent() throws Exception {
        // The detail screen is built directly from an intent carrying the news id, title and
        // publish time.
        Intent intent = new Intent(app, NewsDetailsActivity.class).putExtra("INFO_ID", "N0102")
                .putExtra("INFO_TTILE", "数字经济核心产业增加值提升").putExtra("INFO_PUBLIC_TIME", "2024-12-26 10:00");
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        TextView content = details.findViewById(R.id.new_details_content);
        // The content arrives after setup, so the poll waits for any text before the exact
        // comparison.
        Poll.until("the news text", Poll.TICK, () -> content.length() > 0);
        assertEquals("数字经济核心产业增加值提升。业内人士表示，相关企业应把握机遇，加强合规经营与技术创新。", content.getText().toString().trim());
        Screens.save("main-news-details", details.getWindow().getDecorView());
    }
}
