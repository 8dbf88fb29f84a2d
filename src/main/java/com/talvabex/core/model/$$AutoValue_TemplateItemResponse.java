/*
 * Immutable response item with two required strings, an id and a type, each rejected at
 * construction if null. Both accessors carry serialized names equal to their own names, and
 * equals, hashCode and toString all draw on the same two fields.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TemplateItemResponse extends TemplateItemResponse {
    private final String id;
    private final String type;

    $$AutoValue_TemplateItemResponse(final String id, final String type) {
        // With both arguments null the exception names id, since it is checked first.
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            if (type == null) {
                throw new NullPointerException("Null type");
            } else {
                this.type = type;
            }
        }
    }

    @Override
    @SerializedName("id")
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return this.type;
    }

    @Override
    public String toString() {
        // For example, id "a1" and type "x" print as TemplateItemResponse{id=a1, type=x}.
        return "TemplateItemResponse{" + "id=" + this.id + ", " + "type=" + this.type + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TemplateItemResponse) {
            final TemplateItemResponse that = (TemplateItemResponse) o;
            return this.id.equals(that.id()) && this.type.equals(that.type());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.type.hashCode();
        return h$;
    }
}
