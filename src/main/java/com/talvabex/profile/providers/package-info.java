/**
 * Parameters in this package are non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.profile.providers;

import javax.annotation.ParametersAreNonnullByDefault;
