package com.velletix.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class GsonUtils {

    /**
     * Throws when json doesn't fit clazz.
     */
    public static <T> T fromGson(Class<T> clazz, String json) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * Turns JSON held as text inside a JSON document into JSON itself: {"record":["{\"a\":1}"]}
     * becomes {"record":[{"a":1}]}. Text that isn't JSON comes back unchanged.
     */
    public static String stringToJSON(String json) {
        try {
            return new Gson().toJson(unwrap(new JsonParser().parse(json)));
        } catch (RuntimeException e) {
            return json;
        }
    }

    private static JsonElement unwrap(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                entry.setValue(unwrap(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, unwrap(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString().trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    return unwrap(new JsonParser().parse(text));
                } catch (RuntimeException ignored) {
                    // plain text that only looks like JSON
                }
            }
        }
        return element;
    }
}
