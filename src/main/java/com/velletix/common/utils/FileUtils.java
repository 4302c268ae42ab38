/*
 * File helpers on plain java.io: an existence check, whole-file reads and writes through IOUtils,
 * and delete. Writes create missing parent folders first.
 */
package com.velletix.common.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean fileIsExists(String path) {
        // Directories and null paths both count as absent.
        return path != null && new File(path).isFile();
    }

    /**
     * The whole file as UTF-8 text, or null when it can't be read.
     */
    public static String loadBuriedJson(String path) {
        try {
            return IOUtils.readString(new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces the file's content, creating its folders first.
     */
    public static boolean saveStringToFile(File file, String text) {
        if (text == null) {
            return false;
        }
        try {
            writeFile(file.getPath(), text);
            return true;
        } catch (IOException e) {
            LogMy.e(e);
            return false;
        }
    }

    public static void writeFile(String path, String text) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        // Fails only if the folder is missing and mkdirs cannot create it; an existing folder, or
        // a bare file name with no parent, passes.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        IOUtils.write(text.getBytes(IOUtils.DEFAULT_ENCODING), file);
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
