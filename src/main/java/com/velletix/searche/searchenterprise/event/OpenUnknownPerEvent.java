package com.velletix.searche.searchenterprise.event;

import android.content.Intent;

/**
 * The downloaded APK's install intent, posted when installing needs the unknown-sources permission first.
 */
public class OpenUnknownPerEvent {
    private final Intent intent;

    public OpenUnknownPerEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
