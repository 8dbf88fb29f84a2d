/**
 * Parameters in this package are non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.profile.mandate;

import javax.annotation.ParametersAreNonnullByDefault;
