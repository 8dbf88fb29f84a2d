/**
 * Treats method parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.map.location;

import javax.annotation.ParametersAreNonnullByDefault;
