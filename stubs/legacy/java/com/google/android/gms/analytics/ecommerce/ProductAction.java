// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction (Google Analytics for
// Android, not served): what was done with the products of a hit, e.g. a purchase.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_PURCHASE = "purchase";

    private final String action;
    private final Map<String, String> params = new LinkedHashMap<>();

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setTransactionId(String transactionId) {
        params.put("&ti", transactionId);
        return this;
    }

    public String action() {
        return action;
    }

    public Map<String, String> params() {
        return params;
    }
}
