/*
 * Read-only holder for one judgement document. It has no constructor or setters, so its fields are
 * filled only when an answer is deserialized, and any field the answer lacks stays null.
 */
package com.velletix.searche.searchenterprise.data.bean;

/**
 * One judgement document of a case (the judgement detail answer is a list of them).
 */
public class JudgmentDesBean {
    private String case_name;
    private String case_no;
    /**
     * Dates and all text fields stay raw strings; nothing here parses or validates them.
     */
    private String public_time;
    private String executive_court;
    private String doc_type;
    private String fact;
    private String reason;
    private String judgment_result;

    public String getCase_name() {
        return case_name;
    }

    public String getCase_no() {
        return case_no;
    }

    public String getPublic_time() {
        return public_time;
    }

    public String getExecutive_court() {
        return executive_court;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getFact() {
        return fact;
    }

    public String getReason() {
        return reason;
    }

    public String getJudgment_result() {
        return judgment_result;
    }
}
