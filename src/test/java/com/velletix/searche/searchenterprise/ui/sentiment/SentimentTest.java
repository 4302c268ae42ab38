/*
 * A Robolectric test of the Sentiment tab on a 360x640dp screen. It builds MainActivity, switches
 * to the second tab, checks the card list, then opens and dismisses a card's label popup. It then
 * follows a card's header to SentimentDecActivity and checks the report's title, label chips and
 * expandable text, saving screenshots along the way. The main looper is paused, so idle() advances
 * its clock to let posted and delayed work run between steps. The StubServer lives for this one
 * test and is stopped in finally, even when an assertion fails.
 */
package com.velletix.searche.searchenterprise.ui.sentiment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.Screens;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;
import com.velletix.searche.searchenterprise.ui.activity.SentimentDecActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A14: the Sentiment tab's cards (the code's sample data) with the label popup, and the report a card opens.
 * Screenshots of a phone-sized screen go to target/screens/sentiment-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SentimentTest {

    @Test
    public void cardOpensTheSentimentReport() throws Exception {
        StubServer server = StubServer.startForTests();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabLayout tabs = main.findViewById(R.id.tab_layout);
            ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
            idle(1500);
            RecyclerView cards = main.findViewById(R.id.sentiment_list);
            // Five cards plus one further adapter item; the first child is used as the card from
            // here on.
            assertEquals(5 + 1, cards.getAdapter().getItemCount());
            View card = cards.getChildAt(0);
            Screens.save("sentiment-tab", main.getWindow().getDecorView());

            card.findViewById(R.id.sentiment_tonality).performClick();
            idle(0);
            // The popup is not part of the activity's view tree, so it is fetched from the
            // application's shadow as the latest popup shown.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The popup's own root view is saved along with the decor view, since the decor view
            // alone does not contain it.
            Screens.save("sentiment-popup", main.getWindow().getDecorView(), popup.getContentView().getRootView());
            popup.getContentView().findViewById(R.id.sentiment_tonality_dec).performClick();
            // Choosing an option in the popup must also dismiss it.
            assertFalse(popup.isShowing());

            card.findViewById(R.id.item_header_layout).performClick();
            // The click only records the started Intent; the report activity is built from that
            // Intent by hand on the next lines.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SentimentDecActivity.class.getName(), intent.getComponent().getClassName());
            SentimentDecActivity report = Robolectric.buildActivity(SentimentDecActivity.class, intent).setup().get();
            idle(1500);
            assertEquals("舆情详情", ((TextView) report.findViewById(R.id.toolbar_title)).getText().toString());
            // The flexbox should hold 19 label chips for the report's data.
            assertEquals(19, ((ViewGroup) report.findViewById(R.id.flexbox_layout)).getChildCount());
            report.findViewById(R.id.ico_sentiment_click_down).performClick();
            // The down arrow expands the tonality description, which makes it visible.
            assertEquals(View.VISIBLE, report.findViewById(R.id.sentiment_tonality_dec).getVisibility());
            Screens.save("sentiment-report", report.getWindow().getDecorView());
            Screens.save("sentiment-report-page", (View) report.findViewById(R.id.item_news).getParent()); // the whole long page
        } finally {
            server.stop();
        }
    }

    private static void idle(long ms) {
        // idleFor runs every task due within the given time on the paused main looper; 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
