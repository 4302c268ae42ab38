/*
 * Gathers the detail for one company into one object: a single BusinessLicenseInfoBean, five lists
 * of nested records (change_info, main_personnel_info, branch_info, foreign_investment and
 * shareholders_funding_info), and two loose strings, attentionStatus and relationUrl. Each nested
 * type is a static class of plain String fields, apart from the licence's legal_representative,
 * which is a List<String>. Every nested record repeats company_name and company_unique_code, so a
 * row taken out of its list still names the company it came with. No method converts, validates or
 * links data; each only reads or replaces one field.
 */
package com.velletix.searche.searchenterprise.data.bean;

import java.util.List;

/**
 * Created empty by the implicit constructor; the licence object and all five lists stay null until
 * their setters run, so readers must check for null before dereferencing or iterating.
 */
public class EnterpriseDecBean {


    /**
     * business_license_info : {"registration_authority":null,"approval_date":null,"company_unique_code":null,
     * "registration_status":null,"registered_capital":null,"establishment_date":null,"business_start":null,
     * "business_scope":null,"company_name":null,"business_end":null,"registered_capital_unit":null,"residence":null,
     * "types":null,"legal_representative":[]}
     * change_info : [{"change_date":null,"company_unique_code":null,"company_name":null,"pre_change_content":null,
     * "change_item":null,"post_change_content":null}]
     * main_personnel_info : [{"company_name":null,"company_unique_code":null,"personnel_name":null,
     * "personnel_position":null}]
     * branch_info : [{"company_name":null,"registration_authority":null,"branch_unique_code":null,
     * "company_unique_code":null,"branch_name":null}]
     * attentionStatus : null
     * foreign_investment : [{"company_name":null,"registration_number":null,"pay_amount":null,
     * "company_unique_code":null,"ending_date":null,"pay_ratio":null,"registered_funds":null,
     * "foreign_investment_name":null,"registration_license":null,"cancellation_date":null,"open_date":null,
     * "business_state":null,"business_type":null,"registered_funds_kind":null,"pay_kind":null,
     * "legal_representative":null}]
     * shareholders_funding_info : [{"company_name":null,"pay_amount_unit":null,"pay_method":null,
     * "shareholder_type":null,"shareholder":null,"pay_amount":null,"pay_public_date":null,"pay_date":null,
     * "company_unique_code":null,"actual_pay_amount":null,"actual_pay_public_date":null,"actual_pay_method":null,
     * "actual_pay_date":null,"actual_pay_unit":null}]
     */

    private BusinessLicenseInfoBean business_license_info;
    /**
     * Unlike the snake_case fields around it this name is camelCase, matching the attentionStatus
     * key in the sample above, so mapping by name depends on this exact casing.
     */
    private String attentionStatus;
    /**
     * Not listed in the sample comment above; it is a plain String with no format check, and its
     * accessors sit at the end of the class rather than next to attentionStatus.
     */
    private String relationUrl;
    /**
     * Each list holds whatever list object its setter received; no copy, sort or de-duplication
     * takes place, so row order and any duplicates are exactly those of the source.
     */
    private List<ChangeInfoBean> change_info;
    private List<MainPersonnelInfoBean> main_personnel_info;
    private List<BranchInfoBean> branch_info;
    private List<ForeignInvestmentBean> foreign_investment;
    private List<ShareholdersFundingInfoBean> shareholders_funding_info;

    /**
     * Returns the held object itself, so changes made through the returned reference alter this
     * record's licence data.
     */
    public BusinessLicenseInfoBean getBusiness_license_info() {
        return business_license_info;
    }

    public void setBusiness_license_info(BusinessLicenseInfoBean business_license_info) {
        this.business_license_info = business_license_info;
    }

    public List<ChangeInfoBean> getChange_info() {
        return change_info;
    }

    /**
     * Replacing a list drops the reference to the old one; passing null leaves the field null
     * rather than empty, so a later getter call returns null.
     */
    public void setChange_info(List<ChangeInfoBean> change_info) {
        this.change_info = change_info;
    }

    public List<MainPersonnelInfoBean> getMain_personnel_info() {
        return main_personnel_info;
    }

    public void setMain_personnel_info(List<MainPersonnelInfoBean> main_personnel_info) {
        this.main_personnel_info = main_personnel_info;
    }

    public List<BranchInfoBean> getBranch_info() {
        return branch_info;
    }

    public void setBranch_info(List<BranchInfoBean> branch_info) {
        this.branch_info = branch_info;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    /**
     * Returns the stored list directly; adding rows through it changes this record without any
     * setter call.
     */
    public List<ForeignInvestmentBean> getForeign_investment() {
        return foreign_investment;
    }

    public void setForeign_investment(List<ForeignInvestmentBean> foreign_investment) {
        this.foreign_investment = foreign_investment;
    }

    public List<ShareholdersFundingInfoBean> getShareholders_funding_info() {
        return shareholders_funding_info;
    }

    public void setShareholders_funding_info(List<ShareholdersFundingInfoBean> shareholders_funding_info) {
        this.shareholders_funding_info = shareholders_funding_info;
    }

    /**
     * Returns null if the value was never set, since the field has no default.
     */
    public String getRelationUrl() {
        return relationUrl;
    }

    public void setRelationUrl(String relationUrl) {
        this.relationUrl = relationUrl;
    }

    /**
     * Has the same fourteen field names as EnterpriseListBean.ListBean.BusinessLicenseInfoBean but
     * is a separate class, so an instance of one cannot be assigned to a variable of the other,
     * and adding or renaming a field here does not change the other class.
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
         * Capital and its unit, registered_capital_unit, are separate strings; a capital such as
         * "100" is incomplete until read with its unit, and nothing here joins or parses the two.
         */
        private String registered_capital;
        /**
         * Dates here, including approval_date, business_start and business_end, are stored as raw
         * text with no parsing, so their format is that of whatever code set them.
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
         * A list, matching the [] in the sample, whereas ForeignInvestmentBean keeps
         * legal_representative as a single String; code that reads both must handle the two shapes
         * separately.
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
         * Stores the given list reference; null and an empty list are both kept as given, so
         * readers must tell the two apart themselves.
         */
        public void setLegal_representative(List<String> legal_representative) {
            this.legal_representative = legal_representative;
        }
    }

    /**
     * Holds one change entry as six independent strings; nothing checks that pre_change_content
     * and post_change_content differ or that change_item or change_date is set.
     */
    public static class ChangeInfoBean {
        /**
         * change_date : null
         * company_unique_code : null
         * company_name : null
         * pre_change_content : null
         * change_item : null
         * post_change_content : null
         */

        private String change_date;
        private String company_unique_code;
        private String company_name;
        private String pre_change_content;
        private String change_item;
        private String post_change_content;

        public String getCompany_unique_code() {
            return company_unique_code;
        }

        public void setCompany_unique_code(String company_unique_code) {
            this.company_unique_code = company_unique_code;
        }

        public String getChange_date() {
            return change_date;
        }

        public void setChange_date(String change_date) {
            this.change_date = change_date;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPre_change_content() {
            return pre_change_content;
        }

        public void setPre_change_content(String pre_change_content) {
            this.pre_change_content = pre_change_content;
        }

        public String getChange_item() {
            return change_item;
        }

        public void setChange_item(String change_item) {
            this.change_item = change_item;
        }

        public String getPost_change_content() {
            return post_change_content;
        }

        public void setPost_change_content(String post_change_content) {
            this.post_change_content = post_change_content;
        }
    }

    /**
     * Pairs personnel_name with personnel_position as free text, plus the two company fields;
     * there is no separate identifier for the person, so two rows with the same name are not told
     * apart by this class.
     */
    public static class MainPersonnelInfoBean {
        /**
         * company_name : null
         * company_unique_code : null
         * personnel_name : null
         * personnel_position : null
         */

        private String company_name;
        private String company_unique_code;
        private String personnel_name;
        private String personnel_position;

        public String getCompany_unique_code() {
            return company_unique_code;
        }

        public void setCompany_unique_code(String company_unique_code) {
            this.company_unique_code = company_unique_code;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPersonnel_name() {
            return personnel_name;
        }

        public void setPersonnel_name(String personnel_name) {
            this.personnel_name = personnel_name;
        }

        public String getPersonnel_position() {
            return personnel_position;
        }

        public void setPersonnel_position(String personnel_position) {
            this.personnel_position = personnel_position;
        }
    }

    /**
     * Carries two codes, branch_unique_code and company_unique_code, as unrelated strings; nothing
     * checks that they differ or links the branch code to any other record.
     */
    public static class BranchInfoBean {
        /**
         * company_name : null
         * registration_authority : null
         * branch_unique_code : null
         * company_unique_code : null
         * branch_name : null
         */

        private String company_name;
        private String registration_authority;
        private String branch_unique_code;
        private String company_unique_code;
        private String branch_name;

        public String getRegistration_authority() {
            return registration_authority;
        }

        public void setRegistration_authority(String registration_authority) {
            this.registration_authority = registration_authority;
        }

        public String getBranch_unique_code() {
            return branch_unique_code;
        }

        public void setBranch_unique_code(String branch_unique_code) {
            this.branch_unique_code = branch_unique_code;
        }

        public String getCompany_unique_code() {
            return company_unique_code;
        }

        public void setCompany_unique_code(String company_unique_code) {
            this.company_unique_code = company_unique_code;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }
    }

    /**
     * Sixteen String fields with no numeric or date types, including legal_representative as one
     * String rather than the list used by BusinessLicenseInfoBean.
     */
    public static class ForeignInvestmentBean {
        /**
         * company_name : null
         * registration_number : null
         * pay_amount : null
         * company_unique_code : null
         * ending_date : null
         * pay_ratio : null
         * registered_funds : null
         * foreign_investment_name : null
         * registration_license : null
         * cancellation_date : null
         * open_date : null
         * business_state : null
         * business_type : null
         * registered_funds_kind : null
         * pay_kind : null
         * legal_representative : null
         */

        private String company_name;
        private String registration_number;
        /**
         * pay_amount, pay_ratio and registered_funds are kept as text rather than numbers, so any
         * arithmetic needs parsing first, and null or non-numeric content would make that parse
         * fail.
         */
        private String pay_amount;
        private String company_unique_code;
        private String ending_date;
        private String pay_ratio;
        /**
         * registered_funds and registered_funds_kind are separate fields, and pay_amount sits
         * apart from pay_kind; no code here reads them together.
         */
        private String registered_funds;
        private String foreign_investment_name;
        private String registration_license;
        /**
         * cancellation_date, open_date and ending_date are unparsed text, so comparing them, for
         * example to find whether ending_date is after open_date, requires parsing by the caller.
         */
        private String cancellation_date;
        private String open_date;
        private String business_state;
        private String business_type;
        private String registered_funds_kind;
        private String pay_kind;
        private String legal_representative;

        /**
         * Accessors here follow a different order from the field declarations; each getter and
         * setter still touches only its own field.
         */
        public String getOpen_date() {
            return open_date;
        }

        public void setOpen_date(String open_date) {
            this.open_date = open_date;
        }

        public String getCompany_unique_code() {
            return company_unique_code;
        }

        public void setCompany_unique_code(String company_unique_code) {
            this.company_unique_code = company_unique_code;
        }

        public String getRegistration_number() {
            return registration_number;
        }

        public void setRegistration_number(String registration_number) {
            this.registration_number = registration_number;
        }

        public String getRegistered_funds() {
            return registered_funds;
        }

        public void setRegistered_funds(String registered_funds) {
            this.registered_funds = registered_funds;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getLegal_representative() {
            return legal_representative;
        }

        public void setLegal_representative(String legal_representative) {
            this.legal_representative = legal_representative;
        }

        public String getRegistration_license() {
            return registration_license;
        }

        public void setRegistration_license(String registration_license) {
            this.registration_license = registration_license;
        }

        public String getRegistered_funds_kind() {
            return registered_funds_kind;
        }

        public void setRegistered_funds_kind(String registered_funds_kind) {
            this.registered_funds_kind = registered_funds_kind;
        }

        public String getPay_kind() {
            return pay_kind;
        }

        public void setPay_kind(String pay_kind) {
            this.pay_kind = pay_kind;
        }

        public String getCancellation_date() {
            return cancellation_date;
        }

        public void setCancellation_date(String cancellation_date) {
            this.cancellation_date = cancellation_date;
        }

        public String getPay_ratio() {
            return pay_ratio;
        }

        public void setPay_ratio(String pay_ratio) {
            this.pay_ratio = pay_ratio;
        }

        public String getForeign_investment_name() {
            return foreign_investment_name;
        }

        public void setForeign_investment_name(String foreign_investment_name) {
            this.foreign_investment_name = foreign_investment_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getEnding_date() {
            return ending_date;
        }

        public void setEnding_date(String ending_date) {
            this.ending_date = ending_date;
        }

        public String getBusiness_state() {
            return business_state;
        }

        public void setBusiness_state(String business_state) {
            this.business_state = business_state;
        }
    }

    /**
     * Holds two parallel sets of contribution data: pay_amount, pay_amount_unit, pay_method,
     * pay_date and pay_public_date, and the matching actual_pay_ fields. All fourteen are strings,
     * and nothing here compares one set with the other.
     */
    public static class ShareholdersFundingInfoBean {
        /**
         * company_name : null
         * pay_amount_unit : null
         * pay_method : null
         * shareholder_type : null
         * shareholder : null
         * pay_amount : null
         * pay_public_date : null
         * pay_date : null
         * company_unique_code : null
         * actual_pay_amount : null
         * actual_pay_public_date : null
         * actual_pay_method : null
         * actual_pay_date : null
         * actual_pay_unit : null
         */

        private String company_name;
        private String pay_amount_unit;
        private String pay_method;
        private String shareholder_type;
        /**
         * shareholder and shareholder_type are free text with no fixed set of allowed values
         * checked here.
         */
        private String shareholder;
        /**
         * Amount and unit are separate strings, so comparing pay_amount with actual_pay_amount
         * only makes sense once each is read with its own unit field and both are parsed from
         * text.
         */
        private String pay_amount;
        private String pay_public_date;
        private String pay_date;
        private String company_unique_code;
        private String actual_pay_amount;
        private String actual_pay_public_date;
        private String actual_pay_method;
        private String actual_pay_date;
        private String actual_pay_unit;

        /**
         * Pairs with actual_pay_amount, while the first set's unit is called pay_amount_unit;
         * since the names differ, code matching the two sets by suffix must handle this pair by
         * hand.
         */
        public String getActual_pay_unit() {
            return actual_pay_unit;
        }

        public void setActual_pay_unit(String actual_pay_unit) {
            this.actual_pay_unit = actual_pay_unit;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getPay_amount_unit() {
            return pay_amount_unit;
        }

        public void setPay_amount_unit(String pay_amount_unit) {
            this.pay_amount_unit = pay_amount_unit;
        }

        public String getCompany_unique_code() {
            return company_unique_code;
        }

        public void setCompany_unique_code(String company_unique_code) {
            this.company_unique_code = company_unique_code;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getShareholder_type() {
            return shareholder_type;
        }

        public void setShareholder_type(String shareholder_type) {
            this.shareholder_type = shareholder_type;
        }

        public String getShareholder() {
            return shareholder;
        }

        public void setShareholder(String shareholder) {
            this.shareholder = shareholder;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getActual_pay_amount() {
            return actual_pay_amount;
        }

        public void setActual_pay_amount(String actual_pay_amount) {
            this.actual_pay_amount = actual_pay_amount;
        }

        public String getActual_pay_public_date() {
            return actual_pay_public_date;
        }

        public void setActual_pay_public_date(String actual_pay_public_date) {
            this.actual_pay_public_date = actual_pay_public_date;
        }

        public String getActual_pay_method() {
            return actual_pay_method;
        }

        public void setActual_pay_method(String actual_pay_method) {
            this.actual_pay_method = actual_pay_method;
        }

        public String getActual_pay_date() {
            return actual_pay_date;
        }

        public void setActual_pay_date(String actual_pay_date) {
            this.actual_pay_date = actual_pay_date;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPay_public_date() {
            return pay_public_date;
        }

        public void setPay_public_date(String pay_public_date) {
            this.pay_public_date = pay_public_date;
        }
    }
}
