/**
 * Declares method parameters in this package non-null by default, following JSR-305.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore.mock;

import javax.annotation.ParametersAreNonnullByDefault;
