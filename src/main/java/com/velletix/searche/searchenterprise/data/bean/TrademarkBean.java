/*
 * Holds one page of trademark rows on top of BaseListBean's total. The nested row type is also the
 * element type of the trademark detail answer, so a field change here affects both the search call
 * and the detail call.
 */
package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

/**
 * One page of trademark search results; the trademark detail answer is a list of its ListBean.
 */
public class TrademarkBean extends BaseListBean {
    /**
     * Nothing initialises the list, so it stays null when the answer omits it; total counts every
     * server match, not the rows on this page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One trademark. rowKey is the id the detail request sends as brand_id.
     */
    public static class ListBean {
        private String brand_logo;
        private String brand_name;
        private String apply_no;
        private String category;
        private String apply_state;
        private String company_name;
        /**
         * The three dates stay as the strings the server sends; nothing here parses them, so their
         * format is whatever the server uses.
         */
        private String apply_time;
        private String accept_time;
        private String register_time;
        private String agency;
        private String rowKey;

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getApply_no() {
            return apply_no;
        }

        public String getCategory() {
            return category;
        }

        public String getApply_state() {
            return apply_state;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getApply_time() {
            return apply_time;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public String getRegister_time() {
            return register_time;
        }

        public String getAgency() {
            return agency;
        }

        public String getRowKey() {
            return rowKey;
        }
    }
}
