package com.velletix.common.sharedata.base;

/**
 * One stored value and the store (module) it lies in.
 */
public class SharedDataItem {
    public final String module;
    public final String key;
    public final Object value;

    public SharedDataItem(String module, String key, Object value) {
        this.module = module;
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return module + "/" + key + "=" + value;
    }
}
