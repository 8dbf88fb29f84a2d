/*
 * A single-method callback that accepts one typed argument and returns nothing.
 */
package com.talvabex.core.utils.fn;

public interface Consumer<P> {
    void invoke(P param);
}
