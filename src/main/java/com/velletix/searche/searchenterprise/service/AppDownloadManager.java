/*
 * The APK always lands in the app's external Downloads folder under one fixed name. Progress and
 * completion arrive through a content observer and a broadcast receiver, which only listen between
 * resume() and onPause(). downloadId ties the pieces together: it stays -1 until downloadApk
 * enqueues a request, each later call replaces it, and both the receiver and the progress query
 * act only on that id. So only the latest download is tracked. The install intent is built once,
 * on completion, and it is either launched directly or handed out with this manager so installApk
 * can be called later.
 */
package com.velletix.searche.searchenterprise.service;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.basic.baselibs.rx.RxBus;
import com.velletix.searche.searchenterprise.event.OpenUnknownPerEvent;

import java.io.File;

/**
 * Downloads the new version's APK through the platform DownloadManager, reports its progress while
 * registered (resume() .. onPause()), and hands the finished file to the package installer. When
 * the app may not install packages yet (Android 8+), the install intent is posted as an
 * OpenUnknownPerEvent instead, and the screen that started the download calls installApk once the user has allowed it.
 */
public class AppDownloadManager {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    /**
     * Every download reuses this name, so a new one replaces the previous file rather than adding
     * another.
     */
    private static final String APK_NAME = "update.apk";
    /** Where DownloadManager's rows change (progress and state). */
    private static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");

    /**
     * The application context keeps no Activity alive while the observer and receiver are
     * registered against it.
     */
    private final Context context;
    private final DownloadManager downloadManager;
    private final ContentObserver progressObserver;
    private final BroadcastReceiver completeReceiver;
    private OnUpdateListener updateListener;
    /**
     * -1 means nothing has been enqueued yet. updateProgress returns early on it, and a completion
     * broadcast without an id matches it, so such a broadcast is not ignored.
     */
    private long downloadId = -1;
    /**
     * Guards against registering twice or unregistering when not registered; unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered.
     */
    private boolean registered;

    public interface OnUpdateListener {
        /**
         * Both values are byte counts cast from long, so they are exact only up to
         * Integer.MAX_VALUE. total is -1 while DownloadManager does not yet know the size.
         */
        void update(int written, int total);
    }

    public AppDownloadManager(Activity activity) {
        context = activity.getApplicationContext();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Posting to the main looper makes onChange, and so the listener, run on the main thread.
        progressObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                updateProgress();
            }
        };
        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The broadcast fires for every download of this app; comparing ids ignores the
                // others.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                    // Reports the final byte counts before the install step starts.
                    updateProgress();
                    onDownloaded();
                }
            }
        };
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void downloadApk(String url, String title, String desc) {
        // Clearing an earlier update.apk lets the new download take that exact name, which the
        // pre-Android-7 install path rebuilds by hand. The result of delete is ignored, so a
        // missing file is not an error.
        File old = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        old.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        // Replacing the id leaves any earlier download running, but its progress and completion
        // are no longer reported.
        downloadId = downloadManager.enqueue(request);
    }

    /** Listens for progress and completion. */
    public void resume() {
        if (!registered) {
            // true also watches descendant URIs, so a change to any download row triggers
            // onChange; updateProgress then queries only this download's row.
            context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, progressObserver);
            context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            registered = true;
        }
    }

    public void onPause() {
        if (registered) {
            context.getContentResolver().unregisterContentObserver(progressObserver);
            context.unregisterReceiver(completeReceiver);
            registered = false;
        }
    }

    /**
     * Public so the screen that receives OpenUnknownPerEvent can start the install with its own
     * context once the user allows unknown sources.
     */
    public void installApk(Context context, Intent intent) {
        context.startActivity(intent);
    }

    private void updateProgress() {
        // Nothing is reported before a download starts or while no listener is set.
        if (updateListener == null || downloadId == -1) {
            return;
        }
        // try-with-resources closes the cursor even if the listener throws.
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            // moveToFirst is false when the row is gone, for example after the download was
            // removed, and then no update is sent.
            if (cursor != null && cursor.moveToFirst()) {
                // Example: after 3,145,728 of 10,485,760 bytes the listener gets update(3145728,
                // 10485760). Turning that into 30 % is left to the listener.
                int written = (int) cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = (int) cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                updateListener.update(written, total);
            }
        }
    }

    /** A successful download goes to the installer, or first to the unknown-sources permission. */
    private void onDownloaded() {
        // This is null when the download did not succeed. The completion broadcast also fires on
        // failure, and then the method returns without telling anyone.
        Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
        if (apk == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            apk = Uri.fromFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, APK_MIME);
        // NEW_TASK is required to start an activity from the application context. The read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From Android 8 an app needs the user's per-app permission to install packages. Without
        // it, the intent and this manager travel in the event, and whoever handles the event calls
        // installApk after the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()) {
            RxBus.getDefault().post(new OpenUnknownPerEvent(intent, this));
        } else {
            installApk(context, intent);
        }
    }
}
