/**
 * Treats every parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore.analytics;

import javax.annotation.ParametersAreNonnullByDefault;
