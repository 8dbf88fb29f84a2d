/*
 * A single-method callback that accepts two typed arguments and returns nothing.
 */
package com.talvabex.core.utils.fn;

public interface BiConsumer<P1, P2> {
    void invoke(P1 param1, P2 param2);
}
