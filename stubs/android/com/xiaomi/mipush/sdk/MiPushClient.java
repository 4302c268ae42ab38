/*
 * Stand-in for the XiaoMi push SDK's MiPushClient (no registry serves that SDK; its XiaoMi push service can't
 * run here). It keeps this device's registration id, aliases and topics in the app's preferences and reports
 * each command to the app's PushMessageReceiver subclass, as the SDK does. Member names are the single letters
 * the push SDK calls: a register, b set alias / list aliases, c unset alias, e subscribe, f unsubscribe,
 * g unregister.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
    }

    public static void a(Context context, String appId, String appKey) {
        String regId = prefs(context).getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            prefs(context).edit().putString("regId", regId).apply();
        }
        report(context, "register", regId);
    }

    public static void g(Context context) {
        prefs(context).edit().clear().apply();
    }

    public static void b(Context context, String alias, String category) {
        change(context, "aliases", alias, true);
        report(context, "set-alias", alias);
    }

    public static void c(Context context, String alias, String category) {
        change(context, "aliases", alias, false);
        report(context, "unset-alias", alias);
    }

    public static List<String> b(Context context) {
        return new ArrayList<>(prefs(context).getStringSet("aliases", new HashSet<String>()));
    }

    public static void e(Context context, String topic, String category) {
        change(context, "topics", topic, true);
        report(context, "subscribe-topic", topic);
    }

    public static void f(Context context, String topic, String category) {
        change(context, "topics", topic, false);
        report(context, "unsubscibe-topic", topic);
    }

    private static void change(Context context, String key, String value, boolean add) {
        Set<String> set = new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
        if (add) {
            set.add(value);
        } else {
            set.remove(value);
        }
        prefs(context).edit().putStringSet(key, set).apply();
    }

    private static void report(Context context, String command, String argument) {
        Logger.log(command + " " + argument);
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(argument);
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", command);
        intent.putStringArrayListExtra("arguments", arguments);
        intent.putExtra("resultCode", 0L);
        context.sendBroadcast(intent);
    }
}
