/**
 * Makes method parameters across this package non-null by default for static analysis tools.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.managers;

import javax.annotation.ParametersAreNonnullByDefault;
