/*
 * Holds one flat record of fifteen text values, each kept in a private String field and reached
 * only through its own getter and setter, with no checks, conversion or logic between them. The
 * field names repeat, in snake_case, the keys in the sample comment above the fields, so any code
 * that fills this object by matching names depends on those exact spellings. Every field starts as
 * null and stays null until its setter runs.
 */
package com.velletix.searche.searchenterprise.data.bean;

/**
 * Only the implicit no-argument constructor exists, so an instance is created empty and filled
 * afterwards; nothing enforces that any particular field is ever set before it is read.
 */
public class DishonestDesBean {

    /**
     * case_no : null
     * executor_name : null
     * executive_state : null
     * executor_sex : null
     * register_time : null
     * executive_file_no : null
     * province : null
     * obligation : null
     * executive_organization : null
     * executive_court : null
     * behavior : null
     * public_time : null
     * representative : null
     * executor_id : null
     * executive_amount : null
     */

    private String case_no;
    private String executor_name;
    private String executive_state;
    private String executor_sex;
    /**
     * Kept as a String, like every other date-like value here; the class never parses it, so its
     * format is whatever the setter was given, and sorting or comparing by this value needs
     * parsing first.
     */
    private String register_time;
    private String executive_file_no;
    private String province;
    private String obligation;
    private String executive_organization;
    private String executive_court;
    /**
     * Free text with no length or content limit; an empty string and null are both stored as
     * given, and the getter returns them unchanged.
     */
    private String behavior;
    private String public_time;
    private String representative;
    private String executor_id;
    /**
     * An amount held as text, so no numeric check is made; arithmetic on it means parsing in the
     * caller, which fails on null or non-numeric content. Of the fields here, this is the only one
     * with no counterpart in DishonestSearchListBean.ListBean.
     */
    private String executive_amount;

    public String getCase_no() {
        return case_no;
    }

    /**
     * Setters overwrite the field without any check: passing null clears it, and a duplicate or
     * empty value is stored as is.
     */
    public void setCase_no(String case_no) {
        this.case_no = case_no;
    }

    public String getExecutor_name() {
        return executor_name;
    }

    public void setExecutor_name(String executor_name) {
        this.executor_name = executor_name;
    }

    public String getExecutive_state() {
        return executive_state;
    }

    public void setExecutive_state(String executive_state) {
        this.executive_state = executive_state;
    }

    public String getExecutor_sex() {
        return executor_sex;
    }

    public void setExecutor_sex(String executor_sex) {
        this.executor_sex = executor_sex;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getExecutive_file_no() {
        return executive_file_no;
    }

    public void setExecutive_file_no(String executive_file_no) {
        this.executive_file_no = executive_file_no;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getObligation() {
        return obligation;
    }

    public void setObligation(String obligation) {
        this.obligation = obligation;
    }

    public String getExecutive_organization() {
        return executive_organization;
    }

    public void setExecutive_organization(String executive_organization) {
        this.executive_organization = executive_organization;
    }

    public String getExecutive_court() {
        return executive_court;
    }

    public void setExecutive_court(String executive_court) {
        this.executive_court = executive_court;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public String getRepresentative() {
        return representative;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    public String getExecutor_id() {
        return executor_id;
    }

    public void setExecutor_id(String executor_id) {
        this.executor_id = executor_id;
    }

    public String getExecutive_amount() {
        return executive_amount;
    }

    public void setExecutive_amount(String executive_amount) {
        this.executive_amount = executive_amount;
    }
}
