/*
 * Holds one page of tax arrears results: whatever BaseListBean carries, plus a list of ListBean
 * entries, one per taxpayer notice. Every value is a String, money amounts included. The bean
 * neither parses nor checks anything, so any sum or comparison is left to the caller.
 */
package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

public class TaxBean extends BaseListBean {
    /**
     * Null until setList runs; getList returns the stored reference itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One arrears record; fields start null, and each pair of accessors reads or writes just its
     * own field.
     */
    public static class ListBean {
        /**
         * address : 发文机关地址
         * agency : 行政处罚内容
         * public_no : 公告号
         * taxpayer_name : 信用主体名称
         * tax_id : 身份证号
         * taxpayer_no : 企业注册号
         * owing_tax_type : 欠税税种
         * taxpayer_id_number : 组织机构代码号
         * legal_name : 法定代表人
         * public_time : 公布时间
         * owing_amount : 欠税总金额
         */
        private String current_owing_amount;
        private String address;
        /**
         * Unlike agency in the patent bean, this is one string, labelled in the table above as
         * penalty content rather than a name.
         */
        private String agency;
        private String public_no;
        private String taxpayer_name;
        /**
         * Tax_id, taxpayer_no and taxpayer_id_number are three separate identifier strings;
         * nothing here ties them together or checks their format.
         */
        private String tax_id;
        private String taxpayer_no;
        private String owing_tax_type;
        private String taxpayer_id_number;
        private String legal_name;
        private String public_time;
        private String owing_amount;
        /**
         * RowKey is the one camelCase field and is absent from the key table; it is stored
         * untouched.
         */
        private String rowKey;

        /**
         * Current and total owing amounts come back as text, so a caller that needs arithmetic
         * must parse them first, for example turning "1200.50" into a decimal before adding it to
         * another amount.
         */
        public String getCurrent_owing_amount() {
            return current_owing_amount;
        }

        public void setCurrent_owing_amount(String current_owing_amount) {
            this.current_owing_amount = current_owing_amount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAgency() {
            return agency;
        }

        public void setAgency(String agency) {
            this.agency = agency;
        }

        public String getPublic_no() {
            return public_no;
        }

        public void setPublic_no(String public_no) {
            this.public_no = public_no;
        }

        public String getTaxpayer_name() {
            return taxpayer_name;
        }

        public void setTaxpayer_name(String taxpayer_name) {
            this.taxpayer_name = taxpayer_name;
        }

        public String getTax_id() {
            return tax_id;
        }

        public void setTax_id(String tax_id) {
            this.tax_id = tax_id;
        }

        public String getTaxpayer_no() {
            return taxpayer_no;
        }

        public void setTaxpayer_no(String taxpayer_no) {
            this.taxpayer_no = taxpayer_no;
        }

        public String getOwing_tax_type() {
            return owing_tax_type;
        }

        public void setOwing_tax_type(String owing_tax_type) {
            this.owing_tax_type = owing_tax_type;
        }

        public String getTaxpayer_id_number() {
            return taxpayer_id_number;
        }

        public void setTaxpayer_id_number(String taxpayer_id_number) {
            this.taxpayer_id_number = taxpayer_id_number;
        }

        public String getLegal_name() {
            return legal_name;
        }

        public void setLegal_name(String legal_name) {
            this.legal_name = legal_name;
        }

        public String getPublic_time() {
            return public_time;
        }

        public void setPublic_time(String public_time) {
            this.public_time = public_time;
        }

        public String getOwing_amount() {
            return owing_amount;
        }

        public void setOwing_amount(String owing_amount) {
            this.owing_amount = owing_amount;
        }

        public String getRowKey() {
            return rowKey;
        }

        public void setRowKey(String rowKey) {
            this.rowKey = rowKey;
        }
    }
}
