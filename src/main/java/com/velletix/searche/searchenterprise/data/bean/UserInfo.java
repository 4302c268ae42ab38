/*
 * Carries a user's account record: login identity and status, registration channel, login history,
 * a user number and a token. It only stores values through getters and setters. It implements
 * Serializable so the whole object can be written out and read back, and toString gives a readable
 * dump of every field. Several fields are typed Object, so they accept any value and hand it back
 * untyped.
 */
package com.velletix.searche.searchenterprise.data.bean;

import java.io.Serializable;

/**
 * No version field is declared, so Java computes the stream version from the class shape, and
 * adding, removing or retyping fields can stop older serialized copies from being read back.
 */
public class UserInfo implements Serializable {

    private String sourceCode;
    private String loginType;
    private String loginNo;
    private String loginStatus;
    private String regChannel;
    /**
     * Object-typed fields such as this one return whatever was stored, so callers must check the
     * runtime type before casting; a wrong cast fails with ClassCastException.
     */
    private Object operatorType;
    private String operatorStatus;
    private String realnameStatus;
    /**
     * The last successful login date is a String while the last failed login date below is an
     * Object; the two are neither compared nor parsed here.
     */
    private String lastLoginsucDate;
    private Object lastLogfailDate;
    private Object lastLoginIp;
    /**
     * Held as an Object rather than a number, so a caller that wants to increment or compare it
     * must first cast or parse it.
     */
    private Object logPswErrNum;
    private Object logPswLockDate;
    private Object logModfiypwdTime;
    private Object description;
    private Object customerNo;
    private String userNo;
    /**
     * The token is set and read like any other field; nothing here expires, checks or refreshes
     * it.
     */
    private String token;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getRegChannel() {
        return regChannel;
    }

    public void setRegChannel(String regChannel) {
        this.regChannel = regChannel;
    }

    public Object getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(Object operatorType) {
        this.operatorType = operatorType;
    }

    public String getOperatorStatus() {
        return operatorStatus;
    }

    public void setOperatorStatus(String operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public String getRealnameStatus() {
        return realnameStatus;
    }

    public void setRealnameStatus(String realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public String getLastLoginsucDate() {
        return lastLoginsucDate;
    }

    public void setLastLoginsucDate(String lastLoginsucDate) {
        this.lastLoginsucDate = lastLoginsucDate;
    }

    public Object getLastLogfailDate() {
        return lastLogfailDate;
    }

    public void setLastLogfailDate(Object lastLogfailDate) {
        this.lastLogfailDate = lastLogfailDate;
    }

    public Object getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(Object lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public Object getLogPswErrNum() {
        return logPswErrNum;
    }

    public void setLogPswErrNum(Object logPswErrNum) {
        this.logPswErrNum = logPswErrNum;
    }

    public Object getLogPswLockDate() {
        return logPswLockDate;
    }

    public void setLogPswLockDate(Object logPswLockDate) {
        this.logPswLockDate = logPswLockDate;
    }

    public Object getLogModfiypwdTime() {
        return logModfiypwdTime;
    }

    public void setLogModfiypwdTime(Object logModfiypwdTime) {
        this.logModfiypwdTime = logModfiypwdTime;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(Object customerNo) {
        this.customerNo = customerNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation. String fields are wrapped in single quotes, and
        // Object fields are printed bare through their own toString. A null String therefore shows
        // as 'null' in quotes, while a null Object shows as null without them. For example,
        // loginNo "u1" and customerNo null give loginNo='u1' and customerNo=null.
        return "UserInfo{" +
                "sourceCode='" + sourceCode + '\'' +
                ", loginType='" + loginType + '\'' +
                ", loginNo='" + loginNo + '\'' +
                ", loginStatus='" + loginStatus + '\'' +
                ", regChannel='" + regChannel + '\'' +
                ", operatorType=" + operatorType +
                ", operatorStatus='" + operatorStatus + '\'' +
                ", realnameStatus='" + realnameStatus + '\'' +
                ", lastLoginsucDate='" + lastLoginsucDate + '\'' +
                ", lastLogfailDate=" + lastLogfailDate +
                ", lastLoginIp=" + lastLoginIp +
                ", logPswErrNum=" + logPswErrNum +
                ", logPswLockDate=" + logPswLockDate +
                ", logModfiypwdTime=" + logModfiypwdTime +
                ", description=" + description +
                ", customerNo=" + customerNo +
                ", userNo='" + userNo + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
