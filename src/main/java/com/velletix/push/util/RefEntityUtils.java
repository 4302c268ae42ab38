/*
 * Serializes an object's own declared instance fields into a JSON string by reflection. A null
 * entity gives an empty JSON object.
 */
package com.velletix.push.util;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 实体转 JSON：每个非静态字段以字段名为键
 */
public class RefEntityUtils {

    public static String coverEntityToStr(Object entity) {
        JSONObject object = new JSONObject();
        if (entity == null) {
            return object.toString();
        }
        try {
            for (Field field : entity.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                // Superclass fields are left out, because getDeclaredFields lists only this class.
                // A failure ends the loop, and the fields put so far are returned.
                object.put(field.getName(), field.get(entity));
            }
        } catch (Exception e) {
            LogMy.e(e);
        }
        return object.toString();
    }
}
