/*
 * Downloads images over HTTP on AsyncTask background threads and delivers them on the main thread
 * to an ImageView or to one of the loader's two listener types, writing successful results into
 * the shared file and memory caches. Each public method starts a new task and passes its arguments
 * as a positional Object array. The task unpacks that array by index, so the order given to
 * execute must match the casts in downloadInBackground. All three tasks share one download
 * routine, which decodes the response at a reduced sample size and can round the corners.
 */
package com.velletix.push.imageload;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.velletix.push.util.DisplayUtils;
import com.velletix.push.util.FileUtils;
import com.velletix.push.util.LogMy;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class VelleTixNetCacheUtils {
    private VelleTixLocalCacheUtils mLocalCacheUtils;
    private VelleTixMemoryCacheUtils mMemoryCacheUtils;

    public VelleTixNetCacheUtils(VelleTixLocalCacheUtils localCacheUtils, VelleTixMemoryCacheUtils memoryCacheUtils) {
        mLocalCacheUtils = localCacheUtils;
        mMemoryCacheUtils = memoryCacheUtils;
    }

    public void getBitmapFromNet(ImageView imageView, String url) {
        // A new task is created per call, since an AsyncTask instance can be executed only once.
        new BitmapTask().execute(imageView, url); //参数会在doInBackground获取到
    }

    public void getBitmapFromNet(String url, VelleTixImageLoader.VelletixImageLoadListener listener) {
        new ImageLoad().execute(url, listener);
    }

    public void getBitmapFromNet(Notification.Builder builder, String url, float radius, VelleTixImageLoader.VelletixImageLoadBuilderListener listener) {
        // radius is boxed to Float here and unboxed again by the cast in ImageLoadBuilder.
        new ImageLoadBuilder().execute(builder, url, radius, listener);
    }

    class BitmapTask extends AsyncTask<Object, Void, Bitmap> {

        /**
         * Set on the background thread in downloadInBackground and read in onPostExecute on the
         * main thread; AsyncTask makes those writes visible there.
         */
        private ImageView mImageView;
        private String url;

        @Override
        protected Bitmap doInBackground(Object[] params) {

            return downloadInBackground(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            onBitmapLoaded(result);
        }

        /**
         * 图片下载逻辑
         */
        protected Bitmap downloadInBackground(Object[] params) {
            mImageView = (ImageView) params[0];
            url = (String) params[1];
            return downLoadBitmap(url);
        }

            /**
             * 加载完成后显示并缓存图片
             * @param bitmap 下载到的图片
             */
        protected void onBitmapLoaded(Bitmap bitmap) { //BACK Main Thread
            // On a failed download the ImageView keeps its current image and nothing is cached.
            if (bitmap == null) {
                return;
            }
            mImageView.setImageBitmap(bitmap);
            //写入本地
            mLocalCacheUtils.setBitmapToLocal(url, bitmap);
            //写入内存
            mMemoryCacheUtils.setBitmapToMemory(url, bitmap);
        }

    }

    class ImageLoad extends AsyncTask<Object, Void, Bitmap> {

        private String url;
        private VelleTixImageLoader.VelletixImageLoadListener listener;

        @Override
        protected Bitmap doInBackground(Object[] params) {

            return downloadInBackground(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            onBitmapLoaded(result);
        }

        /**
         * 图片下载逻辑
         */
        protected Bitmap downloadInBackground(Object[] params) {
            url = (String) params[0];
            listener = (VelleTixImageLoader.VelletixImageLoadListener) params[1];
            return downLoadBitmap(url);
        }

            /**
             * 加载图片后的动作
             * @param bitmap 下载到的图片
             */
        protected void onBitmapLoaded(Bitmap bitmap) { //BACK Main Thread

            // The listener is called even when the bitmap is null, so callers can see a failed
            // download; only real bitmaps are cached.
            listener.onPostExecute(bitmap);
            if (bitmap == null) {
                return;
            }
            //写入本地
            mLocalCacheUtils.setBitmapToLocal(url, bitmap);
            //写入内存
            mMemoryCacheUtils.setBitmapToMemory(url, bitmap);
        }

    }

    class ImageLoadBuilder extends AsyncTask<Object, Void, Bitmap> {
        private String url;
        private Notification.Builder builder;
        private float radius;
        private VelleTixImageLoader.VelletixImageLoadBuilderListener listener;

        @Override
        protected Bitmap doInBackground(Object[] params) {

            return downloadInBackground(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            onBitmapLoaded(result);
        }

        /**
         * 图片下载逻辑
         */
        protected Bitmap downloadInBackground(Object[] params) {
            builder = (Notification.Builder) params[0];
            url = (String) params[1];
            radius = (Float) params[2];
            listener = (VelleTixImageLoader.VelletixImageLoadBuilderListener) params[3];
            return downLoadBitmap(url, radius);
        }

        /**
         * 加载完成后回调并缓存图片
         *
         * @param bitmap 下载到的图片
         */
        protected void onBitmapLoaded(Bitmap bitmap) { //BACK Main Thread

            listener.onPostExecute(builder, bitmap);

            // Rounded bitmaps are skipped so the caches keep only unrounded images, which the
            // loader's cache hits hand back for any radius.
            if (bitmap == null || radius != 0) {
                return;
            }
            //写入本地
            mLocalCacheUtils.setBitmapToLocal(url, bitmap);
            //写入内存
            mMemoryCacheUtils.setBitmapToMemory(url, bitmap);
        }
    }


    /**
     * 封装网络操作的方法
     */
    private Bitmap downLoadBitmap(String url) {
        return downLoadBitmap(url, 0);
    }

    //从网络读取【推送】的图片
    private Bitmap downLoadBitmap(String url, float radius) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // The 30-second connect and read timeouts bound how long a background thread can wait
            // on a slow server.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            // Any status other than 200 ends in null.
            if (responseCode == 200) {
                //获取bitmap, ARGB 透明度.颜色（RGB）  总字节数
                byte[] data = FileUtils.inputStreamToByte(conn.getInputStream());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass only reads the image's width and height into options and
                // allocates no pixels, so the sample size can be chosen before the full decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                // Targets about 128*128 = 16384 pixels: a 1080x1920 image gives inSampleSize 16
                // and decodes to about 67x120.
                options.inSampleSize = computeSampleSize(options, -1, 128 * 128);
                options.inJustDecodeBounds = false;
                // ARGB_4444 uses 2 bytes per pixel, half of ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                // Returns null if the bytes are not a decodable image.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (radius != 0) {
                    //圆角处理
                    bitmap = DisplayUtils.createRoundConerImage(bitmap, radius);
                }
                return bitmap;
            }

        } catch (IOException e) {
            // Only IOException is caught; the connection is still released in finally on every
            // path.
            LogMy.e(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Rounds the initial factor: values up to 8 go up to the next power of two (3 becomes 4), and
     * larger ones go up to a multiple of 8 (12 becomes 16); the decoder itself rounds a
     * non-power-of-two value down, so 24 acts as 16.
     */
    private int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        // An initial 0 or 1 stays at 1, meaning full size.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength,
                                         int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        // The smallest factor that keeps width*height/factor² within maxNumOfPixels: 400x300 gives
        // ceil(sqrt(120000/16384)) = ceil(2.71) = 3. If the bounds pass failed, outWidth and
        // outHeight are 0 and this is 0.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        // With minSideLength -1, as the only caller passes, the upper bound is fixed at 128.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));

        // Reached when the pixel budget needs a factor above the upper bound, in which case the
        // budget wins.
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        // With the arguments computeSampleSize passes (-1 and 16384), this reaches the second
        // branch and returns lowerBound.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }
}
