/*
 * Stores and reads bitmaps as files in a fixed directory on external storage, one file per URL,
 * named from MD5Util.getMD5Str(url).
 */
package com.velletix.push.imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.velletix.push.util.FileUtils;
import com.velletix.push.util.LogMy;
import com.velletix.push.util.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class VelleTixLocalCacheUtils {

    //在SD卡 VelleTixPush/Images 目录下以url的md5为文件名缓存图片
    private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "VelleTixPush" + File.separator + "Images";

    public Bitmap getBitmapFromLocal(String url) {
        try {
            String fileName = MD5Util.getMD5Str(url);
            File file = new File(CACHE_PATH, fileName);
            // The file is decoded only when this helper returns true; decodeStream yields null for
            // data it cannot decode, and any exception is logged and also ends in null.
            if (FileUtils.createNewFileAndParentDir(file)) {
                try (FileInputStream in = new FileInputStream(file)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            LogMy.e(e);
        }
        return null;
    }

    public void setBitmapToLocal(String url, Bitmap bitmap) {
        try {
            String fileName = MD5Util.getMD5Str(url);
            File file = new File(CACHE_PATH, fileName);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 100 drops any alpha channel; FileOutputStream overwrites an
                // existing file for the same URL, and failures are only logged.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            LogMy.e(e);
        }
    }
}
