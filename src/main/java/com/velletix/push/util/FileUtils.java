/*
 * Provides static file helpers for an Android app: reading assets and streams into strings or
 * bytes, Java serialization of objects into the cache or files directory, recursive sizing,
 * clearing and deleting of directories, and resolving resource ids and content URIs to paths. A
 * second group keeps shared static path state: init fills homeDir and the folder fields derived
 * from it, and checkDir calls init before creating those folders, so each getter returns null
 * until init or its own setter has run. Text persistence goes through saveStringToFile, which
 * creates missing parents via createNewFileAndParentDir, createParentDir and createDir. Most
 * failures are logged through LogMy or swallowed, so callers see empty strings, null or false
 * rather than exceptions, except the few methods declared to throw IOException.
 */
package com.velletix.push.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

/**
 * 主要内容：
 * <ul>
 * 文件操作管理
 * <li>读取assets中的文件：readAsset</li>
 * <li>输入流转换为字符串：inputStreamToString</li>
 * <li>得到图片文件大小字节的缓存大小：fileSizeInBytes</li>
 * <li>清空cache中的所有文件：clearCache</li>
 * <li>取得文件的绝对路径：getRealFilePath</li>
 * <li>文件是否存在</li>
 * <li>复制流</li>
 * <li>读文件的第一行</li>
 * <li>文件写入</li>
 * <li>删除文件</li>
 * <li>获取文件</li>
 * <li>判断是否为空白符</li>
 * <li>判断输入值后者为空</li>
 * <li>创建文件</li>
 * <li>写入文件</li>
 * </ul>
 */

public class FileUtils {

    private static final String URL_DIVISION = "://";

    /**
     * Sub-folder names placed under homeDir by the setters and by checkDir.
     */
    private static final String FILE_NAME_IMAGE = "image";
    private static final String FILE_NAME_DOWNLOAD = "download";
    private static final String FILE_NAME_SKIN = "skin";
    private static final String FILE_NAME_FILE = "file";
    private static final String FILE_NAME_TMP = "tmp";
    private static final String FILE_NAME_CARDS = "cards";

    /**
     * Resource type names passed to Resources.getIdentifier so a resource can be looked up by its
     * string name.
     */
    private static final String RESOURE_DEFTYPE_DRAWABLE = "drawable";
    private static final String RESOURE_DEFTYPE_LAYOUT = "layout";
    private static final String RESOURE_DEFTYPE_ID = "id";
    private static final String RESOURE_DEFTYPE_RAW = "raw";

    /**
     * Object files live in a folder named obj next to the files directory (see removeObjectFile),
     * while cached objects live in obj_cache inside the cache directory.
     */
    private static final String OBJECT_PERSISTANCE_DIR = "obj";
    private static final String OBJECT_CACHE_DIR = "obj_cache";

    /**
     * Set by setHomeDir and always ending in a separator, so every derived folder is built by
     * plain concatenation plus one trailing separator.
     */
    private static String homeDir = null;
    private static String downloadDir = null;
    private static String watchSkinDir = null;
    private static String imageDir = null;
    private static String tempDir = null;
    private static String cardsDir = null;

    /**
     * ISO-8859-1 maps each byte 0 to 255 to exactly one char, so inputStreamToString followed by
     * stringToInputStream gives back the same bytes for any input.
     */
    private static final String CHARSETNAME_ISO_8859 = "ISO-8859-1";
    /**
     * Chunk size in bytes for the stream copy loops.
     */
    private static final int BUFFER_SIZE = 4 * 1024;

    /**
     * Together these form <external>/VelleTixPush/Cache/pushcache_point.txt, built by
     * initDataSyncFile and getDataSyncFile.
     */
    private static final String DATA_SYNC_FILE_PATH = "Cache";
    private static final String DATA_SYNC_FILE_NAME = "pushcache_point.txt";

    /**
     * Size in chars of the copy buffer in saveStringToFile.
     */
    private static final int DEFAULT_BUFFER_SIZE = 8 * 1024;

	/**
     * 读取assets中的文件
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String readAsset(Context context, String fileName) {
        // readLine strips line terminators and nothing is appended between lines, so an asset
        // holding "a\nb" comes back as "ab". If the asset is missing or a read fails, the lines
        // read so far, possibly none, are returned as the result.
        StringBuilder buffer = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            AssetManager assetManager = context.getAssets();
            // No charset is given, so the platform default decodes the asset.
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            LogMy.e(e);
        } finally {
            closeQuietly(bufferedReader);
        }
        return buffer.toString();
    }

    /**
     * 输入流转换为字符串
     *
     * @param inputStream
     * @return
     * @throws java.io.IOException
     */
    public static String inputStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int count = 0;
        // Each read may fill only part of the buffer, so only count bytes are copied; -1 marks the
        // end of the stream.
        while ((count = inputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
            baos.write(buffer, 0, count);
        }
        byte[] bytes = baos.toByteArray();
        // The caller's inputStream is not closed here; the caller keeps ownership of it.
        baos.close();
        // Each byte becomes one char of the same value, so UTF-8 text holding multi-byte
        // characters comes out as several chars per character rather than decoded text.
        String str = new String(bytes, CHARSETNAME_ISO_8859);
        return str;
    }

    /**
     * 字符串转换为流
     *
     * @param str
     * @return
     * @throws java.io.UnsupportedEncodingException
     */
    public static InputStream stringToInputStream(String str) throws UnsupportedEncodingException {
        // Chars above U+00FF cannot be encoded in ISO-8859-1 and are replaced by '?', so only
        // strings made by inputStreamToString round-trip exactly.
        InputStream is = new ByteArrayInputStream(str.getBytes(CHARSETNAME_ISO_8859));
        return is;
    }

    /**
     * inputStream转换成字节数组
     *
     * @param inputStream
     * @return
     * @throws java.io.IOException
     */
    public static byte[] inputStreamToByte(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int count = 0;
        while ((count = inputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
            baos.write(buffer, 0, count);
        }
        // Same copy loop as inputStreamToString, but the raw bytes are returned and the input is
        // left open.
        return baos.toByteArray();
    }

    /**
     * 字节数组转换成inputStream
     *
     * @param bytes
     * @return
     */
    public static InputStream byteTOInputStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * 字节数组转换成String
     *
     * @param bytes
     * @return
     * @throws java.io.IOException
     */
    public static String byteTOString(byte[] bytes) throws IOException {
        // Goes through a ByteArrayInputStream so the ISO-8859-1 rule of inputStreamToString
        // applies; the result equals new String(bytes, ISO-8859-1).
        InputStream is = byteTOInputStream(bytes);
        return inputStreamToString(is);
    }

    /**
     * 从缓存中读取对象
     */
    public static Object readObjectFromCache(Context context, String fileName) {
        // Returns null when the file is missing, unreadable or not a serialized object; a
        // ClassNotFoundException is logged and also leaves null.
        Object obj = null;
        FileInputStream fis = null;
        try {
            //缓存文件路径地址
            String cacheDirPath = context.getCacheDir().getAbsolutePath() + File.separator + OBJECT_CACHE_DIR;
            //缓存目录
            File cacheDir = new File(cacheDirPath);
            if (!cacheDir.exists()) {
                // The folder is created up front, so the first read after a clean install fails
                // with FileNotFoundException, which the catch below turns into null.
                cacheDir.mkdirs();
            }

            //对象持久化文件路径
            File textFile = new File(cacheDir.getAbsolutePath() + File.separator + fileName);
            fis = new FileInputStream(textFile);
            ObjectInputStream ois = new ObjectInputStream(fis);
            try {
                obj = ois.readObject();
            } catch (ClassNotFoundException e) {
                LogMy.e(e);
            }

            ois.close();
            // These explicit closes run only on success; the finally block closes fis again for
            // the paths where an exception skipped them.
            fis.close();

        } catch (Exception e) {
            // Any exception, including IOException and stream corruption, becomes a null result.
            obj = null;
        } finally {
            closeQuietly(fis);
        }
        return obj;
    }

    /**
     * 持久化对象到缓存文件
     */
    public static boolean saveObjectToCache(Context context, String fileName, Object obj) {

        FileOutputStream outputStream = null;
        try {
            // Serializing into memory first means a non-serializable obj throws before the target
            // file is opened, so an existing cache file is left intact in that case.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objOutputStream.writeObject(obj);
            objOutputStream.close();

            String cacheDirPath = context.getCacheDir().getAbsolutePath() + File.separator + OBJECT_CACHE_DIR;
            //缓存目录 若不存在则创建
            File cacheDir = new File(cacheDirPath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
                cacheDir.createNewFile();
            }

            //对象持久化文件路径
            File textFile = new File(cacheDir.getAbsolutePath() + File.separator + fileName);
            // FileOutputStream truncates an existing file, so the old object is replaced
            // completely.
            outputStream = new FileOutputStream(textFile);
            outputStream.write(byteArrayOutputStream.toByteArray());

            byteArrayOutputStream.close();
            outputStream.close();

        } catch (Exception e) {
            // Failure returns false without logging, unlike saveObjectToFile.
            return false;
        } finally {
            closeQuietly(outputStream);
        }
        return true;
    }

    /**
     * 删除缓存文件
     */
    public static void removeObjectCacheFile(Context context, String fileName) {
        // No existence check is needed; delete on a missing path just returns false, and that
        // result is not reported.
        String cfgFilePath = context.getCacheDir().getAbsolutePath() + File.separator + OBJECT_CACHE_DIR + File.separator
                + fileName;
        File file = new File(cfgFilePath);
        file.delete();
    }

    /**
     * 删除缓存对象持久化文件
     */
    public static void removeObjectFile(Context context, String fileName) {
        // The obj folder name is appended directly to the files directory path with no separator
        // between them; readObjectFromFile and saveObjectToFile build the same string, so all
        // three must change together to keep addressing one folder.
        String persistancePath = context.getFilesDir().getAbsolutePath() + OBJECT_PERSISTANCE_DIR;
        File persistanceFile = new File(persistancePath + File.separator + fileName);
        if (persistanceFile.exists()) {
            persistanceFile.delete();
        }
    }

    /**
     * 从指定对象持久化文件中读取对象
     */
    public static Object readObjectFromFile(Context context, String fileName) {

        Object obj = null;
        FileInputStream fis = null;
        try {
            //对象持久化文件路径
            String persistancePath = context.getFilesDir().getAbsolutePath() + OBJECT_PERSISTANCE_DIR;
            File persistanceFile = new File(persistancePath);
            // When the folder does not exist, no object can have been stored yet, so the folder is
            // created and null is returned at once.
            if (!persistanceFile.exists()) {
                persistanceFile.mkdirs();
                return null;
            } else {

                File textFile = new File(persistanceFile.getAbsolutePath() + File.separator + fileName);
                fis = new FileInputStream(textFile);
                ObjectInputStream ois = new ObjectInputStream(fis);

                try {
                    // A ClassNotFoundException is swallowed without logging and leaves obj null.
                    obj = ois.readObject();
                } catch (ClassNotFoundException e) {
                }

                ois.close();
                fis.close();
            }

        } catch (Exception e) {
            obj = null;
        } finally {
            closeQuietly(fis);
        }
        return obj;
    }

    /**
     * 持久化对象到文件
     */
    public static boolean saveObjectToFile(Context context, String fileName, Object obj) {

        FileOutputStream outputStream = null;
        try {
            // Serialized into memory before touching the file, so a serialization failure leaves
            // any existing file untouched and returns false.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objOutputStream.writeObject(obj);
            objOutputStream.close();

            //对象持久化文件路径
            String persistancePath = context.getFilesDir().getAbsolutePath() + OBJECT_PERSISTANCE_DIR;
            File persistanceFile = new File(persistancePath);
            // The folder is created only when missing; an existing file is overwritten by the
            // FileOutputStream below.
            if (!persistanceFile.exists()) {
                persistanceFile.mkdirs();
            }

            File textFile = new File(persistanceFile.getAbsolutePath() + File.separator + fileName);
            outputStream = new FileOutputStream(textFile);
            outputStream.write(byteArrayOutputStream.toByteArray());

            byteArrayOutputStream.close();
            outputStream.close();

        } catch (Exception e) {
            LogMy.e(e);
            return false;
        } finally {
            closeQuietly(outputStream);
        }
        return true;
    }

    /**
     * 得到图片文件大小字节的缓存大小
     *
     * @param context
     * @return
     */
    public static long cacheSizeInBytes(Context context) {
        // Counts every file under the cache directory recursively through fileSizeInBytes.
        return fileSizeInBytes(context.getCacheDir());
    }

    /**
     * 清空cache中的所有文件
     *
     * @param context
     * @return
     */
    public static boolean clearCache(Context context) {
        // clearDir deletes files but keeps every folder, including the cache directory itself and
        // its emptied sub-folders.
        return clearDir(context.getCacheDir());
    }

    /**
     * A file gives its length and a folder the sum of its contents, recursively; a missing path is
     * neither, its listFiles is null, so it gives 0. Example: a folder with a 100-byte file and a
     * sub-folder holding a 50-byte file gives 100 + 50 = 150.
     */
    public static long fileSizeInBytes(File file) {
        // File size
        if (file.isFile())
            return file.length();

        long size = 0;
        // File Directory : Recursion
        File[] filelist = file.listFiles();
        // listFiles returns null on an I/O error or for a non-directory, which then adds nothing.
        if (filelist != null)
            for (File f : filelist)
                size += fileSizeInBytes(f);
        return size;
    }

    /**
     * 清空目录
     * @param dir
     * @return
     */
    private static boolean clearDir(File dir) {
        // A path that is not a folder, including one that does not exist, has nothing to clear and
        // counts as success.
        if (!dir.isDirectory()) {
            return true;
        }

        if (!dir.canWrite()) {
            // An unwritable folder stops the method before any of its entries is touched.
            return false;
        }

        // 默认为true
        boolean ok = true;

        // When listFiles returns null, the loop bound becomes 0 and ok stays true.
        File[] files = dir.listFiles();
        for (int i = 0, len = files != null ? files.length : 0; i < len; i++) {
            // Recursion empties the sub-folder but never deletes it, so the folder tree survives.
            if (files[i].isDirectory()) {
                if (!clearDir(files[i])) {
                    ok = false;
                }
            } else {
                // An unwritable or undeletable file marks the result false, but the loop keeps
                // going so the remaining files are still deleted.
                if (!files[i].canWrite()) {
                    ok = false;
                } else {
                    if (!files[i].delete()) {
                        ok = false;
                    }
                }
            }
        }

        return ok;
    }

    /**
     * Both names are relative to getFilesDir. The rename is first tried directly; only if it fails
     * is the target deleted and the rename tried once more, and the result of the last attempt is
     * returned.
     */
    public static boolean renameOnOverrite(Context context, String oldFilePath, String newFilePath) {
        String fromFilePath = context.getFilesDir().getAbsolutePath() + File.separator + oldFilePath;
        String toFilePath = context.getFilesDir().getAbsolutePath() + File.separator + newFilePath;

        // 注意两者的顺序，需要明白是对toFile做删除操作
        File toFile = new File(toFilePath);
        File fromFile = new File(fromFilePath);
        boolean resultOk = fromFile.renameTo(toFile);
        if (!resultOk) {
            // 若没有成功，尝试删除toFile再来一次
            toFile.delete();
            // If this second attempt also fails, the old target is already gone and nothing is
            // restored.
            resultOk = fromFile.renameTo(toFile);
        }

        return resultOk;
    }

    /**
     * Writes input to name + "_temp" in the app-private files folder, then renames it over name.
     * If the copy throws, the rename is skipped, so name keeps its previous content and the
     * partial copy stays under the temp name.
     */
    public static void saveStreamToFile(Context context, String name, InputStream input) {
        FileOutputStream out = null;
        byte[] buf = new byte[BUFFER_SIZE];
        int nread = 0;
        // openFileOutput writes into getFilesDir, the same folder renameOnOverrite resolves names
        // against, so the temp file and the target share one folder.
        String tempName = name + "_temp";

        try {
            out = context.openFileOutput(tempName, Context.MODE_PRIVATE);
            while ((nread = input.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, nread);
            }

            // The rename result is not checked, so a failed rename is not reported to the caller.
            renameOnOverrite(context, tempName, name);

        } catch (IOException e) {
            // do nothing
        } finally {

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogMy.e(e);
                }
            }
            // The input stream is closed here too, so the caller must not read from it afterwards.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                    LogMy.e(ex);
                }
            }
        }
    }

    /**
     * Copies until end of input, flushes, and returns the byte count as an int, which wraps
     * negative once more than Integer.MAX_VALUE bytes are copied. Neither stream is closed.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];

        int count = 0;
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        output.flush();
        return count;
    }

    /**
     * Returns null for an empty file, because readLine returns null at once; the platform default
     * charset decodes the line.
     */
    public static String readFileFirstLine(String filePath) throws IOException {
        BufferedReader bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)));
        String readedString = bufReader.readLine();

        bufReader.close();

        return readedString;
    }

    /**
     * The lock is the FileUtils class, so concurrent writeFile calls run one after another; no
     * other method in this class takes that lock. FileWriter truncates the file before writing.
     */
    public static synchronized void writeFile(String filePath, String content) throws IOException {
        FileWriter fileWriter = new FileWriter(filePath);
        try {
            fileWriter.write(content, 0, content.length());

            fileWriter.flush();
        } finally {
            fileWriter.close();
        }

    }

    /**
     * FILE_NAME_IMAGE is not in this list, so imageDir is computed by init but not created here.
     */
    public static void checkDir(Context context) {
        FileUtils.init(context);

        String home = FileUtils.getHomeDir();
        String[] names = new String[]{FILE_NAME_DOWNLOAD, FILE_NAME_SKIN, FILE_NAME_FILE, FILE_NAME_TMP, FILE_NAME_CARDS};
        for (String name : names) {
            File f = new File(home + File.separatorChar + name);
            // A plain file that holds a folder's name is deleted first, since mkdirs cannot create
            // a folder over it.
            if (f.isFile()) {
                f.delete();
            }
            if (!f.exists()) {
                f.mkdirs();
            }
        }
    }

    /**
     * Depth-first removal: children are deleted before their folder, since File.delete fails on a
     * non-empty folder. Failures are ignored.
     */
    public static void delFile(String path) {

        if (path == null) {
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();

        } else {

            File[] subfiles = file.listFiles();
            if (subfiles != null) {
                for (File subfile : subfiles) {
                    delFile(subfile.getAbsolutePath());
                }
            }
            file.delete();
        }

    }

    /**
     * Every call recomputes all six path fields from the current storage state, so calling it
     * again after external storage is mounted or removed moves the root between external and
     * internal storage.
     */
    public static void init(Context context) {
        // setHomeDir must run first, because every other setter appends to homeDir. With homeDir
        // "<external>/VelleTixPush/", downloadDir becomes "<external>/VelleTixPush/download/". Calling
        // a setter before this leaves a path starting with "null".
        setHomeDir(context);
        setDownloadDir(context);
        setWatchSkinDir(context);
        setImageDir(context);
        setTempDir(context);
        setCardsDir(context);

    }

    /**
     * @return the homeDir
     */
    public static String getHomeDir() {
        return homeDir;
    }

    /**
     * @param context the context used when external storage is unavailable
     */
    public static void setHomeDir(Context context) {
        // External storage is used only when it is mounted and its root folder exists; otherwise
        // the app-private files folder is the root.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) && Environment.getExternalStorageDirectory().exists()) {
            // we can read and write the media
            homeDir = Environment.getExternalStorageDirectory() + File.separator + "VelleTixPush" + File.separator;
        } else {
            // separatorChar followed by separator puts two separators in a row before
            // "VelleTixPush". getMqttDataStore builds the identical string, so the two must be
            // changed together to keep pointing at one directory.
            homeDir = context.getFilesDir().getAbsolutePath() + File.separatorChar + File.separator
                    + "VelleTixPush" + File.separator;
        }
    }

    /**
     * @return the downloadDir
     */
    public static String getDownloadDir() {
        return downloadDir;
    }

    /**
     * @param context unused
     */
    public static void setDownloadDir(Context context) {
        // homeDir is read at call time, so with homeDir "<external>/VelleTixPush/" the result is
        // "<external>/VelleTixPush/download/".
        downloadDir = FileUtils.getHomeDir() + FILE_NAME_DOWNLOAD + File.separatorChar;
    }

    /**
     * @return the watchSkinDir
     */
    public static String getWatchSkinDir() {
        return watchSkinDir;
    }

    /**
     * @param context unused
     */
    public static void setWatchSkinDir(Context context) {
        watchSkinDir = FileUtils.getHomeDir() + FILE_NAME_SKIN + File.separatorChar;
    }

    /**
     * @return the imageDir
     */
    public static String getImageDir() {
        return imageDir;
    }

    /**
     * @param context unused
     */
    public static void setImageDir(Context context) {
        imageDir = FileUtils.getHomeDir() + FILE_NAME_IMAGE + File.separatorChar;
    }

    /**
     * @return the tempDir
     */
    public static String getTempDir() {
        return tempDir;
    }

    /**
     * @param context unused
     */
    public static void setTempDir(Context context) {
        tempDir = FileUtils.getHomeDir() + FILE_NAME_TMP + File.separatorChar;
    }

    /**
     * Builds the same root string as setHomeDir but neither reads nor writes homeDir, so it
     * reflects the storage state at the moment of the call.
     */
    public static String getMqttDataStore(Context context) {
        // 判断sd卡是否存在. 媒体存在并且可以读写的问题
        String store = "";
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) && Environment.getExternalStorageDirectory().exists()) {
            // we can read and write the media
            store = Environment.getExternalStorageDirectory() + File.separator + "VelleTixPush" + File.separator;
        } else {
            store = context.getFilesDir().getAbsolutePath() + File.separatorChar + File.separator
                    + "VelleTixPush" + File.separator;
        }
        return store;
    }

    /**
     * @return the cardsDir
     */
    public static String getCardsDir() {
        return cardsDir;
    }


    /**
     * @param context unused
     */
    public static void setCardsDir(Context context) {
        cardsDir = FileUtils.getHomeDir() + FILE_NAME_CARDS + File.separatorChar;
    }

    /**
     * 获取闹钟路径
     */
    private static final String KERNEL_CLOCK_VERYF_FILE_PATH = "/.tomoon/kernel_clock/";

    // 系统中的闹钟路径
    private static final String KERNEL_CLOCK_VERYF_FILE_PATH_FROM_SYSTEM = "/system/tm_clock/";


    /**
     * Built from the external storage root on every call, without checking whether that storage is
     * mounted.
     */
    public static String getKernelClockPath() {
        return
                Environment.getExternalStorageDirectory() + KERNEL_CLOCK_VERYF_FILE_PATH;
    }

    /**
     * Gets the app's resource layout id by the layout name.
     *
     * @param context    The context calling
     * @param layoutName The name of the layout as defined in res/layout
     * @return ID if found else 0
     */
    public static int getLayoutId(Context context, String layoutName) {

        return context.getResources().getIdentifier(layoutName, RESOURE_DEFTYPE_LAYOUT, context.getPackageName());
    }

    /**
     * Gets the app's resource id by the id name.
     *
     * @param context   The context
     * @param idName The name of the resource to get id
     * @return int The id if found else 0
     */
    public static int getId(Context context, String idName) {

        return context.getResources().getIdentifier(idName, RESOURE_DEFTYPE_ID, context.getPackageName());
    }

    /**
     * Gets the app's resource's drawable id by the drawable name.
     *
     * @param context          The context calling
     * @param drawableResIdName The filename of the drawable
     * @return int The id if found else 0
     */
    public static int getDrawableId(Context context, String drawableResIdName) {
        return context.getResources().getIdentifier(drawableResIdName, RESOURE_DEFTYPE_DRAWABLE, context.getPackageName());
    }

    /**
     * Return a decode Bitmap for the specified resource.
     *
     * @param context
     * @param resId   the resource ID for the drawable to get the Bitmap from, like R.drawable.ic_android
     * @return the Bitmap, or null if the image could not be decoded
     */
    public static Bitmap getDrawableBitmap(Context context, final int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static int getRawId(Context context, String fileName) {
        // Like the other lookups, getIdentifier returns 0 when no raw resource has that name.
        return context.getResources().getIdentifier(fileName, RESOURE_DEFTYPE_RAW, context.getPackageName());
    }


    /**
     * Based on a integer resource get the complete URL for it
     *
     * @param context        The context
     * @param resourceNameId The integer resource Id.
     * @return The URI for a resource like "android.resource://com.this.package/123456"
     */
    public static Uri getResoureUrl(Context context, int resourceNameId) {
        // On Android File.separator is "/", so the numeric id becomes the path segment after the
        // package name.
        return Uri.parse("android.resource://" + context.getPackageName() + File.separator + resourceNameId);
    }

    /**
     * 判断目标文件是否存在
     */
    public static boolean isFileExists(Context context, Uri uri) {
        // A null or empty path from getRealFilePath counts as not existing.
        String filePath = getRealFilePath(context, uri);
        if (StringUtils.isEmpty(filePath))
            return false;
        return new File(filePath).exists();
    }

    /**
     * 根据URI 取得文件的绝对路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null)
            return null;
        String scheme = uri.getScheme();
        String data = null;
        // A URI without a scheme is treated as a bare file path.
        if (scheme == null)
            data = uri.getPath();
        else if ("file".equals(scheme))
            data = uri.getPath();
        else if ("content".equals(scheme)) {// 内容提供者的uri，查询_data列
            // Only providers that expose a _data column give a path; otherwise the column index is
            // -1 and null is returned.
            String[] filePathColumn = {"_data"};

            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                // Only the first row of the query result is used; an empty result leaves data
                // null.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    if (index > -1)
                        data = cursor.getString(index);
                }
                cursor.close();
            }
        }

        return data;
    }

    public static File initDataSyncFile() {
        // This only builds the path "<external>/VelleTixPush/Cache" and creates nothing on disk.
        String path = Environment.getExternalStorageDirectory() + File.separator
                + "VelleTixPush";
        // This path always sits under external storage, even when homeDir fell back to internal
        // storage.
        File directory = new File(path, DATA_SYNC_FILE_PATH);
        return directory;
    }

    public static String getDataSyncFilePath() {
        return getDataSyncFile().getAbsolutePath();
    }

    /**
     * 数据同步文件
     *
     * @return
     */
    public static File getDataSyncFile() {
        // The result is <external>/VelleTixPush/Cache/pushcache_point.txt; neither the folder nor
        // the file is created here.
        File file = new File(initDataSyncFile(), DATA_SYNC_FILE_NAME);
        return file;
    }

    /**
     * . 保存string数据到文件
     *
     * @param file
     * @param string 需要保存的字符串
     * @return true:保存成功; false:保存失败
     */
    public static boolean saveStringToFile(File file, String string) {
        // Overwrites the file rather than appending to it.
        return saveStringToFile(file, string, false);
    }

    /**
     * . 保存string数据到文件
     *
     * @param file
     * @param string 需要保存的字符串
     * @param append 是否追加到文件末尾
     * @return true:保存成功; false:保存失败
     */
    public static boolean saveStringToFile(File file, String string, boolean append) {
        boolean isSaveOk = false;
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader = null;
        // A null or empty string returns false and leaves the file untouched.
        if (TextUtils.isEmpty(string)) {
            return isSaveOk;
        }
        try {
            if (!file.exists()) {
                createNewFileAndParentDir(file);
            }

            // Second check catches a failed parent-folder or file creation, since
            // createNewFileAndParentDir's result is not used.
            if (!file.exists()) {
                return isSaveOk;
            }

            // Copies through a StringReader in chunks of DEFAULT_BUFFER_SIZE chars; a 10000-char
            // string is written as 8192 then 1808 chars, totalCount reaches 10000, equals
            // string.length(), and the result is true.
            bufferedReader = new BufferedReader(new StringReader(string));
            // append chooses between adding to the end and truncating; the chars are encoded with
            // the platform default charset.
            bufferedWriter = new BufferedWriter(new FileWriter(file, append));
            char[] buf = new char[DEFAULT_BUFFER_SIZE];
            int n = 0;
            int totalCount = 0;
            while ((n = bufferedReader.read(buf, 0, buf.length)) != -1) {
                bufferedWriter.write(buf, 0, n);
                totalCount += n;
            }
            bufferedWriter.flush();

            isSaveOk = (string.length() == totalCount);

        } catch (IOException e) {
            LogMy.e(e);
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    LogMy.e(e);
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LogMy.e(e);
                }
            }
        }
        return isSaveOk;
    }

    public static boolean createNewFileAndParentDir(File file) {
        // True only when the parent folder exists or was made and the file exists or was created;
        // an existing file gives true without calling createNewFile.
        boolean isCreateNewFileOk = createParentDir(file);

        if (isCreateNewFileOk && !file.exists()) {
            try {
                isCreateNewFileOk = file.createNewFile();
            } catch (IOException e) {
                LogMy.e(e);
                isCreateNewFileOk = false;
            }
        }
        LogMy.i("createFileAndParentDir.file = " + file.getAbsolutePath() + ", isCreateNewFileOk = "
                + isCreateNewFileOk);

        return isCreateNewFileOk;
    }

    public static boolean createParentDir(File file) {
        boolean isMkdirs = true;
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            // createDir returns true when the folder already exists, so only a failed mkdirs makes
            // this false.
            isMkdirs = createDir(parentFile);
        }
        return isMkdirs;
    }

    public static boolean createDir(File file) {
        boolean isMkdirs = true;
        if (!file.exists()) {
            // mkdirs also creates every missing ancestor and returns false if any part cannot be
            // made.
            isMkdirs = file.mkdirs();
            LogMy.i("createDir = " + file + ", isMkdirs = " + isMkdirs);
        }
        return isMkdirs;
    }

    /**
     * 初始化埋点打点详情
     *
     * @return
     */
    public static String loadBuriedJson(String filePath) {
        // A missing file and any read error both return ""; lines are joined without newlines, as
        // in readAsset.
        FileInputStream is;
        BufferedReader reader = null;
        String jsonStr = "";
        try {
            File file = new File(filePath);
            if (!file.exists())
                return jsonStr;

            is = new FileInputStream(file);

            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            jsonStr = sb.toString();
        } catch (Exception ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return jsonStr;
    }

    /**
     * 初始化埋点队列
     *
     * @return
     */
    public static String loadBuriedList(String filePath) {
        // Unlike loadBuriedJson, only a missing file returns ""; a file with empty content, or any
        // read error, returns null.
        FileInputStream is;
        BufferedReader reader = null;
        String jsonStr = "";
        try {

            File file = new File(filePath);
            if (!file.exists()) {
                return jsonStr;
            }

            is = new FileInputStream(file);

            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            jsonStr = sb.toString();
            // An empty file gives null rather than "", so callers can tell an empty file apart
            // from a missing one.
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            }
        } catch (Exception ignored) {

            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return jsonStr;
    }

    /**
     * Appends content to the named file in <external>/VelleTixPush, creating folders and file as
     * needed; empty content is skipped and every exception is swallowed.
     */
    public static void writeLog(String fileName, String content) {
        try {
            if (TextUtils.isEmpty(content)) {
                return;
            }

            String path = Environment.getExternalStorageDirectory() + File.separator
                    + "VelleTixPush";
            File file = new File(path, fileName);
            saveStringToFile(file, content, true);
        } catch (Exception e) {
        }
    }

    // 删除文件对象,目录不会被删除
    public static boolean deleteFile(String path) {
        // A null or whitespace-only path becomes a null File, which the overload below reports as
        // false.
        return deleteFile(getFileByPath(path));
    }

    public static boolean deleteFile(final File file) {
        // True when the path does not exist or is a regular file that was deleted; false for null,
        // for a folder, or when delete fails.
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }


    // 文件路径转为File对象
    public static File getFileByPath(final String path) {
        // The empty string also counts as blank, since isSpace finds no non-whitespace char in it.
        return isSpace(path) ? null : new File(path);
    }

    // 判断输入值是否为null或者空白符
    private static boolean isSpace(final String s) {
        if (s == null)
            return true;
        // Checked with Character.isWhitespace char by char: " \t" gives true, " a" gives false at
        // index 1.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * A close failure is logged and swallowed, so it never replaces an exception already being
     * thrown from the try block.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogMy.e(e);
            }
        }
    }

    /**
     * A fixed absolute path under /system, unlike getKernelClockPath, which is built from the
     * external storage root.
     */
    public static String getKernelClockPathFromSystem() {
        return
                KERNEL_CLOCK_VERYF_FILE_PATH_FROM_SYSTEM+"clock_k.cfg";
    }
}
