/*
 * Holds transaction type codes; GARAGE's code OFF_STREET equals TransactionPoiType.OFF_STREET and
 * PoiType.GARAGE.
 */
package com.talvabex.core.model.enums;

public @interface TransactionType {

    String ON_STREET_START_STOP = "ON_STREET_START_STOP";

    String ON_STREET_TIME_AMOUNT = "ON_STREET_TIME_AMOUNT";

    String ON_STREET_FINE = "ON_STREET_FINE";

    String GARAGE = "OFF_STREET";

    String TOLL = "TOLL";

}
