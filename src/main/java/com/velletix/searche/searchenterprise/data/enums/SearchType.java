/*
 * Lists the searchable record kinds, each pairing a key string with a Chinese display label.
 */
package com.velletix.searche.searchenterprise.data.enums;

public enum SearchType {
    BUSINESS_ENQUIRY("BUSINESS_ENQUIRY", "工商查询"),
    IF_THE_PERSON("IF_THE_PERSON", "被执行人"),
    DISHONEST_PERSON("DISHONEST_PERSON", "失信人"),
    JUDGMENT_DOCUMENT("JUDGMENT_DOCUMENT", "判决文书"),
    PATENT("PATENT","专利"),
    TRADEMARK("TRADEMARK","商标"),
    TAX("TAX","欠税");

    private final String key;
    private final String value;

    /**
     * Every key given above equals its constant's name, so getKey and name() return the same text.
     */
    SearchType(String key, String value) {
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
