/*
 * Pairs the country and operator that SimCardOperatorManager matched to the SIM.
 */
package com.talvabex.activation.model

import com.talvabex.core.model.Operator
import com.talvabex.core.model.OperatorCountry

data class OperatorSelection(val country: OperatorCountry, val operator: Operator)
