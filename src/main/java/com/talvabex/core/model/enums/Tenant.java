package com.talvabex.core.model.enums;

public enum Tenant {
    GERMANY,
    ITALY,
    AUSTRIA,
    SPAIN;

    public boolean isGermany() {
        return this == GERMANY;
    }

    public boolean isItaly() {
        return this == ITALY;
    }

    public boolean isAustria() {
        return this == AUSTRIA;
    }

    public boolean isSpain() {
        return this == SPAIN;
    }

    /*
     * Returns the Tenant constant whose name matches the given string ignoring case, or null if none matches
     */
    public static Tenant fromString(String name) {
        // Linear scan over the four values. Null or an unknown name returns null, so callers must
        // handle that case.
        for(Tenant tenant : Tenant.values()){
            if(tenant.name().equalsIgnoreCase(name)){
                return tenant;
            }
        }
        return null;
    }

}
