package com.velletix.searche.searchenterprise.data.enums;

/**
 * The trend a sentiment ring shows; the value is the label drawn beside its arrow.
 */
public enum SentimenRingType {
    UP("上升"),
    DOWN("下降");

    private final String value;

    SentimenRingType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
