/*
 * Matches the SIM's network codes against a list of operator countries to preselect a country and
 * operator. updateOperatorsData reads MCC and MNC from SimCardManager. It keeps each country's
 * operators whose mcc equals the SIM's and returns the first one whose mobileNetworkCodes contains
 * the SIM's MNC.
 */
package com.talvabex.activation.manager

import com.talvabex.activation.model.OperatorSelection
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.core.managers.SimCardManager
import com.talvabex.core.model.Operator
import com.talvabex.core.model.OperatorCountry
import timber.log.Timber
import javax.inject.Inject

class SimCardOperatorManager @Inject constructor(
        private val simCardManager: SimCardManager
) {

    fun updateOperatorsData(countries: List<OperatorCountry>): OperatorSelection? {
        val mcc = simCardManager.mcc
        val mnc = simCardManager.mnc
        Timber.d("MCC -> '%s'; MNC -> '%s'", mcc, mnc)
        // If either code is empty, no lookup is done and the result is null.
        if (TextUtils.isNotEmpty(mcc) && TextUtils.isNotEmpty(mnc)) {
            for (country: OperatorCountry in countries) {
                // A null operators list, or a null mobileNetworkCodes further down, is skipped
                // through the safe calls instead of failing.
                val operators: List<Operator>? = country.operators()?.asSequence()?.filter { it ->
                    mcc == it.mcc()
                }?.toList()
                operators?.forEach { operator ->
                    operator.mobileNetworkCodes()?.forEach { mncFromList ->
                        if (mnc == mncFromList) {
                            Timber.d("Found operator %s", operator)
                            // The first match in list order wins, so MCC 250 with MNC 01 listed
                            // under two countries yields the earlier country.
                            return OperatorSelection(country, operator)
                        }
                    }
                }
            }
        }
        return null
    }

}
