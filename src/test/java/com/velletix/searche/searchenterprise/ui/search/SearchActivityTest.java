/*
 * Robolectric tests of the search screen. Each test starts SearchActivity through
 * IntentUtil.gotoSearchActivity with a search type, types a keyword and polls until the result
 * list reaches an expected size. The results come from one StubServer that is started before the
 * class's tests and stopped after all of them, so every test shares it. rows() counts the
 * adapter's items less one, because item 0 is the header that shows the result total. The tests
 * check the header text, loading a second page by dragging at the list's end, the empty view, and
 * which detail screen and id extra each type's first row opens.
 */
package com.velletix.searche.searchenterprise.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.data.enums.SearchType;
import com.velletix.searche.searchenterprise.ui.activity.SearchActivity;
import com.velletix.searche.searchenterprise.utils.IntentUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A4: the search screen, opened with the Intent Home's shortcuts build, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {
    /**
     * Shared by every test in the class: set in startServer and stopped in stopServer, so no test
     * should stop it itself.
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

    /** Home's shortcut: IntentUtil.gotoSearchActivity with the type in the bundle, the search box as shared element. */
    static SearchActivity open(SearchType type) {
        // A bare Activity acts as Home only so gotoSearchActivity has a host and a view for the
        // shared element; the Intent it starts is read from the shadow, not launched.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        TextView box = new TextView(home);
        home.setContentView(box);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type.getKey());
        IntentUtil.gotoSearchActivity(home, bundle, box);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Building SearchActivity from the captured Intent runs the full create, start and resume
        // path with whatever extras gotoSearchActivity put in.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Types the keyword and presses the keyboard's search key. */
    static void search(SearchActivity activity, String keyword) {
        EditText box = activity.findViewById(R.id.search_box_edit);
        box.setText(keyword);
        // Fires the editor action directly, as the keyboard's search key would, so the screen's
        // own editor-action handling starts the request.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static int rows(SearchActivity activity) {
        RecyclerView list = activity.findViewById(R.id.search_list);
        // Child 0 is the header (the tests read its header text there), so the record count is the
        // adapter's count less one; an empty adapter would give -1.
        return list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void keywordFindsAPageAndLoadMoreBringsTheNext() throws Exception {
        SearchActivity activity = open(SearchType.BUSINESS_ENQUIRY);
        search(activity, "星河");
        // The request is asynchronous, so this waits until a full first page of 10 rows has
        // arrived instead of asserting at once.
        Poll.until("first page", Poll.TICK, () -> rows(activity) == 10);
        RecyclerView list = activity.findViewById(R.id.search_list);
        TextView header = list.getChildAt(0).findViewById(R.id.header_search_list_text);
        // The header shows the server's total of 13 although only 10 rows are loaded, so the next
        // page should bring the other 3.
        assertEquals("搜索到 13 个公司", header.getText().toString());
        Screens.save("search6-A4-search", activity.getWindow().getDecorView());

        // Twelve scrolls of 400 px take the list to its end, where the drag on the refresh layout
        // can load more.
        for (int i = 0; i < 12; i++) list.scrollBy(0, 400);
        Screens.drag(activity.findViewById(R.id.refresh_layout), 400, 50);
        Poll.until("second page", Poll.TICK, () -> rows(activity) == 13);
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyView() throws Exception {
        SearchActivity activity = open(SearchType.TAX);
        search(activity, "无此企业");
        // No match is detected by the refresh layout being hidden, which is how the screen
        // switches to its empty view.
        Poll.until("empty view", Poll.TICK, () -> activity.findViewById(R.id.refresh_layout).getVisibility() == View.GONE);
        // Zero rows means the adapter holds only the header item.
        assertEquals(0, rows(activity));
        Screens.save("search6-A4-search-empty", activity.getWindow().getDecorView());
    }

    /** Each type's first row opens that type's detail screen with the record's id. */
    @Test
    public void aRowOpensItsTypesDetailWithTheRecordsId() throws Exception {
        // Columns: search type, simple name of the expected detail activity, the extra key that
        // carries the id, the id of the keyword's first record, and the header's count text after
        // the fixed prefix.
        Object[][] cases = {
                {SearchType.BUSINESS_ENQUIRY, "BusinessEnquiryActivity", "UNIQUECODE", "91330100MA02800000", "13 个公司"},
                {SearchType.DISHONEST_PERSON, "DishonestPersonActivity", "SERVICE_GID", "SG00100", "13 个失信人"},
                {SearchType.IF_THE_PERSON, "ExecutorActivity", "SERVICE_GID", "EX00100", "13 条被执行人"},
                {SearchType.JUDGMENT_DOCUMENT, "JudgementActivity", "CASE_ID", "C0000", "16 份判决文书"},
                {SearchType.PATENT, "PatentDecActivity", "PATENT_ID", "P01000", "13 条专利数据"},
                {SearchType.TRADEMARK, "TrademarkDecActivity", "BIND_ID", "TM03000", "13 条商标数据"},
                {SearchType.TAX, "TaxDecActivity", "ID", "T05000", "13 个欠税信息"}};
        for (Object[] c : cases) {
            SearchType type = (SearchType) c[0];
            SearchActivity activity = open(type);
            search(activity, "星河");
            Poll.until(type + " results", Poll.TICK, () -> rows(activity) == 10);
            RecyclerView list = activity.findViewById(R.id.search_list);
            TextView header = list.getChildAt(0).findViewById(R.id.header_search_list_text);
            assertEquals("搜索到 " + c[4], header.getText().toString());
            Screens.save("search6-A4-search-" + type, activity.getWindow().getDecorView());

            // Child 1 is the first record row, because child 0 is the header.
            list.getChildAt(1).findViewById(R.id.item_search).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            // Everything up to the last dot is stripped, so '.ui.activity.TaxDecActivity' and a
            // fully qualified name both compare as 'TaxDecActivity'.
            assertEquals(type + " opens", c[1], detail.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals(type + " passes", c[3], detail.getStringExtra((String) c[2]));
        }
    }
}
