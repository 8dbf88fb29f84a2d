/**
 * Marks parameters in this package as non-null by default for static analysis tools.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore.bus;

import javax.annotation.ParametersAreNonnullByDefault;
