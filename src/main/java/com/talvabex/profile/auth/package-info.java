/**
 * Treats every parameter in this package as non-null unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.profile.auth;

import javax.annotation.ParametersAreNonnullByDefault;
