package com.talvabex.shared.di;

/**
 * Gives access to the shared application component.
 */
public interface AppComponentProvider {

    /**
     * Callers reach the shared bindings, such as TraviPayService, through this component.
     */
    SharedAppComponent component();
}
