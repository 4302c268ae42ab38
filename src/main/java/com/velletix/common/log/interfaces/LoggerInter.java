/*
 * Declares the logging entry points. Each of the six levels has one form with an explicit tag and
 * one without, both taking varargs objects. There is also an error call that takes a Throwable,
 * plus JSON and XML printers, each of which may take a tag.
 */
package com.velletix.common.log.interfaces;

public interface LoggerInter {

    /**
     *交互方法(Verbose/Debug/Info/Warn/Error/assert,需要传递   Tag)
     *
     */
    void vTag(String tag, Object... object);

    void dTag(String tag, Object... object);

    void iTag(String tag, Object... object);

    void wTag(String tag, Object... object);

    void eTag(String tag, Object... object);

    void aTag(String tag, Object... object);

    void v(Object... object);

    void d(Object... object);

    void i(Object... object);

    void w(Object... object);

    void e(Object... object);

    void a(Object... object);

    /**
     * 重要
     */
    void e(String content, Throwable e, Object... obj);

    void json(String content);

    void json(String tag, String content);

    void xml(String content);

    void xml(String tag, String content);

}
