/**
 * Marks parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.gdpr.growth;

import javax.annotation.ParametersAreNonnullByDefault;
