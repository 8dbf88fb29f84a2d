/*
 * Holds a country record and its list of Operator values as an immutable value, with a JSON key on
 * each accessor. The constructor requires id, name and countryIso and leaves phonePrefix and
 * operators optional. equals and hashCode combine all five fields. Because List equality and
 * hashing go element by element, two countries match only when their operator lists hold equal
 * Operator values in the same order.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AutoValue-generated: equals(), hashCode(), toString() and the accessors for
 * the {@link OperatorCountry} value type.
 */
abstract class $$AutoValue_OperatorCountry extends OperatorCountry {
    private final String id;
    private final String name;
    private final String countryIso;
    private final String phonePrefix;
    private final List<Operator> operators;

    $$AutoValue_OperatorCountry(
            String id,
            String name,
            String countryIso,
            String phonePrefix,
            List<Operator> operators) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        // When more than one required value is null, the exception names the first in check order:
        // id, then name, then countryIso.
        if (countryIso == null) {
            throw new NullPointerException("Null countryIso");
        }
        this.countryIso = countryIso;
        this.phonePrefix = phonePrefix;
        this.operators = operators;
    }

    @SerializedName("id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName("name")
    @Override
    public String name() {
        return name;
    }

    /**
     * Mapped to the JSON key iso3166a2 rather than the accessor name.
     */
    @SerializedName("iso3166a2")
    @Override
    public String countryIso() {
        return countryIso;
    }

    @SerializedName("phonePrefix")
    @Override
    public String phonePrefix() {
        return phonePrefix;
    }

    @SerializedName("operators")
    @Override
    public List<Operator> operators() {
        return operators;
    }

    @Override
    public String toString() {
        // Concatenation prints an absent phonePrefix or operators list as null, and the list
        // prints each Operator through its own toString.
        return "OperatorCountry{"
                + "id=" + id
                + ", name=" + name
                + ", countryIso=" + countryIso
                + ", phonePrefix=" + phonePrefix
                + ", operators=" + operators
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OperatorCountry) {
            OperatorCountry that = (OperatorCountry) o;
            return this.id.equals(that.id())
                    && this.name.equals(that.name())
                    && this.countryIso.equals(that.countryIso())
                    && (this.phonePrefix == null ? that.phonePrefix() == null : this.phonePrefix.equals(that.phonePrefix()))
                    && (this.operators == null ? that.operators() == null : this.operators.equals(that.operators()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as Operator; a null phonePrefix or
        // operators list contributes 0 in place of a hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= countryIso.hashCode();
        h$ *= 1000003;
        h$ ^= (phonePrefix == null) ? 0 : phonePrefix.hashCode();
        h$ *= 1000003;
        h$ ^= (operators == null) ? 0 : operators.hashCode();
        return h$;
    }

}
