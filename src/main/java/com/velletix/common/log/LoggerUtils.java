/*
 * Builds and prints the boxed console log: a top border, head lines, a dotted middle border and
 * message lines, each with a box edge and sent through Log.println at the given priority.
 * formatObject turns any object into log text, pretty-printing JSON or XML strings on request and
 * otherwise using toString forms. processSingleTagMsg builds the same head-then-message text as
 * one string.
 */
package com.velletix.common.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Formatting and console printing behind XYLog. type is a Log priority (2..7); formatObject's
 * type is XYLog's format bits (0x20 JSON, 0x30 XML).
 */
public class LoggerUtils {
    public static final String LINE_SEP = System.getProperty("line.separator");
    private static final int JSON = 0x20;
    private static final int XML = 0x30;
    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String MIDDLE_BORDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";

    public static class TagHead {
        public String tag;
        public String[] consoleHead;
        public String fileHead;

        public TagHead(String tag, String[] consoleHead, String fileHead) {
            this.tag = tag;
            this.consoleHead = consoleHead;
            this.fileHead = fileHead;
        }
    }

    /**
     * The head lines, then the message, as one text.
     */
    public static String processSingleTagMsg(int type, String tag, String[] head, String msg) {
        StringBuilder sb = new StringBuilder();
        // With head set, the result is each head line, then the middle border, then msg; with head
        // null, only msg comes back.
        if (head != null) {
            for (String line : head) {
                sb.append(line).append(LINE_SEP);
            }
            sb.append(MIDDLE_BORDER).append(LINE_SEP);
        }
        return sb.append(msg).toString();
    }

    public static void printSingleTagMsg(int type, String tag, String msg) {
        Log.println(type, tag, msg);
    }

    public static void printBorder(int type, String tag, boolean isTop) {
        Log.println(type, tag, isTop ? TOP_BORDER : BOTTOM_BORDER);
    }

    public static void printHead(int type, String tag, String[] head) {
        if (head != null) {
            for (String line : head) {
                Log.println(type, tag, "│ " + line);
            }
            Log.println(type, tag, MIDDLE_BORDER);
        }
    }

    public static void printMsg(int type, String tag, String msg) {
        // Each line goes out as its own Log.println call with a box-edge prefix; msg must be
        // non-null, since it is split directly.
        for (String line : msg.split(LINE_SEP)) {
            Log.println(type, tag, "│ " + line);
        }
    }

    public static String formatObject(int type, Object object) {
        if (object instanceof String) {
            // Only strings are formatted by type; trimming lets a bracket after leading whitespace
            // still choose between JSON array and object.
            String text = ((String) object).trim();
            try {
                if (type == JSON) {
                    // Chooses JSONArray when the text starts with [ and JSONObject otherwise,
                    // indenting by four spaces, so {"a":1} prints with a on its own indented line.
                    return text.startsWith("[") ? new JSONArray(text).toString(4) : new JSONObject(text).toString(4);
                }
                if (type == XML) {
                    Transformer transformer = TransformerFactory.newInstance().newTransformer();
                    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                    StringWriter out = new StringWriter();
                    transformer.transform(new StreamSource(new StringReader(text)), new StreamResult(out));
                    return out.toString();
                }
            } catch (Exception e) {
                return text;
            }
        }
        // Non-strings, and strings whose type is neither JSON nor XML, fall through to the plain
        // formatter.
        return formatObject(object);
    }

    public static String formatObject(Object object) {
        if (object == null) {
            return "null";
        }
        if (object instanceof Throwable) {
            return getStackTraceString((Throwable) object);
        }
        if (object.getClass().isArray()) {
            // Wrapping the array in an Object[] lets deepToString handle primitive arrays too; the
            // outer brackets it adds are then stripped, so int[]{1,2} becomes [1, 2].
            return Arrays.deepToString(new Object[]{object}).replaceAll("^\\[|\\]$", "");
        }
        return object.toString();
    }

    public static String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static String getFileName(StackTraceElement element) {
        String fileName = element.getFileName();
        if (fileName != null) {
            return fileName;
        }
        String className = element.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        int inner = className.indexOf('$');
        return (inner == -1 ? className : className.substring(0, inner)) + ".java";
    }

    public static boolean isSpace(String s) {
        // Null, empty and whitespace-only strings all count as space.
        return s == null || s.trim().length() == 0;
    }
}
