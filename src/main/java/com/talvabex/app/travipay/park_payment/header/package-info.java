/**
 * Makes parameters in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.park_payment.header;

import javax.annotation.ParametersAreNonnullByDefault;
