/**
 * Treats every parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.survey;

import javax.annotation.ParametersAreNonnullByDefault;
