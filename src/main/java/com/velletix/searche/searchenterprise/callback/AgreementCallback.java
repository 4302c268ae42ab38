package com.velletix.searche.searchenterprise.callback;

/**
 * AgreementDialog's answer: true for agree, false for cancel.
 */
public interface AgreementCallback {
    void onCallback(boolean confirm);
}
