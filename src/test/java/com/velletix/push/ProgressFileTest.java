/*
 * Saves two progress records through ConnectFileUtils and reads back the current one, checking
 * that the second save fully replaces the first.
 */
package com.velletix.push;

import android.app.Application;

import com.velletix.push.bean.XYProgressFile;
import com.velletix.push.util.ConnectFileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * P10: the progress file, saved and read back through the app's datasyncprovider; a save replaces the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressFileTest {

    @Test
    public void progressSavedThroughTheProviderReadsBackAfterALongerOne() {
        Application app = RuntimeEnvironment.getApplication();
        // This record's client id and address are longer than the next one's, so leftover bytes
        // from a partial overwrite would show in the read-back.
        ConnectFileUtils.saveProgressInfo(app, "xy-client-of-an-earlier-registration", "tcp://127.0.0.1:18830", "enterprise-app", "token-0");
        ConnectFileUtils.saveProgressInfo(app, "xy-client", "tcp://127.0.0.1:1883", "enterprise-app", "token-1");

        XYProgressFile saved = ConnectFileUtils.getCurrentProgressEntity(app);
        assertEquals("xy-client", saved.getClientid());
        assertEquals("tcp://127.0.0.1:1883", saved.getIpPort());
        // The stored package name is the app's own, not the "enterprise-app" argument passed to
        // the save.
        assertEquals(app.getPackageName(), saved.getPackageName());
    }
}
