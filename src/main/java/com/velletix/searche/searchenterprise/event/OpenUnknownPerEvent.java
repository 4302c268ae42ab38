package com.velletix.searche.searchenterprise.event;

import android.content.Intent;

import com.velletix.searche.searchenterprise.service.AppDownloadManager;

/**
 * The downloaded APK's install intent, posted when installing needs the unknown-sources permission first. Only the
 * screen whose download manager finished the download answers it.
 */
public class OpenUnknownPerEvent {
    private final Intent intent;
    private final AppDownloadManager source;

    public OpenUnknownPerEvent(Intent intent, AppDownloadManager source) {
        this.intent = intent;
        this.source = source;
    }

    public boolean isFrom(AppDownloadManager manager) {
        return source == manager;
    }

    public Intent getIntent() {
        return intent;
    }
}
