/*
 * Wraps a SharedDataCore built from a context and forwards registration, item listing, the commit
 * state and clearing to it. The static releaseAll calls release on each store it is given and
 * skips null ones.
 */
package com.velletix.common.sharedata;

import android.content.Context;

import com.velletix.common.sharedata.base.AbstractSharedData;
import com.velletix.common.sharedata.base.SharedDataItem;
import com.velletix.common.sharedata.impl.SharedDataCore;

import java.util.List;

public class SharedDataManager {

    private final SharedDataCore core;

    public SharedDataManager(Context context) {
        core = new SharedDataCore(context);
    }

    public static void releaseAll(UserSharedData... sharedDatas) {
        for (UserSharedData data : sharedDatas) {
            if (data != null)
                data.release();
        }
    }

    public boolean isCommitted() {
        return core.isCommitted();
    }

    /**
     * Several stores can be registered in one call, and the boolean comes straight from the core.
     */
    public boolean register(AbstractSharedData... datas) {
        return core.register(datas);
    }

    public List<SharedDataItem> getItems() {
        return core.getItems();
    }

    public boolean clearAll() {
        return core.clearAll();
    }
}
