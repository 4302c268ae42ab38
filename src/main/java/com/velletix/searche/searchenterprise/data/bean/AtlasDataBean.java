package com.velletix.searche.searchenterprise.data.bean;

/**
 * One entry of the company report's atlas strip: its picture (a drawable id) and title.
 */
public class AtlasDataBean {
    private final int imagePath;
    private final String title;

    public AtlasDataBean(int imagePath, String title) {
        this.imagePath = imagePath;
        this.title = title;
    }

    public int getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }
}
