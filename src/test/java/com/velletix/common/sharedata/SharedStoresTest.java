/*
 * Writes values through the shared-storage helpers and reads them back: plain strings, longs,
 * per-user stores keyed by name and number, and the manager that lists and clears registered
 * stores. Each step relies on the data written in the steps before it in the same test.
 */
package com.velletix.common.sharedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.velletix.common.utils.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedStoresTest {

    @Test
    public void valuesAreReadBackAfterTheirStoreIsReopened() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreUtils.saveShardStr(context, "city", "杭州");
        assertEquals("杭州", SharedPreUtils.getShardStr(context, "city"));

        SharedDataHelper.putLong(context, "visits", 7L);
        SharedDataHelper.flush(context);
        assertEquals(7L, SharedDataHelper.getLong(context, "visits"));

        UserSharedData orders = new UserSharedData(context, "orders", 1);
        orders.putString("last", "A-42");
        // After release, a new instance with the same name and number 1 reads "A-42". Number 2 is
        // a separate store, so it returns the default "".
        orders.release();
        assertEquals("A-42", new UserSharedData(context, "orders", 1).getString("last", ""));
        assertEquals("", new UserSharedData(context, "orders", 2).getString("last", ""));

        SharedDataManager manager = new SharedDataManager(context);
        assertTrue(manager.register(orders));
        // Items are listed as store/key=value.
        assertEquals("[orders/last=A-42]", manager.getItems().toString());
        assertTrue(manager.clearAll() && manager.isCommitted());
        // Clearing through the manager also empties what the original orders instance reads.
        assertEquals("", orders.getString("last", ""));
    }
}
