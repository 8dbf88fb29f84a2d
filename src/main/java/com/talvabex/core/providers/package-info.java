/**
 * Makes parameters throughout this package non-null by default unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.core.providers;

import javax.annotation.ParametersAreNonnullByDefault;
