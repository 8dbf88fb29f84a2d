/**
 * Treats parameters in this process package as non-null unless explicitly annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.appcore.utils.process;

import javax.annotation.ParametersAreNonnullByDefault;
