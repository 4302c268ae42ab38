package com.velletix.common.sharedata.base;

public class StorageOptions {

    /**
     * Whose data a store holds; stores of every scope live alike, one file per name and version.
     */
    public enum Scope {
        USER, UNDEFINED
    }
}
