package com.velletix.common.sharedata.impl;

import android.content.Context;

import com.velletix.common.sharedata.base.AbstractSharedData;
import com.velletix.common.sharedata.base.SharedDataItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores registered with one manager, seen and cleared together.
 */
public class SharedDataCore {
    private final List<AbstractSharedData> datas = new ArrayList<>();

    /**
     * Each store carries its own context, so none is kept here.
     */
    public SharedDataCore(Context context) {
    }

    /**
     * False when a store was null or already registered; the others are registered still.
     */
    public synchronized boolean register(AbstractSharedData... toAdd) {
        boolean all = true;
        for (AbstractSharedData data : toAdd) {
            if (data == null || datas.contains(data)) {
                all = false;
            } else {
                datas.add(data);
            }
        }
        return all;
    }

    public synchronized List<SharedDataItem> getItems() {
        List<SharedDataItem> items = new ArrayList<>();
        for (AbstractSharedData data : datas) {
            items.addAll(data.items());
        }
        return items;
    }

    public synchronized boolean clearAll() {
        boolean all = true;
        for (AbstractSharedData data : datas) {
            all &= data.clear();
        }
        return all;
    }

    /**
     * Whether every registered store's last write reached its file.
     */
    public synchronized boolean isCommitted() {
        for (AbstractSharedData data : datas) {
            if (!data.isCommitted()) {
                return false;
            }
        }
        return true;
    }
}
