package com.velletix.searche.searchenterprise;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: screenshots, the activities the app started, the texts a view shows, the home tab's
 * cache, a finger's drag, and the platform DownloadManager's part.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Saves target/screens/NAME.png: the first window (an activity's or a dialog's decor view) with the others (a
     * popup's) drawn over it where they stand. A first frame starts the lists' layout animations and the images'
     * cross-fades; a window that isn't on a screen has no frame clock to run them: the animations are ended and the
     * fades given a second before the saved frame.
     */
    public static File save(String name, View... windows) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(windows[0].getWidth(), windows[0].getHeight(), Bitmap.Config.ARGB_8888);
        draw(bitmap, windows);
        for (View window : windows) {
            endAnimations(window);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bitmap.eraseColor(Color.WHITE);
        draw(bitmap, windows);
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void draw(Bitmap bitmap, View... windows) {
        int[] origin = new int[2];
        int[] at = new int[2];
        windows[0].getLocationOnScreen(origin);
        for (View window : windows) {
            window.getLocationOnScreen(at);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(at[0] - origin[0], at[1] - origin[1]);
            window.draw(canvas);
        }
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The next of the app's own activities started (not the permission dialog's), or null. */
    public static Intent nextStartedActivity(Application app) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    /** The texts a view shows, its children's in order, space separated. */
    public static String text(View view) {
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

    /** Empties the home tab's answer cache (RxCache's files), so that what shows comes from the stand-in. */
    public static void clearCache() {
        File[] files = new File(System.getProperty("java.io.tmpdir"), "rxcache").listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
    }

    /** A finger drag from y0 to y1 through the view's touch handling. */
    public static void drag(View view, float y0, float y1) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The platform DownloadManager's part (Robolectric only records the request): fetches the one request the app
     * made from the stand-in into its destination, reporting progress (the progress dialog is saved halfway), then
     * announces the completed download.
     */
    public static DownloadManager.Request download(Context context) throws Exception {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        assertEquals(1, shadow.getRequestCount());
        long id;
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = shadow.getRequest(id);
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Uri changes = Uri.parse("content://downloads/my_downloads");
        shadowOf(request).setTotalSize(file.length());
        for (long written : new long[]{file.length() / 4, file.length() / 2, file.length()}) {
            shadowOf(request).setBytesSoFar(written);
            shadowOf(request).setStatus(written == file.length() ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_RUNNING);
            context.getContentResolver().notifyChange(changes, null);
            shadowOf(Looper.getMainLooper()).idle();
            if (written == file.length() / 2) {
                save("download", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            }
        }
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }
}
