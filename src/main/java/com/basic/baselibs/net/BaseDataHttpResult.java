package com.basic.baselibs.net;

/**
 * The version service's reply, in the same envelope as BaseHttpResult.
 */
public class BaseDataHttpResult<T> extends BaseHttpResult<T> {
}
