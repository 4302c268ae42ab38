/*
 * Carries one page of list results: it extends BaseListBean and adds a list of ListBean rows, each
 * a flat record of twenty-one text fields. ListBean shares fourteen field names with
 * DishonestDesBean and adds case_id, case_name, service_gid, sptype, recordgid, utime and
 * crawler_time. It lacks executive_amount, so the two types are not interchangeable and a row can
 * only become a DishonestDesBean by copying field by field.
 */
package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

/**
 * Whatever BaseListBean declares is inherited unchanged; this subclass adds only the list field
 * and its two accessors.
 */
public class DishonestSearchListBean extends BaseListBean {

    /**
     * Starts as null, not as an empty list, so code that iterates the rows must check for null
     * until setList has run.
     */
    private List<ListBean> list;

    /**
     * Returns the held list itself, so a caller that adds, removes or reorders rows changes the
     * contents of this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes made through either
     * reference are seen by both; passing null leaves no rows at all rather than an empty list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so a row can be created without an enclosing DishonestSearchListBean instance; it
     * has only the implicit no-argument constructor and every field begins as null.
     */
    public static class ListBean {
        /**
         * case_no : null
         * case_id : null
         * case_name : null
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
         * service_gid : null
         * sptype : null
         * recordgid : null
         * utime : null
         * crawler_time : null
         */


        private String case_no;
        /**
         * case_id and case_no are separate strings; nothing here ties one to the other or checks
         * that either is present, so a row may carry one, both or neither.
         */
        private String case_id;
        private String case_name;
        private String executor_name;
        private String executive_state;
        private String executor_sex;
        private String register_time;
        private String executive_file_no;
        private String province;
        private String obligation;
        private String executive_organization;
        private String executive_court;
        private String behavior;
        /**
         * public_time, register_time, utime and crawler_time are all plain text that is never
         * parsed, so ordering rows by any of them requires parsing in the caller.
         */
        private String public_time;
        private String representative;
        private String executor_id;
        private String service_gid;
        private String sptype;
        private String recordgid;
        private String utime;
        /**
         * Last of the seven fields that DishonestDesBean lacks; code that copies a row into that
         * class must drop these or keep them elsewhere.
         */
        private String crawler_time;

        public String getCase_no() {
            return case_no;
        }

        /**
         * Like every setter in ListBean, it overwrites the field with no validation; null and
         * empty strings are stored exactly as given.
         */
        public void setCase_no(String case_no) {
            this.case_no = case_no;
        }

        public String getCase_id() {
            return case_id;
        }

        public void setCase_id(String case_id) {
            this.case_id = case_id;
        }

        public String getCase_name() {
            return case_name;
        }

        public void setCase_name(String case_name) {
            this.case_name = case_name;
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

        public String getService_gid() {
            return service_gid;
        }

        public void setService_gid(String service_gid) {
            this.service_gid = service_gid;
        }

        public String getSptype() {
            return sptype;
        }

        public void setSptype(String sptype) {
            this.sptype = sptype;
        }

        public String getRecordgid() {
            return recordgid;
        }

        public void setRecordgid(String recordgid) {
            this.recordgid = recordgid;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getCrawler_time() {
            return crawler_time;
        }

        public void setCrawler_time(String crawler_time) {
            this.crawler_time = crawler_time;
        }
    }
}
