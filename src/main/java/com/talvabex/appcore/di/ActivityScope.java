/*
 * Runtime-retained Dagger scope: one instance per component carrying this annotation.
 */
package com.talvabex.appcore.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
