/*
 * Copies bytes and characters between streams, files and strings with an 8 KB buffer, decoding and
 * encoding text as UTF-8 unless another charset is named. Each public method that receives a
 * stream closes it in a finally block, even on failure, except the four-argument write, where two
 * flags choose what to close, so callers hand over the streams they pass. close is the shared
 * helper and logs instead of throwing.
 */
package com.velletix.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Description: I/O相关工具类
 */
public class IOUtils {
    private static final int BUFFER_SIZE = 8 * 1024;

    public static final String DEFAULT_ENCODING = "utf-8";

    private IOUtils() {};

    /**
     * 关闭流
     * 
     * @param closeable
     */
    public static void close(Closeable closeable) {
        // Null is ignored and an IOException from close is logged, not thrown, so finally blocks
        // can call this without hiding an earlier exception.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogMy.e(e);
            }
        }
    }

    private static void copy(InputStream in, Writer writer, String encoding) throws IOException {
        // A null encoding falls back to UTF-8. The reader is not closed here; the caller closes
        // the underlying stream.
        InputStreamReader reader = new InputStreamReader(
                in, (encoding == null ? DEFAULT_ENCODING : encoding));
        char[] charBuf = new char[BUFFER_SIZE];
        int readCount;
        while (-1 != (readCount = reader.read(charBuf))) {
            writer.write(charBuf, 0, readCount);
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        InputStream in = null;
        try {
            // The array is sized from the file length and filled in a loop, since one read may
            // return fewer bytes; reaching end of file early throws. An empty file gives an empty
            // array.
            byte[] buff = new byte[(int) file.length()];
            in = new FileInputStream(file);
            int offset = 0;
            while (offset < buff.length) {
                int count = in.read(buff, offset, buff.length - offset);
                if (count == -1) {
                    throw new IOException("Unexpected end of file: " + file);
                }
                offset += count;
            }
            return buff;
        } finally {
            IOUtils.close(in);
        }
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            // Reads until the stream reports end of input and returns everything collected.
            while ((count = in.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
            return os.toByteArray();
        } finally {
            IOUtils.close(in);
            IOUtils.close(os);
        }
    }

    public static String readString(File file) throws IOException {
        return readString(file, DEFAULT_ENCODING);
    }

    public static String readString(File file, String encoding) throws IOException {
        // The stream opened here is closed by readString(InputStream, String), even when the
        // charset name is rejected, because that happens inside its try block.
        InputStream in = new FileInputStream(file);
        return readString(in, encoding);
    }

    public static String readString(InputStream in) throws IOException {
        return readString(in, DEFAULT_ENCODING);
    }

    public static String readString(InputStream in, String encoding) throws IOException {
        Writer writer = null;
        try {
            writer = new StringWriter();
            copy(in, writer, encoding);
            return writer.toString();
        } finally {
            IOUtils.close(in);
            IOUtils.close(writer);
        }
    }

    public static void write(InputStream in, File file) throws IOException {
        OutputStream out = null;
        try {
            // The target file is overwritten, not appended to.
            out = new FileOutputStream(file);
            byte[] buf = new byte[BUFFER_SIZE];
            int readCount;
            while ((readCount = in.read(buf)) != -1) {
                out.write(buf, 0, readCount);
            }
            out.flush();
        }
        finally {
            IOUtils.close(in);
            IOUtils.close(out);
        }
    }

    public static void write(InputStream in, OutputStream out) throws IOException {
        write(in, true, out, true);
    }

    public static void write(InputStream in, boolean isCloseIn, OutputStream out, boolean isCloseOut)
            throws IOException {
        try {
            byte[] buf = new byte[BUFFER_SIZE];
            int readCount;
            while ((readCount = in.read(buf)) != -1) {
                out.write(buf, 0, readCount);
            }
            out.flush();
        } finally {
            if (isCloseIn) {
                IOUtils.close(in);
            }
            if (isCloseOut) {
                IOUtils.close(out);
            }
        }
    }

    public static void write(byte[] data, File file) throws IOException {
        write(data, file, false);
    }

    public static void write(byte[] data, File file, boolean isAppend) throws IOException {
        FileOutputStream fos = null;
        try {
            // isAppend true adds data to the end of an existing file; false replaces its contents.
            fos = new FileOutputStream(file, isAppend);
            fos.write(data);
            fos.flush();
        } finally {
            IOUtils.close(fos);
        }

    }

    public static void writeString(String data, OutputStream out) throws IOException {
        writeString(data, out, DEFAULT_ENCODING);
    }

    public static void writeString(String data, OutputStream out, String encoding) throws IOException {
        try {
            PrintWriter writer = new PrintWriter(new OutputStreamWriter(out, encoding));
            writer.write(data);
            // The writer is flushed but never closed, so this flush is what pushes buffered
            // characters into out before out is closed below. PrintWriter does not throw on write
            // errors, so those are not reported here.
            writer.flush();
            out.flush();
        } finally {
            IOUtils.close(out);
        }
    }
}
