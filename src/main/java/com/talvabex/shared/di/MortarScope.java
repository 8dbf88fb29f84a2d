package com.talvabex.shared.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * This scope is dedicated for mortar scopes
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MortarScope {
}
