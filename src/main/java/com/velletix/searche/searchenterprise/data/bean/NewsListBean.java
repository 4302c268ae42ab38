package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

/**
 * One page of industry news; the news detail answer is a list of its ListBean.
 */
public class NewsListBean extends BaseListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One news item. h5Url is its page, opened with ?info_id= appended; info_pictures are picture URLs.
     */
    public static class ListBean {
        private String info_id;
        private String info_title;
        private String info_content;
        private String info_publishtime;
        private String website_cn;
        private String h5Url;
        private List<String> related_company;
        private List<String> info_pictures;

        public String getInfo_id() {
            return info_id;
        }

        public String getInfo_title() {
            return info_title;
        }

        public String getInfo_content() {
            return info_content;
        }

        public String getInfo_publishtime() {
            return info_publishtime;
        }

        public String getWebsite_cn() {
            return website_cn;
        }

        public String getH5Url() {
            return h5Url;
        }

        public List<String> getRelated_company() {
            return related_company;
        }

        public List<String> getInfo_pictures() {
            return info_pictures;
        }
    }
}
