package com.velletix.searche.searchenterprise.ui.sentiment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;
import com.velletix.searche.searchenterprise.ui.activity.SentimentDecActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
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
            assertEquals(5 + 1, cards.getAdapter().getItemCount());
            View card = cards.getChildAt(0);
            save(main, null, "tab");

            card.findViewById(R.id.sentiment_tonality).performClick();
            idle(0);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            save(main, popup, "popup");
            popup.getContentView().findViewById(R.id.sentiment_tonality_dec).performClick();
            assertFalse(popup.isShowing());

            card.findViewById(R.id.item_header_layout).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(SentimentDecActivity.class.getName(), intent.getComponent().getClassName());
            SentimentDecActivity report = Robolectric.buildActivity(SentimentDecActivity.class, intent).setup().get();
            idle(1500);
            assertEquals("舆情详情", ((TextView) report.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals(19, ((ViewGroup) report.findViewById(R.id.flexbox_layout)).getChildCount());
            report.findViewById(R.id.ico_sentiment_click_down).performClick();
            assertEquals(View.VISIBLE, report.findViewById(R.id.sentiment_tonality_dec).getVisibility());
            save(report, null, "report");
        } finally {
            server.stop();
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The screen with a popup over it, and for a long page (the report) the whole of its scrolled content too. */
    private static void save(Activity activity, PopupWindow popup, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (popup != null) {
            View window = popup.getContentView().getRootView();
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
        }
        write(bitmap, name);
        if (activity instanceof SentimentDecActivity) {
            View page = (View) activity.findViewById(R.id.item_news).getParent();
            Bitmap whole = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            whole.eraseColor(activity.getResources().getColor(R.color.colorF1F1F1));
            page.draw(new Canvas(whole));
            write(whole, name + "-page");
        }
    }

    private static void write(Bitmap bitmap, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "sentiment-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
