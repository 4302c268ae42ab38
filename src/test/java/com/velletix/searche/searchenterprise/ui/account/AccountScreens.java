package com.velletix.searche.searchenterprise.ui.account;

import com.velletix.common.Poll;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velletix.searche.searchenterprise.R;
import com.velletix.searche.searchenterprise.ui.activity.MainActivity;
import com.velletix.searche.searchenterprise.widget.CustomInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests do as the user: open screens as the app does, type, tap, read SMS. */
final class AccountScreens {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        // the stand-in "sends" an SMS by printing it: keep a copy of what is printed to read the codes back
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
    }

    private AccountScreens() {
    }

    /** The SMS code the stand-in sent to this mobile (the last one not yet read). */
    static String smsCode(String mobile) throws Exception {
        Pattern sms = Pattern.compile("SMS code for " + mobile + ": (\\d{6})");
        String[] code = new String[1];
        Poll.until("the SMS to " + mobile, () -> {
            String text;
            synchronized (printed) {
                text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
            }
            for (Matcher m = sms.matcher(text); m.find(); ) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        synchronized (printed) {
            printed.reset(); // each code is read once
        }
        return code[0];
    }

    static void type(View root, int id, String text) {
        ((CustomInputLayout) root.findViewById(id)).getInputView().setText(text);
    }

    /** A finger's tap (down, up) on the middle of the given words of a TextView. */
    static void tap(TextView view, String words) {
        int at = view.getText().toString().indexOf(words) + words.length() / 2;
        Layout layout = view.getLayout();
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        float y = view.getTotalPaddingTop() + (layout.getLineTop(layout.getLineForOffset(at)) + layout.getLineBottom(layout.getLineForOffset(at))) / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity with its third tab (我的) selected by a tap on the tab. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Builds the activity the app started last (through IntentUtil), as the system would. */
    static <T extends Activity> T openStarted(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        while (!intent.getComponent().getClassName().equals(type.getName())) {
            intent = shadowOf(app).getNextStartedActivity();
            assertNotNull("no " + type.getSimpleName() + " started", intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
