package com.velletix.searche.searchenterprise.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The agreement service's answer, not wrapped in BaseHttpResult. The data goes into a Bundle, so it is
 * Serializable. The first agreement is the service agreement, the second the privacy policy.
 */
public class AgreementBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<BaseAgreementsBean> baseAgreements;

        public List<BaseAgreementsBean> getBaseAgreements() {
            return baseAgreements;
        }

        public static class BaseAgreementsBean implements Serializable {
            private String agreementName;
            private String htmlAddress;

            public String getAgreementName() {
                return agreementName;
            }

            public String getHtmlAddress() {
                return htmlAddress;
            }
        }
    }
}
