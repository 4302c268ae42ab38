package com.velletix.searche.searchenterprise.ui.main;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen tests' waits and screenshots.
 */
final class Screens {
    private Screens() {
    }

    /** Empties the home tab's answer cache (RxCache's files), so that what shows comes from the stand-in. */
    static void clearCache() {
        File[] files = new File(System.getProperty("java.io.tmpdir"), "rxcache").listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
    }

    /** The texts a view shows, its children's in order, space separated. */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).length() == 0 ? "" : ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The next of the app's own activities started (not the permission dialog's), or null. */
    static Intent nextStartedActivity(Application app) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    /** Runs the main looper (its clock too) until the value is there (not null, not false), at most 15 s. */
    static <T> T until(Callable<T> value) throws Exception {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(20);
        }
        fail("nothing came within 15 s");
        return null;
    }

    /**
     * Saves the window (an activity's or a dialog's) as target/screens/main-NAME.png. A first frame starts the images' cross-fades
     * (a drawable's transition runs from its first draw); the saved one is drawn a second later.
     */
    static void save(Window window, String name) throws Exception {
        View decor = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "main-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
