/*
 * Loads a bitmap for a URL by checking an in-memory cache, then a file cache, then downloading it,
 * and delivers it to an ImageView, a plain listener or a notification-builder listener. One lazily
 * created shared instance owns the three cache helpers, and the network helper is given the other
 * two so that downloaded images are written back into both. Memory and file lookups run
 * synchronously on the calling thread, including disk reads. A miss in both starts an asynchronous
 * download whose result arrives later on the main thread.
 */
package com.velletix.push.imageload;

import android.app.Notification;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velletix.push.util.LogMy;
import com.velletix.push.util.StringUtils;

public class VelleTixImageLoader {
    //内存缓存
    private VelleTixMemoryCacheUtils mMemoryCacheUtils;
    //本地缓存
    private VelleTixLocalCacheUtils mLocalCacheUtils;
    //网络缓存
    private VelleTixNetCacheUtils mNetCacheUtils;
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed loader,
     * not a partly initialised one.
     */
    private static volatile VelleTixImageLoader mInstance;

    //单例模式
    private VelleTixImageLoader() {
        mMemoryCacheUtils = new VelleTixMemoryCacheUtils();
        mLocalCacheUtils = new VelleTixLocalCacheUtils();
        // The network helper shares these exact cache objects, so its writes are visible to later
        // memory and file lookups here.
        mNetCacheUtils = new VelleTixNetCacheUtils(mLocalCacheUtils, mMemoryCacheUtils);
    }

    /**
     * Double-checked locking: the outer check avoids locking once the instance exists, and the
     * inner one stops two racing threads from each building an instance.
     */
    public static VelleTixImageLoader getInstance() {
        if (mInstance == null) {
            synchronized (VelleTixImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new VelleTixImageLoader();
                }
            }
        }
        return mInstance;
    }

    /**
     * 从缓存加载图片,如果网络上图片会自动添加到缓存中，并刷新
     *
     * @param imageView
     * @param url
     */
    public void loadImage(ImageView imageView, String url) {

        // Only this overload filters URLs through StringUtils.isImageUrl; a rejected URL leaves
        // the ImageView unchanged and gives no signal.
        if (!StringUtils.isImageUrl(url)) {
            return;
        }
        //1、从内存中获取图片
        LogMy.i("Trying to get pictures from Memory...");
        Bitmap bitmap = mMemoryCacheUtils.getBitmapFromMemory(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        //2、从本地获取图片
        LogMy.i("Trying to get pictures from Local Cache...");
        bitmap = mLocalCacheUtils.getBitmapFromLocal(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // A file hit is promoted into memory so the next request for the same URL skips the
            // disk.
            mMemoryCacheUtils.setBitmapToMemory(url, bitmap);
            return;
        }
        //3、从网络下载
        LogMy.i("Trying to get pictures from Internet...");
        mNetCacheUtils.getBitmapFromNet(imageView, url);
    }

    /**
     * 从缓存加载图片,如果网络上图片会自动添加到缓存中
     *
     */
    public void loadImage(String url, VelletixImageLoadListener listener) {
        // Without a listener there is nowhere to deliver the bitmap, so nothing is looked up or
        // downloaded; url must be non-null here because LruCache rejects null keys.
        if (listener == null) {
            return;
        }
        Bitmap bitmap;
        //1、从内存中获取图片
        LogMy.i("Trying to get pictures from Memory...");
        bitmap = mMemoryCacheUtils.getBitmapFromMemory(url);
        if (bitmap != null) {
            listener.onPostExecute(bitmap);
            return;
        }
        //2、从本地获取图片
        LogMy.i("Trying to get pictures from Local Cache...");
        bitmap = mLocalCacheUtils.getBitmapFromLocal(url);
        if (bitmap != null) {
            listener.onPostExecute(bitmap);
            mMemoryCacheUtils.setBitmapToMemory(url, bitmap);
            return;
        }
        //3、从网络下载
        LogMy.i("Trying to get pictures from Internet...");
        mNetCacheUtils.getBitmapFromNet(url, listener);
    }

    /**
     * 从缓存加载图片,如果网络上图片会自动添加到缓存中
     *
     */
    public void loadImage(Notification.Builder builder, String url, VelletixImageLoadBuilderListener listener) {
        // A radius of 0 means no corner rounding.
        loadImage(builder, url, 0, listener);
    }

    /**
     * 从缓存加载图片,如果网络上图片会自动添加到缓存中，并刷新
     *
     */
    public void loadImage(Notification.Builder builder, String url, float radius, VelletixImageLoadBuilderListener listener) {
        if (listener == null) {
            return;
        }
        Bitmap bitmap;
        //1、从内存中获取图片
        LogMy.i("Trying to get pictures from Memory...");
        // Cache hits are passed on as stored, without applying radius; only a fresh download is
        // rounded, and rounded downloads are not cached, so the caches hold unrounded images only.
        bitmap = mMemoryCacheUtils.getBitmapFromMemory(url);
        if (bitmap != null) {
            listener.onPostExecute(builder, bitmap);
            return;
        }
        //2、从本地获取图片
        LogMy.i("Trying to get pictures from Local Cache...");
        bitmap = mLocalCacheUtils.getBitmapFromLocal(url);
        if (bitmap != null) {
            listener.onPostExecute(builder, bitmap);
            mMemoryCacheUtils.setBitmapToMemory(url, bitmap);
            return;
        }
        //3、从网络下载
        LogMy.i("Trying to get pictures from Internet...");
        mNetCacheUtils.getBitmapFromNet(builder, url, radius, listener);
    }

    public interface VelletixImageLoadListener {
        void onPostExecute(Bitmap result);
    }

    public interface VelletixImageLoadBuilderListener {
        void onPostExecute(Notification.Builder builder, Bitmap result);
    }
}
