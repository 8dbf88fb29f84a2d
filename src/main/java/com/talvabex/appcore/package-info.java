/**
 * Parameters in this package are treated as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore;

import javax.annotation.ParametersAreNonnullByDefault;
