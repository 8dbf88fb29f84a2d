/**
 * Treats parameters in the map package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.map;

import javax.annotation.ParametersAreNonnullByDefault;

/* Map package */
