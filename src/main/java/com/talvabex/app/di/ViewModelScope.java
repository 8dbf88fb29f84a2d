package com.talvabex.app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotation for the {@link ViewModelsSubcomponent}.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelScope {
}
