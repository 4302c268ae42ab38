package com.velletix.searche.searchenterprise.mvp;

import com.velletix.common.Poll;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * A contract's View for tests: records the argument of each call by method name.
 */
final class RecordingView<V> {
    final Map<String, Object> calls = new ConcurrentHashMap<>();
    final V view;

    private RecordingView(Class<V> type) {
        view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0] : 0;
            calls.put(method.getName(), args == null || args[0] == null ? "" : args[0]);
            return null;
        }));
    }

    static <V> RecordingView<V> of(Class<V> type) {
        return new RecordingView<>(type);
    }

    /** Idles the main looper (where results arrive) until the view gets this call, and returns its argument. */
    @SuppressWarnings("unchecked")
    <T> T await(String method) throws Exception {
        Poll.until("a call of " + method, () -> calls.containsKey(method));
        return (T) calls.remove(method);
    }
}
