/**
 * Marks method parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.core.utils.fn;

import javax.annotation.ParametersAreNonnullByDefault;
