/**
 * Makes method parameters in this package non-null by default unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.push;

import javax.annotation.ParametersAreNonnullByDefault;
