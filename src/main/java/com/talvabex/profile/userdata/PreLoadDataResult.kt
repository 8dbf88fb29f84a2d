/*
 * Holds the profile and country list that calculateMode loads together through zip.
 */
package com.talvabex.profile.userdata

import com.talvabex.core.model.OperatorCountry
import com.talvabex.core.model.TravipayProfile

data class PreLoadDataResult(
        internal val profile: TravipayProfile,
        internal val countries: List<OperatorCountry>)
