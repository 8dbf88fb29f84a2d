/**
 * Marks every method parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.map.parking_widget;

import javax.annotation.ParametersAreNonnullByDefault;
