/**
 * Treats parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.profile;

import javax.annotation.ParametersAreNonnullByDefault;
