/*
 * Models license plate list rows as a title flagged default or not, or a row wrapping one
 * LicensePlate.
 */
package com.talvabex.profile.lpn

import com.talvabex.core.model.LicensePlate

internal sealed class LicensePlateItem {

    internal class Title(private val isDefault: Boolean) : LicensePlateItem() {
        internal fun isDefault() = isDefault
    }

    internal class LpnItem(internal val licensePlate: LicensePlate) : LicensePlateItem()

    /**
     * Titles key as "true" or "false", plate rows by the plate's id.
     */
    internal val id get() = when (this) {
        is Title -> this.isDefault().toString()
        is LpnItem -> this.licensePlate.id()
    }

    internal fun isTitle() = this is Title

    internal fun isLpnItem() = this is LpnItem

    /**
     * Unchecked casts; check isTitle or isLpnItem first, or these throw ClassCastException.
     */
    internal fun asTitle() = this as Title

    internal fun asLpnItem() = this as LpnItem

}
