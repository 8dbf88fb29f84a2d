/**
 * Makes parameters in this package non-null by default for tools reading JSR-305 annotations.
 */
@ParametersAreNonnullByDefault
package com.talvabex.core.model.enums;

import javax.annotation.ParametersAreNonnullByDefault;
