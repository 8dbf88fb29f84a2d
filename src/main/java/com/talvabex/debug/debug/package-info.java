/**
 * Makes parameters in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.debug.debug;

import javax.annotation.ParametersAreNonnullByDefault;
