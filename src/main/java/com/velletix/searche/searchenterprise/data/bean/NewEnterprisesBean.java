package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

/**
 * The newest companies shown on the home page. A row has the same licence block as a company search row.
 */
public class NewEnterprisesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends EnterpriseListBean.ListBean {
    }
}
