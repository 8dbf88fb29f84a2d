/**
 * Treats every parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.fines;

import javax.annotation.ParametersAreNonnullByDefault;
