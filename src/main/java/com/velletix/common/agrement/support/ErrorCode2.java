/*
 * Pairs each result code with its message, both fixed at construction; getCode gives the
 * five-character code and getMessage the text.
 */
package com.velletix.common.agrement.support;

/**
 * Result codes the agreement check reports to its TwoStringListener.
 */
public enum ErrorCode2 {
    CODE_00000("00000", "已同意协议"),
    CODE_C1019("C1019", "协议信息获取失败"),
    CODE_C9999("C9999", "用户不同意协议");

    private final String code;
    private final String message;

    ErrorCode2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
