/**
 * Makes every parameter in this package non-null by default unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore.utils.barcode_scanner;

import javax.annotation.ParametersAreNonnullByDefault;
