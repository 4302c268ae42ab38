/*
 * Robolectric tests for the relation atlas screen, reached from a company report's atlas list.
 * Robolectric's WebView runs no page script, so tapOnPage downloads the loaded page, pulls out the
 * message a control's onclick would send and hands it to the activity's "android" JavaScript
 * interface. One test follows a DETAIL message to another company's report; the other saves the
 * picture and then quits.
 */
package com.velletix.searche.searchenterprise.ui.search;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.velletix.common.Poll;
import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.activity.BusinessEnquiryActivity;
import com.velletix.searche.searchenterprise.ui.activity.web.WebViewRelationAtalsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A12: the relation atlas, opened from a company report's atlas entry; the page calls back through jsCallNativeFunc. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelationAtlasTest {
    /**
     * One server for the class; both tests reach the atlas through the same search and report.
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

    /** Opens the first company found for the keyword and taps its relation-atlas entry. */
    private static WebViewRelationAtalsActivity openAtlas() throws Exception {
        BusinessEnquiryActivity report = BusinessEnquiryActivityTest.openFirstCompany("星河").get();
        TextView creditCode = report.findViewById(R.id.business_unified_social_credit_code_values);
        // The atlas list is read only after the licence shows, that is, once the report's data is
        // in.
        Poll.until("licence", Poll.TICK, () -> "91330100MA02800000".equals(creditCode.getText().toString()));
        RecyclerView atlas = report.findViewById(R.id.business_atlas_list);
        atlas.getChildAt(0).findViewById(R.id.item).performClick();
        // The entry's click is captured as an Intent, and the atlas activity is built from it.
        Intent intent = shadowOf(report).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewRelationAtalsActivity.class, intent).setup().get();
    }

    /**
     * A tap on the page's first control of that type: the message its onclick builds, as JSON.stringify hands it to
     * the bridge the page calls (window.android.jsCallNativeFunc).
     */
    private static void tapOnPage(WebViewRelationAtalsActivity atlas, String type) throws Exception {
        WebView webView = atlas.findViewById(R.id.xy_x5_web_view);
        String page;
        // The page is fetched over HTTP from the URL the WebView was last told to load.
        try (InputStream in = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
            page = new String(StubServer.readAll(in), StandardCharsets.UTF_8);
        }
        // The non-greedy pattern stops at the first })' after the type: for QUIT it matches the
        // first send({type:"QUIT"...})' on the page, and group 1 is the object literal without
        // send( and ).
        Matcher message = Pattern.compile("send\\((\\{type:\"" + type + "\".*?\\})\\)'").matcher(page);
        assertTrue(type + " on the page", message.find());
        // Gson's JsonParser.parse reads leniently, so a literal with unquoted keys is accepted,
        // and toString writes it back as strict JSON, as JSON.stringify would.
        String json = new JsonParser().parse(message.group(1)).toString();
        ((WebViewRelationAtalsActivity) shadowOf(webView).getJavascriptInterface("android")).jsCallNativeFunc(json);
    }

    @Test
    public void aDetailCallOpensThatCompanysReport() throws Exception {
        WebViewRelationAtalsActivity atlas = openAtlas();
        WebView webView = atlas.findViewById(R.id.xy_x5_web_view);
        // The page URL carries the company's credit code as company_unique_code.
        assertEquals(server.url() + "/page/relation?company_unique_code=91330100MA02800000", shadowOf(webView).getLastLoadedUrl());

        tapOnPage(atlas, "DETAIL");
        Intent intent = shadowOf(atlas).getNextStartedActivity();
        // The report built from the bridge's Intent must load the linked company, whose name
        // differs from the one searched.
        BusinessEnquiryActivity report = Robolectric.buildActivity(BusinessEnquiryActivity.class, intent).setup().get();
        TextView name = report.findViewById(R.id.business_name);
        Poll.until("the linked company's licence", Poll.TICK, () -> "星河贸易有限公司".equals(name.getText().toString()));
    }

    @Test
    public void saveImageWritesThePagesPictureAndQuitCloses() throws Exception {
        WebViewRelationAtalsActivity atlas = openAtlas();
        tapOnPage(atlas, "SAVE_IMAGE");
        File dir = new File(Environment.getExternalStorageDirectory(), "SearchEnterprise");
        // Saving is asynchronous; the success toast marks the file as written.
        Poll.until("the saved picture", Poll.TICK, () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = dir.listFiles();
        // Exactly one file is expected, so the directory must hold nothing else, and the picture
        // must decode to 320 pixels wide.
        assertEquals(1, saved.length);
        assertEquals(320, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());

        tapOnPage(atlas, "QUIT");
        // QUIT finishes the activity within the bridge call itself.
        assertTrue(atlas.isFinishing());
    }
}
