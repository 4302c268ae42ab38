/*
 * Converts between Java values and JSON: Gson handles whole objects, while the toJson* methods and
 * arrayToJsonArray walk collections, arrays and maps recursively through toJsonValue. toJsonValue
 * decides what each element becomes: JSON values, strings and boxed primitives pass through,
 * nested containers recurse, other java.* objects become their toString, and anything else becomes
 * null.
 */
package com.velletix.common.monitor;

import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 功能：对象、list集合、map集合和字符串相互转换
 */

public class JsonConverter {
    public static String toJson2(Object object){
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static <T> T fromJson2(String str, Type type){
        Gson gson = new Gson();
        return gson.fromJson(str, type);
    }

    /**
     * A null collection gives an empty array rather than an error.
     */
    public static JSONArray toJsonArray(Collection<?> collection) {
        JSONArray jsonarray = new JSONArray();
        if(collection!=null){
            Iterator<?> values = collection.iterator();
            for (; values.hasNext();) {
                Object engine = values.next();
                jsonarray.put(toJsonValue(engine));
            }
        }
        return jsonarray;
    }

    public static JSONObject parseJsonObject(String result) {
        try {
            // Returns null when the text is not valid JSON or its top-level value is not an
            // object, because the failed cast is caught too; "[1]" gives null.
            return (JSONObject) new JSONTokener(result).nextValue();
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject toJsonObject(Map<?, ?> map){
        JSONObject data = new JSONObject();
        for (Iterator<?> values = map.entrySet().iterator(); values.hasNext();) {
            Map.Entry entry = (Map.Entry) values.next();
            // A non-string key throws ClassCastException and a null key throws
            // NullPointerException; a value that put rejects, such as a NaN double, is silently
            // dropped.
            String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException("key == null");
            }
            try {
                data.put(key, toJsonValue(entry.getValue()));
            } catch (JSONException e) {
            }
        }
        return data;
    }

    /**
     * Reflection makes primitive arrays work too: int[] {1, 2} has its elements boxed by Array.get
     * and gives [1,2].
     */
    public static JSONArray arrayToJsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException("Not a primitive data: " + array.getClass());
        }
        int iLength = Array.getLength(array);
        JSONArray finalArray = new JSONArray();
        for (int i = 0; i < iLength; ++i) {
            finalArray.put(toJsonValue(Array.get(array, i)));
        }
        return finalArray;

    }

    private static Object toJsonValue(Object engine) {
        if (engine == null) {
            engine = null;
        } else if ((engine instanceof JSONArray) || (engine instanceof JSONObject)) {
            // JSON values are kept as they are
        } else {
            try {
                if (engine instanceof Collection) {
                    engine = toJsonArray((Collection<?>) engine);
                } else if (engine.getClass().isArray()) {
                    engine = arrayToJsonArray(engine);
                } else if (engine instanceof Map) {
                    engine = toJsonObject((Map<?, ?>) engine);
                } else if ((engine instanceof Boolean) || (engine instanceof Byte) || (engine instanceof Character)
                        || (engine instanceof Double) || (engine instanceof Float) || (engine instanceof Integer)
                        || (engine instanceof Long) || (engine instanceof Short) || (engine instanceof String)) {
                    // primitive wrappers and strings are kept as they are
                } else {
                    // A java.* type such as BigDecimal becomes its string, for example "1.50";
                    // other classes become null.
                    if (engine.getClass().getPackage().getName().startsWith("java.")) {
                        engine = engine.toString();
                    } else {
                        engine = null;
                    }
                }
            } catch (Exception e) {
                // A failure on one nested value turns only that value into null.
                engine = null;
            }
        }
        return engine;
    }
}
