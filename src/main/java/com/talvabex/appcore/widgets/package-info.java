@ParametersAreNonnullByDefault
package com.talvabex.appcore.widgets;

import javax.annotation.ParametersAreNonnullByDefault;
