package com.basic.baselibs.mvp;

/**
 * What every presenter may tell its screen.
 */
public interface IView {
    void showError(String msg);
}
