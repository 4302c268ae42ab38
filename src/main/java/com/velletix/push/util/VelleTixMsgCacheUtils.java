/*
 * Keeps recently seen message order numbers in one process-wide LruCache reached through a lazily
 * created singleton. Each order number is stored as both key and value, and lookups return it or
 * null when absent or evicted.
 */
package com.velletix.push.util;

import android.text.TextUtils;
import android.util.LruCache;

import com.velletix.push.bean.VelleTixPushMessage;

/**
 * Description:缓存msgId处理类
 */
public class VelleTixMsgCacheUtils {

    private static VelleTixMsgCacheUtils mInstance;
    private static LruCache<String, String> mMsgCache;

    public static VelleTixMsgCacheUtils getInstance() {
        if (mInstance == null) {
            synchronized (VelleTixMsgCacheUtils.class) {
                if (mInstance == null) {
                    mInstance = new VelleTixMsgCacheUtils();
                }
            }
        }
        return mInstance;
    }

    private VelleTixMsgCacheUtils() {
        // 缓存大小为最大内存的1/8
        long maxMemory = Runtime.getRuntime().maxMemory() / 8;
        // Capacity is one eighth of the maximum heap in bytes, e.g. 256 MB gives 32 MB, and each
        // entry counts as its value's byte length in the default charset.
        mMsgCache = new LruCache<String, String>((int) maxMemory) {
            @Override
            protected int sizeOf(String key, String value) {// 返回存储对象的大小
                return byteLength(key, value);
            }

            protected int byteLength(String key, String value) {// 求对象的大小
                return value.getBytes().length;
            }
        };
    }

    /**
     * Returns "" for a missing message or order number, but null when the order number was never
     * cached or has been evicted.
     */
    public String getMsgIdFromCache(VelleTixPushMessage xyMessage) {
        if (xyMessage == null) {
            return "";
        }

        if (TextUtils.isEmpty(xyMessage.getMemberOrderNo())) {
            return "";
        }
        if (mMsgCache == null) {
            LogMy.e("mMsgCache is null");
        }
        return mMsgCache.get(xyMessage.getMemberOrderNo());
    }

    public void saveMsgIdToCache(VelleTixPushMessage xyMessage) {
        if (xyMessage == null) {
            return;
        }

        String onlyMsgId = xyMessage.getMemberOrderNo();
        if (TextUtils.isEmpty(onlyMsgId)) {
            return;
        }
        saveMsgIdToCache(onlyMsgId, onlyMsgId);
    }

    public void saveMsgIdToCache(String onlyMsgId, String mgsNo) {
        mMsgCache.put(onlyMsgId, mgsNo);
    }
}
