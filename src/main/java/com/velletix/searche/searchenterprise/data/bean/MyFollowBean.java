package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

/**
 * One page of the companies the user follows.
 */
public class MyFollowBean extends BaseListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One followed company: attentionCode is its company_unique_code.
     */
    public static class ListBean {
        private String attentionCode;
        private String attentionName;

        public String getAttentionCode() {
            return attentionCode;
        }

        public String getAttentionName() {
            return attentionName;
        }
    }
}
