@ParametersAreNonnullByDefault
package com.talvabex.app.travipay.map.model;

import javax.annotation.ParametersAreNonnullByDefault;
