/*
 * Carries one page of company search results: it extends BaseListBean with a list of ListBean
 * rows, each holding only one BusinessLicenseInfoBean. That nested BusinessLicenseInfoBean has the
 * same fourteen fields as the one inside EnterpriseDecBean, but it is its own class, so a row's
 * licence data cannot be passed where EnterpriseDecBean's type is expected and must be copied
 * field by field. Each accessor only reads or replaces one field.
 */
package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

/**
 * Adds just the list field and its accessors; every other member comes unchanged from
 * BaseListBean.
 */
public class EnterpriseListBean extends BaseListBean {

    /**
     * Null until setList runs, so a page built without rows gives null here rather than an empty
     * list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, not a copy, so rows added to or removed from that list
     * later show up here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so rows can be created without an enclosing instance; business_license_info starts
     * null, and a row whose licence object was never set returns null from its getter.
     */
    public static class ListBean {

        private BusinessLicenseInfoBean business_license_info;

        public BusinessLicenseInfoBean getBusiness_license_info() {
            return business_license_info;
        }

        public void setBusiness_license_info(BusinessLicenseInfoBean business_license_info) {
            this.business_license_info = business_license_info;
        }

        /**
         * Its fields mirror the sample above one for one. Keeping them in step with
         * EnterpriseDecBean.BusinessLicenseInfoBean is manual, because the two classes share no
         * code or supertype.
         */
        public static class BusinessLicenseInfoBean {
            /**
             * registration_authority : null
             * approval_date : null
             * company_unique_code : null
             * registration_status : null
             * registered_capital : null
             * establishment_date : null
             * business_start : null
             * business_scope : null
             * company_name : null
             * business_end : null
             * registered_capital_unit : null
             * residence : null
             * types : null
             * legal_representative : []
             */

            private String registration_authority;
            private String approval_date;
            private String company_unique_code;
            private String registration_status;
            /**
             * Capital is text kept apart from registered_capital_unit, so a value is only
             * meaningful together with its unit, and any arithmetic needs parsing first.
             */
            private String registered_capital;
            /**
             * establishment_date, approval_date, business_start and business_end are raw strings
             * that are never parsed, so ordering rows by date needs parsing in the caller.
             */
            private String establishment_date;
            private String business_start;
            private String business_scope;
            private String company_name;
            private String business_end;
            private String registered_capital_unit;
            private String residence;
            private String types;
            /**
             * A list of names rather than one String, matching the [] in the sample; it stays null
             * until set, which is different from an empty list.
             */
            private List<String> legal_representative;

            public String getRegistration_authority() {
                return registration_authority;
            }

            public void setRegistration_authority(String registration_authority) {
                this.registration_authority = registration_authority;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public String getApproval_date() {
                return approval_date;
            }

            public void setApproval_date(String approval_date) {
                this.approval_date = approval_date;
            }

            public String getCompany_unique_code() {
                return company_unique_code;
            }

            public void setCompany_unique_code(String company_unique_code) {
                this.company_unique_code = company_unique_code;
            }

            public String getRegistration_status() {
                return registration_status;
            }

            public void setRegistration_status(String registration_status) {
                this.registration_status = registration_status;
            }

            public String getRegistered_capital() {
                return registered_capital;
            }

            public void setRegistered_capital(String registered_capital) {
                this.registered_capital = registered_capital;
            }

            public String getEstablishment_date() {
                return establishment_date;
            }

            public void setEstablishment_date(String establishment_date) {
                this.establishment_date = establishment_date;
            }

            public String getBusiness_start() {
                return business_start;
            }

            public void setBusiness_start(String business_start) {
                this.business_start = business_start;
            }

            public String getBusiness_scope() {
                return business_scope;
            }

            public void setBusiness_scope(String business_scope) {
                this.business_scope = business_scope;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getBusiness_end() {
                return business_end;
            }

            public void setBusiness_end(String business_end) {
                this.business_end = business_end;
            }

            public String getRegistered_capital_unit() {
                return registered_capital_unit;
            }

            public void setRegistered_capital_unit(String registered_capital_unit) {
                this.registered_capital_unit = registered_capital_unit;
            }

            public String getResidence() {
                return residence;
            }

            public void setResidence(String residence) {
                this.residence = residence;
            }

            public List<String> getLegal_representative() {
                return legal_representative;
            }

            /**
             * Stores the reference it is given, so later changes to that list are visible through
             * the getter.
             */
            public void setLegal_representative(List<String> legal_representative) {
                this.legal_representative = legal_representative;
            }
        }
    }
}
