/**
 * Treats every parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.deeplink;

import javax.annotation.ParametersAreNonnullByDefault;
