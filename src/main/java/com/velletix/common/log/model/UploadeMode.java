package com.velletix.common.log.model;

import java.util.List;

/**
 * Upload envelope: {"record": [log JSON, ...]}.
 */
public class UploadeMode {
    private List<String> record;

    public void setRecord(List<String> record) {
        this.record = record;
    }
}
