@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.park_payment;

import javax.annotation.ParametersAreNonnullByDefault;
