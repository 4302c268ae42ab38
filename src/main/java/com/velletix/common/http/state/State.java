/*
 * A single-constant enum that hands a finished call to its callback. Raw Callbacks get the
 * Response or IOException as is, and null callbacks are skipped. For a TypedCallback, the target
 * type is found from its class hierarchy, and the body is delivered as the Response itself, as
 * text, or as an object parsed from JSON.
 */
package com.velletix.common.http.state;

import com.velletix.common.http.Request;
import com.velletix.common.http.Response;
import com.velletix.common.http.core.Callback;
import com.velletix.common.http.core.TypedCallback;
import com.velletix.common.monitor.JsonConverter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Hands a call's outcome to its callback. A TypedCallback gets the body parsed into its type
 * argument: String and Response pass through, anything else is read from JSON.
 */
public enum State {
    IDLE;

    public void onSuccess(Callback callback, Response response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(TypedCallback callback, Response response) {
        // callback must not be null here, because its class is read first.
        Type type = typeOf(callback.getClass());
        Object result;
        try {
            if (type == Response.class) {
                result = response;
            } else if (type == null || type == String.class || type == Object.class) {
                result = response.getBody().string();
            } else {
                result = JsonConverter.fromJson2(response.getBody().string(), type);
            }
        } catch (RuntimeException e) {
            callback.onFailure(null, new IOException("cannot parse the reply as " + type, e));
            return;
        }
        callback.onSuccess(result);
    }

    public void onFailure(Callback callback, Request request, IOException e) {
        if (callback != null) {
            callback.onFailure(request, e);
        }
    }

    public void onFailure(TypedCallback callback, Request request, IOException e) {
        if (callback != null) {
            callback.onFailure(request, e);
        }
    }

    /**
     * The T that the callback's class, or one of its superclasses, gives TypedCallback.
     */
    private static Type typeOf(Class<?> cls) {
        // Checks each level's interfaces and generic superclass, walking up the hierarchy. For
        // class A extends Base<User>, where Base<T> implements TypedCallback<T>, A's generic
        // superclass Base<User> yields User.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type[] supers = c.getGenericInterfaces();
            Type[] all = new Type[supers.length + 1];
            System.arraycopy(supers, 0, all, 0, supers.length);
            all[supers.length] = c.getGenericSuperclass();
            for (Type t : all) {
                if (t instanceof ParameterizedType
                        && TypedCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType())) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A type variable such as a generic base's T names no concrete type, so the
                    // search moves on.
                    if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                        return arg;
                    }
                }
            }
        }
        return null;
    }
}
