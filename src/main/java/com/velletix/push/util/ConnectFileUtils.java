/*
 * Stores and reads a small progress record (package name, client id, device token, ip:port, user
 * name and token, save time) through a content URI built from the app's package name. On write,
 * the entity is stamped with the current time, turned into a string by RefEntityUtils, encrypted
 * by AesUtil and written over the file's old content. On read, the same URI is opened, the text is
 * decrypted with the same key, and the result is returned as text, parsed as JSON for a package
 * check, or converted into an XYProgressFile. I/O and crypto failures are logged and become "",
 * null or false instead of being thrown.
 */
package com.velletix.push.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.TextUtils;

import com.velletix.push.bean.XYProgressFile;
import com.velletix.push.preferences.SharedPreUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进度对比文件
 */

public class ConnectFileUtils {

    private static final String CONTENT_URI_PROGRESSINFO = ".datasyncprovider/pushcache_point.txt";
    /**
     * Passed unchanged as the mode to openAssetFileDescriptor, and used by both the read path and
     * the write path.
     */
    private static final String CONTENT_URI_PROGRESSINFO_MODEL = "wr";

    public static void saveProgressInfo(Context context, XYProgressFile entity) {
        String str = getEncryptProgressInfo(entity);
        // An empty string means encryption threw, so nothing is written and the previously stored
        // record stays.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        saveNewProgressInfo(context, str);
    }

    private static void saveNewProgressInfo(Context context, String str) {
        try {
            AssetFileDescriptor afd = getAssetFileDescriptor(context);
            if (afd == null) {
                return;
            }
            FileOutputStream fos = afd.createOutputStream();
            try {
                fos.getChannel().truncate(0); // "wr" keeps what is there: a save replaces the whole content
                byte[] buf = str.getBytes();
                // Writes the platform-default encoding of the ciphertext one byte at a time, after
                // the truncate above.
                for (int i = 0; i < buf.length; i++) {
                    fos.write(buf[i]);
                }
                fos.flush();
            } finally {
                // Closed in finally so the stream is released even when a write throws.
                fos.close();
            }
        } catch (FileNotFoundException e) {
            LogMy.e(e);
        } catch (IOException e) {
            LogMy.e(e);
        }
    }

    private static AssetFileDescriptor getAssetFileDescriptor(Context ctx) throws FileNotFoundException {
        String uriStr = getFileProviderName(ctx);
        Uri uri = Uri.parse(uriStr);
        ContentResolver contentResolver = ctx.getContentResolver();
        // Throws FileNotFoundException when nothing serves the URI; both callers catch it, log it
        // and fall back to doing nothing or returning "".
        return contentResolver.openAssetFileDescriptor(uri, CONTENT_URI_PROGRESSINFO_MODEL);
    }


    public static final String getFileProviderName(Context ctx) {
        return "content://" + ctx.getPackageName() + CONTENT_URI_PROGRESSINFO;
    }

    private static String getEncryptProgressInfo(XYProgressFile entity) {
        String str = getProgressInfo(entity);
        String encrypt = "";
        try {
            // The same key literal appears in both read methods below; changing one without the
            // others makes stored records unreadable.
            encrypt = AesUtil.encrypt(str, "REPLACE_WITH_32_CHAR_AES_KEY_000");
            LogMy.d("saved encrypt:" + encrypt);
        } catch (Exception e) {
            LogMy.e(e);
        }
        return encrypt;
    }

    public static String getCurrentProgressInfo(Context context) {
        String encrypt = readCurrentProgressInfo(context);
        String decrypt = "";
        try {
            // A missing file or a failed read yields "", which is returned without any attempt to
            // decrypt.
            if (TextUtils.isEmpty(encrypt)) {
                return "";
            }
            LogMy.d("read saved encrypt:" + encrypt);
            decrypt = AesUtil.decrypt(encrypt, "REPLACE_WITH_32_CHAR_AES_KEY_000");
        } catch (Exception e) {
            LogMy.e(e);
        }
        return decrypt;
    }

    /**
     * Returns "" instead of null when no record could be read, decrypted or converted.
     */
    public static String getClientId(Context context) {
        XYProgressFile entity = getCurrentProgressEntity(context);
        if (entity != null) {
            return entity.getClientid();
        }
        return "";
    }

    public static XYProgressFile getCurrentProgressEntity(Context context) {
        String encrypt = readCurrentProgressInfo(context);
        String decrypt = "";
        try {
            if (TextUtils.isEmpty(encrypt)) {
                return null;
            }
            decrypt = AesUtil.decrypt(encrypt, "REPLACE_WITH_32_CHAR_AES_KEY_000");
            LogMy.d("read saved decrypt");
            // Any exception from decryption or conversion is logged and ends in the null return
            // below.
            return JsonUtil.coverXyProgressEntity(decrypt);
        } catch (Exception e) {
            LogMy.e(e);
        }
        return null;
    }

    private static String readCurrentProgressInfo(Context context) {
        String result = "";
        try {
            AssetFileDescriptor afd = getAssetFileDescriptor(context);
            if (afd == null) {
                return "";
            }
            FileInputStream fis = afd.createInputStream();
            try {
                byte[] buf = new byte[1024];
                int len = -1;
                while ((len = fis.read(buf)) != -1) {
                    // Each chunk is decoded and appended as it arrives. Example: a 2500-byte file
                    // arrives as 1024, 1024 and 452 bytes.
                    result += new String(buf, 0, len);
                }
            } finally {
                fis.close();
            }
        } catch (FileNotFoundException e) {
            LogMy.e(e);
        } catch (IOException e) {
            LogMy.e(e);
        }
        return result;
    }

    public static boolean isCurrentProgress(Context context) {
        String velletix = getCurrentProgressInfo(context);
        try {
            if (StringUtils.isEmpty(velletix)) {
                return false;
            }
            // True only when the stored JSON has a non-empty packageName equal to this app's;
            // malformed JSON is logged and gives false.
            String currentPackName = context.getPackageName();
            JSONObject jsonObject = new JSONObject(velletix);
            String packName = jsonObject.optString("packageName");
            if (!StringUtils.isEmpty(packName)
                    && currentPackName.equals(packName)) {
                return true;
            }
        } catch (JSONException e) {
            LogMy.e(e);
        }
        return false;
    }

    public static String getProgressInfo(XYProgressFile entity) {
        // Mutates the passed entity, so its saveTime is replaced even if setProgressData already
        // set it; entity must be non-null.
        entity.setSaveTime(String.valueOf(System.currentTimeMillis()));
        return RefEntityUtils.coverEntityToStr(entity);
    }

    public static XYProgressFile setProgressData(String packName, String cid, String devToken, String ipPort, String userName, String userToken) {
        XYProgressFile entity = new XYProgressFile();
        entity.setPackageName(packName);
        entity.setClientid(cid);
        entity.setEquipId(devToken);
        entity.setIpPort(ipPort);
        entity.setUserName(userName);
        entity.setUserToken(userToken);
        entity.setSaveTime(String.valueOf(System.currentTimeMillis()));
        return entity;
    }

    /**
     * Fills in the package name and the device token from SharedPreUtils, then saves through the
     * entity overload.
     */
    public static void saveProgressInfo(Context context, String cid, String ipPort, String userName, String userToken) {
        String packName = context.getPackageName();
        String devToken = SharedPreUtils.getDeviceToken(context);
        XYProgressFile entity = setProgressData(packName, cid, devToken, ipPort, userName, userToken);
        saveProgressInfo(context, entity);
    }
}
