/**
 * Makes every parameter in com.talvabex.core non-null by default for tools that read this
 * annotation.
 */
@ParametersAreNonnullByDefault
package com.talvabex.core;

import javax.annotation.ParametersAreNonnullByDefault;
