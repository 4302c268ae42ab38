/*
 * Lists the shareable page kinds, each pairing a key string with a Chinese display label.
 */
package com.velletix.searche.searchenterprise.data.enums;

public enum SharePageType {
    RELATION("RELATION", "关系图谱展示"),
    NEWS("NEWS", "新闻详情"),
    ENTERPRISE("ENTERPRISE", "工商信息详情"),
    EXECUTED("EXECUTED", "被执行人详情"),
    DISHONEST("DISHONEST", "失信人详情"),
    TRADEMARK("TRADEMARK", "商标详情"),
    PATENT("PATENT", "专利详情"),
    JUDGEMENT("JUDGEMENT", "判决文书详情"),
    OWE_TAX("OWE_TAX", "欠税");

    private final String key;
    private final String value;

    /**
     * Every key equals its constant's name; JUDGEMENT here is spelled differently from JUDGMENT in
     * SearchType, so the two keys do not match as strings.
     */
    SharePageType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
