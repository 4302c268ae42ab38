/*
 * Checks that this app, which has no phone-state grant under Robolectric, reports no grant, and
 * still gets its OS version as "Android " plus the release string.
 */
package com.velletix.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C5: device info, for an app that, like this one, holds no phone-state grant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoUtilsTest {

    @Test
    public void theOsVersionCarriesItsReleaseWithoutThePhoneStateGrant() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DeviceInfoUtils.checkPhoneState(context));
        // The release comes from the SDK level Robolectric runs, so the expected text is built
        // from it rather than fixed.
        assertEquals("Android " + Build.VERSION.RELEASE, DeviceInfoUtils.getAndoidOsVersion(context));
    }
}
