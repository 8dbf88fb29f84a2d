/**
 * Marks parameters in this package as non-null by default for static analysis tools.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore.analytics.adjust;

import javax.annotation.ParametersAreNonnullByDefault;
