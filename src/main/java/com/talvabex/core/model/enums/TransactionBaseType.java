/*
 * Holds location codes without underscores, unlike TransactionPoiType's ON_STREET and OFF_STREET.
 */
package com.talvabex.core.model.enums;

public @interface TransactionBaseType {

    String ON_STREET = "ONSTREET";

    String OFF_STREET = "OFFSTREET";
}
