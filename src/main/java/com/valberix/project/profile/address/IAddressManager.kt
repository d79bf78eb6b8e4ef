/*
 * Contract for loading region data, driving the tabbed province-city-area picker, and turning a
 * region code into its combined name.
 */
package com.valberix.project.profile.address

import android.content.Context

interface IAddressManager {
    fun prepareAddress(context: Context)
    fun getAddressTabs(): List<AddressTab>
    fun pickAddress(tabIndex: Int, position: Int)
    fun getCompleteAddress(context: Context, code: Int): String
    fun isAddressDataPrepared(): Boolean
    fun isAddressSelectable(): Boolean
}
