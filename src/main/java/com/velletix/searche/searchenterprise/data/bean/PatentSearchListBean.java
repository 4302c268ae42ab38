/*
 * Holds one page of patent search results: whatever BaseListBean carries, plus a list of ListBean
 * entries, each one a single patent made of plain string and string-list fields. The types only
 * store and return values, and no method validates, parses or copies anything. Callers read fields
 * through the getters after something has filled them through the setters.
 */
package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

public class PatentSearchListBean extends BaseListBean {

    /**
     * Null until setList is called; getList hands back this same reference, so changes made
     * through it show up in the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One patent record; every field starts null and stays so until its setter runs.
     */
    public static class ListBean {
        /**
         * agent	代理人姓名
         * abstracts	摘要
         * abstract_photo	摘要图片地址
         * applyer	申请人姓名
         * name	专利名称
         * public_time	公开日期
         * apply_time	申请日期
         * public_no	公开号
         * apply_no	申请号
         */

        private List<String> inventer;
        /**
         * Not in the key table above; stored as a plain string.
         */
        private String patent_id;
        /**
         * Agent, inventer, ipc_no, applyer and agency are lists, so one patent may carry several
         * names or codes in each, even where the table speaks of a single name.
         */
        private List<String> agent;
        private String abstracts;
        private String apply_no;
        private String public_no;
        /**
         * Apply and public dates are kept as raw strings; nothing here parses or orders them, so
         * any date logic belongs to the caller.
         */
        private String apply_time;
        /**
         * Like patent_id, content is missing from the key table and is held as an unchecked
         * string.
         */
        private String content;
        /**
         * Kept as the image address string exactly as given; nothing here loads or checks it.
         */
        private String abstract_photo;
        private String name;
        private String public_time;
        private List<String> ipc_no;
        private List<String> applyer;
        private List<String> agency;

        public List<String> getInventer() {
            return inventer;
        }

        public void setInventer(List<String> inventer) {
            this.inventer = inventer;
        }

        public String getPatent_id() {
            return patent_id;
        }

        public void setPatent_id(String patent_id) {
            this.patent_id = patent_id;
        }

        public List<String> getAgent() {
            return agent;
        }

        public void setAgent(List<String> agent) {
            this.agent = agent;
        }

        public String getAbstracts() {
            return abstracts;
        }

        public void setAbstracts(String abstracts) {
            this.abstracts = abstracts;
        }

        public String getApply_no() {
            return apply_no;
        }

        public void setApply_no(String apply_no) {
            this.apply_no = apply_no;
        }

        public String getPublic_no() {
            return public_no;
        }

        public void setPublic_no(String public_no) {
            this.public_no = public_no;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAbstract_photo() {
            return abstract_photo;
        }

        public void setAbstract_photo(String abstract_photo) {
            this.abstract_photo = abstract_photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPublic_time() {
            return public_time;
        }

        public void setPublic_time(String public_time) {
            this.public_time = public_time;
        }

        public List<String> getIpc_no() {
            return ipc_no;
        }

        public void setIpc_no(List<String> ipc_no) {
            this.ipc_no = ipc_no;
        }

        public List<String> getApplyer() {
            return applyer;
        }

        public void setApplyer(List<String> applyer) {
            this.applyer = applyer;
        }

        public List<String> getAgency() {
            return agency;
        }

        public void setAgency(List<String> agency) {
            this.agency = agency;
        }
    }
}
