/**
 * Treats parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.park_payment.ui;

import javax.annotation.ParametersAreNonnullByDefault;
