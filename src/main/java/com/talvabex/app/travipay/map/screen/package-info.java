/**
 * Treats method parameters in the package as non-null unless annotated.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.map.screen;

import javax.annotation.ParametersAreNonnullByDefault;
