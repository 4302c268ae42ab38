package com.velletix.searche.searchenterprise.data.bean;

/**
 * One home-page banner: the picture shown and the page its click opens.
 */
public class AdvertBean {
    private String picUrl;
    private String url;

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }
}
