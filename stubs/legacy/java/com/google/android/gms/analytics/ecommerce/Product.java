// Stand-in for com.google.android.gms.analytics.ecommerce.Product (Google Analytics for Android, not
// served): the fields of a product sent with a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class Product {

    private final Map<String, String> params = new LinkedHashMap<>();

    private Product set(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Product setId(String id) {
        return set("id", id);
    }

    public Product setName(String name) {
        return set("nm", name);
    }

    public Product setCategory(String category) {
        return set("ca", category);
    }

    public Product setBrand(String brand) {
        return set("br", brand);
    }

    public Product setVariant(String variant) {
        return set("va", variant);
    }

    public Product setPrice(double price) {
        return set("pr", Double.toString(price));
    }

    public Product setQuantity(int quantity) {
        return set("qt", Integer.toString(quantity));
    }

    /** The fields set, under their hit parameter suffixes. */
    public Map<String, String> params() {
        return params;
    }
}
