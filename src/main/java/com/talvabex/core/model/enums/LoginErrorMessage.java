/*
 * Holds login error message texts as constants; the private constructor blocks instantiation, so
 * the class only serves as a namespace.
 */
package com.talvabex.core.model.enums;

public final class LoginErrorMessage {
    public static final String INVALID_USER_CREDENTIALS = "Invalid user credentials";
    public static final String ACCOUNT_DISABLED = "Account disabled";
    public static final String ACCOUNT_NOT_FULLY_SUPPORTED = "Account is not fully set up";

    private LoginErrorMessage() {
    }
}
