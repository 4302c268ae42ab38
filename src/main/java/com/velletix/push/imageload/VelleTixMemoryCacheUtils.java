/*
 * Keeps recently used bitmaps in an LruCache keyed by URL, capped by total bitmap bytes rather
 * than by entry count.
 */
package com.velletix.push.imageload;

import android.graphics.Bitmap;
import android.util.LruCache;

public class VelleTixMemoryCacheUtils {

    //使用LruCache 集合,key是图片的下载地址
    private LruCache<String, Bitmap> mMemoryCache;

    public VelleTixMemoryCacheUtils() {
        //缓存大小取最大可用内存的1/8
        long maxMemory = Runtime.getRuntime().maxMemory() / 8;
        mMemoryCache = new LruCache<String, Bitmap>((int) maxMemory) {
            //用来计算bitmap的大小
            @Override
            protected int sizeOf(String key, Bitmap value) {
                //key是用来设置图片，和获取图片的值的
                //value是对应的bitmap值
                return sizeOfBitmap(key, value);
            }

            protected int sizeOfBitmap(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    //从内存中取图片
    public Bitmap getBitmapFromMemory(String url) {

        // Returns null on a miss or after eviction.
        return mMemoryCache.get(url);
    }

    //把图片存入内存
    public void setBitmapToMemory(String url, Bitmap bitmap) {
        mMemoryCache.put(url, bitmap);
    }
}
