package com.velletix.searche.searchenterprise.data.enums;

/**
 * Follow or stop following a company (BusinessEnquiryDetailsActivityModel sends "1" or "0").
 */
public enum FollowType {
    FOLLOW("关注"),
    CANCLE_FOLLOW("取消关注");

    private final String value;

    FollowType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
