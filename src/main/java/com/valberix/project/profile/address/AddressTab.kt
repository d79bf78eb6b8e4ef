/*
 * Pairs one picker tab's candidate entries with its picked entry, null until chosen.
 */
package com.valberix.project.profile.address

data class AddressTab constructor(
    var addressData: AddressData?,
    val addresses: MutableList<AddressData>
)
