/**
 * Treats parameters in the account switch package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.map.account_switch;

import javax.annotation.ParametersAreNonnullByDefault;
