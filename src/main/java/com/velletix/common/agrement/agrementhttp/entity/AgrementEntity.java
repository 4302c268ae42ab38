/*
 * Holds the agreement server's JSON reply as plain fields read through getters, so a JSON mapper
 * fills it in. success, errorCode and errorMsg describe the outcome. data carries the merchant's
 * open status and the list of base agreements, each with a name and an HTML address.
 */
package com.velletix.common.agrement.agrementhttp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The agreement server's reply. DataBean travels to the dialog as a Serializable extra.
 */
public class AgrementEntity {
    private boolean success;
    /**
     * Declared as Object, so it holds whatever JSON type the reply uses for the code.
     */
    private Object errorCode;
    private String errorMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Its nested types implement Serializable too; a non-serializable field anywhere inside would
     * make writing it as an extra fail.
     */
    public static class DataBean implements Serializable {
        private MerchantAgreement merchantAgreement;
        private List<BaseAgreementsBean> baseAgreements;

        public MerchantAgreement getMerchantAgreement() {
            return merchantAgreement;
        }

        public List<BaseAgreementsBean> getBaseAgreements() {
            return baseAgreements;
        }

        public static class MerchantAgreement implements Serializable {
            private String openStatus;

            public String getOpenStatus() {
                return openStatus;
            }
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
