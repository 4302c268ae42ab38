package com.velletix.searche.searchenterprise.data.bean;

/**
 * What every paged list answer carries besides its rows: the total number of matches on the server.
 */
public class BaseListBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
