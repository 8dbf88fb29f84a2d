/*
 * Dagger scope kept at runtime; a binding marked with it, such as the BaseActivity provider, is
 * shared within one component instance.
 */
package com.talvabex.shared.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
