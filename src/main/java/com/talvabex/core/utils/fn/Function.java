/*
 * A single-method mapping from one typed argument to a typed result.
 */
package com.talvabex.core.utils.fn;

public interface Function<P, R> {
    R invoke(P param);
}
