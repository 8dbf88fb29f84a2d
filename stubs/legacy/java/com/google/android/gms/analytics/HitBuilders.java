// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics for Android, not
// served): builders of the parameter maps of screen-view and event hits.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    private HitBuilders() {
    }

    public static class HitBuilder<T extends HitBuilder<T>> {
        final Map<String, String> params = new LinkedHashMap<>();
        private int products;

        /**
         * Package-private here, whereas the library's set is public, so code outside this package
         * can only use the named setters.
         */
        @SuppressWarnings("unchecked")
        T set(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        /** Custom dimension index (from 1) and its value. */
        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        /** Products are numbered in the order added: &pr1..., &pr2.... */
        public T addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> entry : product.params().entrySet()) {
                params.put("&pr" + products + entry.getKey(), entry.getValue());
            }
            return set("&pr" + products + "id", product.params().get("id"));
        }

        public T setProductAction(ProductAction action) {
            params.putAll(action.params());
            return set("&pa", action.action());
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }
}
