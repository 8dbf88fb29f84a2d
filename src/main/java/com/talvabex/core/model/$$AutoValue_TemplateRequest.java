/*
 * Immutable request value carrying a type string and a templateId string, both mandatory at
 * construction. The fields keep the order type then templateId, which is also the order used by
 * the null checks, equals and hashing.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TemplateRequest extends TemplateRequest {
    private final String type;
    private final String templateId;

    $$AutoValue_TemplateRequest(final String type, final String templateId) {
        // A null type is reported before templateId is looked at; empty strings pass both checks.
        if (type == null) {
            throw new NullPointerException("Null type");
        } else {
            this.type = type;
            if (templateId == null) {
                throw new NullPointerException("Null templateId");
            } else {
                this.templateId = templateId;
            }
        }
    }

    @Override
    @SerializedName("type")
    public String type() {
        return this.type;
    }

    @Override
    @SerializedName("templateId")
    public String templateId() {
        return this.templateId;
    }

    @Override
    public String toString() {
        return "TemplateRequest{" + "type=" + this.type + ", " + "templateId=" + this.templateId + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TemplateRequest) {
            final TemplateRequest that = (TemplateRequest) o;
            // Compares through accessors, so another TemplateRequest subclass with the same
            // strings is equal; the comparison is case-sensitive.
            return this.type.equals(that.type()) && this.templateId.equals(that.templateId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.type.hashCode();
        h$ *= 1000003;
        h$ ^= this.templateId.hashCode();
        return h$;
    }
}
