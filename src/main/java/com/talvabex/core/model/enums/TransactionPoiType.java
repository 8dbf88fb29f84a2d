/*
 * Holds POI codes for transactions; with no @StringDef, lint checks nothing.
 */
package com.talvabex.core.model.enums;

public @interface TransactionPoiType {

    String ON_STREET = "ON_STREET";

    String OFF_STREET = "OFF_STREET";

    String TOLL = "TOLL";


}
