package com.velletix.searche.searchenterprise.ui.records;

import com.velletix.common.Poll;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.BiConsumer;

import static org.robolectric.Shadows.shadowOf;

/** Opens a record screen with the Intent its search row builds, waits for the stand-in, saves screenshots. */
final class RecordScreens {
    private RecordScreens() {
    }

    /** Runs the row's IntentUtil.gotoX(host, id, rowView) from a host activity and starts the screen it asks for. */
    static Activity open(BiConsumer<Activity, View> gotoScreen) throws ClassNotFoundException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        gotoScreen.accept(host, new View(host));
        Intent intent = shadowOf(host).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Idles the main looper until the condition holds (the stand-in answers on a background thread). */
    static void waitFor(BooleanSupplier condition) throws Exception {
        Poll.until(condition::getAsBoolean);
    }

    /** Saves the window of an activity or dialog as target/screens/records/<name>.png. */
    static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    static void screenshot(Dialog dialog, String name) throws Exception {
        screenshot(dialog.getWindow().getDecorView(), name);
    }

    /** Draws twice, half a second apart, so that fades (Glide's cross-fade) have ended. */
    private static void screenshot(View decor, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens/records");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
