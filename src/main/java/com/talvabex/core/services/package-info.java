/**
 * Makes every method parameter in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.core.services;

import javax.annotation.ParametersAreNonnullByDefault;
