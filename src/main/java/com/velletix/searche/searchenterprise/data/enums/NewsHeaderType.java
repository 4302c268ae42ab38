/*
 * Two bare constants, HOME and NEWS, with no extra fields or methods.
 */
package com.velletix.searche.searchenterprise.data.enums;

public enum NewsHeaderType {
    HOME, NEWS,
}
