/*
 * Shares one progress file between processes through a content provider. openFile hands out a
 * read-write descriptor on it, creating the file and its folder when missing. The table operations
 * are stubs that return null or 0.
 */
package com.velletix.push;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.velletix.push.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * authority &lt;包名&gt;.datasyncprovider：ConnectFileUtils 经它读写进度文件（FileUtils.getDataSyncFile），供各进程共用
 */
public class DataSyncProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * ConnectFileUtils 读写都用 "wr"：以读写方式打开，不存在则创建
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = FileUtils.getDataSyncFile();
        File dir = file.getParentFile();
        // The folder is created first because MODE_CREATE creates only the file, not its parent
        // directories.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new FileNotFoundException("can't create " + dir);
        }
        // The requested mode is not consulted; every caller gets a read-write descriptor.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as plain text, since the provider serves only this one file.
        return "text/plain";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
