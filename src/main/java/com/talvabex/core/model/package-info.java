/**
 * Treats every method parameter in this package as non-null unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.core.model;

import javax.annotation.ParametersAreNonnullByDefault;
