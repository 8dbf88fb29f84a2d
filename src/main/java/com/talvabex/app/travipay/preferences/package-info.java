/**
 * Treats parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.preferences;

import javax.annotation.ParametersAreNonnullByDefault;
