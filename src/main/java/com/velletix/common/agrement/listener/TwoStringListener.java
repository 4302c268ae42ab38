/*
 * Callback pair, onOpen and onClose, each given the same two strings: a file name and a URL.
 */
package com.velletix.common.agrement.listener;

public interface TwoStringListener {
    void onOpen(String fileName, String url);

    void onClose(String fileName, String url);
}
