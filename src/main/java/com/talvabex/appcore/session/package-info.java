/**
 * Treats every parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore.session;

import javax.annotation.ParametersAreNonnullByDefault;
