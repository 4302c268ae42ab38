package com.basic.baselibs.mvp;

/**
 * Marker for the models behind the presenters.
 */
public interface IModel {
}
