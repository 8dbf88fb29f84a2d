/**
 * Treats parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore.utils;

import javax.annotation.ParametersAreNonnullByDefault;
