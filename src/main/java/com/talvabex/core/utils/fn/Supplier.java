/*
 * A single-method source that takes no arguments and returns a typed value.
 */
package com.talvabex.core.utils.fn;

public interface Supplier<T> {
    T invoke();
}
