/*
 * Wraps the user address endpoints of Api.userAddressService in suspend calls that each return a
 * ResponseAction built by createAction from DataSource. Fetch, default lookup and delete pass a
 * request lambda plus a mapper that turns the raw response into Success, or into Error holding
 * InternalException with the response code. Listed addresses are enriched through one shared
 * AddressDataManager, which also backs getAddressName and the addressDataManager property.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.SKLApp
import com.valberix.project.backend.Api
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.RawResponse
import com.valberix.project.backend.beans.AddressBean
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.profile.address.AddressDataManager
import com.valberix.project.profile.address.IAddressManager

class AddressDataSource : DataSource() {
    /**
     * Single manager instance used for location-name lookups here and handed out as
     * IAddressManager through addressDataManager.
     */
    private var mAddressManager: AddressDataManager = AddressDataManager()

    suspend fun fetchAddresses(id: Long, offset: Int = 1, limit: Int = 10): ResponseAction {
        return createAction({
            val api = Api.userAddressService
            api?.fetchUserAddresses(id, offset, limit)
        }) {
            if (it.isSuccess) {
                // Mutates each bean in place: longAddress is the resolved location name directly
                // followed by the street text, with no separator; SKLApp.appContext!! throws if no
                // context is set.
                it.data?.forEach { address ->
                    address.longAddress =
                        mAddressManager.getCompleteAddress(SKLApp.appContext!!, address.location) + address.address
                }
                // Pagination is passed along so callers can request further pages; a null data
                // list yields a Collection holding null rather than an Error.
                ResponseAction.Success(
                    Flavor.Collection(it.data?.toMutableList(), it.pagination)
                )
            } else ResponseAction.Error(InternalException(it.code))
        }
    }

    suspend fun getDefaultAddress(userId: Long, offset: Int = 1, limit: Int = 10): ResponseAction {
        return createAction({
            val api = Api.userAddressService
            api?.fetchUserAddresses(userId, offset, limit)
        }) {
            var defaultAddress: AddressBean? = null
            // Error is chosen only when data is null, regardless of isSuccess; an empty list or no
            // default gives Success(null).
            it.data?.let { addresses ->
                for (address in addresses) {
                    // Does not stop at the first match, so with several default == 1 entries the
                    // last one wins.
                    if (address.default == 1) {
                        defaultAddress = address
                    }
                }
                ResponseAction.Success(defaultAddress)
            } ?: ResponseAction.Error(InternalException(it.code))
        }
    }

    fun getAddressName(code: Int): String {
        // Same lookup as fetchAddresses, so it also needs a non-null appContext.
        return mAddressManager.getCompleteAddress(SKLApp.appContext!!, code)
    }

    val addressDataManager: IAddressManager
        get() = mAddressManager

    suspend fun deleteUserAddress(id: Long, addressId: Long): ResponseAction {
        return createAction({
            val api = Api.userAddressService
            api?.deleteUserAddress(id, addressId)
        }) {
            // Returns the deleted addressId so the caller can drop that entry locally.
            if (it.isSuccess) ResponseAction.Success(Flavor.LongData(addressId))
            else ResponseAction.Error(InternalException(it.code))
        }
    }

    suspend fun createAddress(
        id: Long,
        name: String? = null,
        phone: String? = null,
        location: Int? = null,
        address: String? = null,
        default: Int? = null
    ): ResponseAction {
        return createAction({
            // Only non-null arguments become keys, so omitted fields are left out of the request
            // body; no mapper is passed, so createAction's own handling applies.
            val codes = HashMap<String, Any>()
            name?.let { codes["name"] = it }
            phone?.let { codes["phone"] = it }
            location?.let { codes["location"] = it }
            address?.let { codes["address"] = it }
            default?.let { codes["default"] = it }
            val api = Api.userAddressService
            api?.createAddress(id, codes)
        })
    }

    suspend fun modifyAddress(
        id: Long,
        addressId: Long,
        name: String? = null,
        phone: String? = null,
        location: Int? = null,
        address: String? = null,
        default: Int? = null
    ): ResponseAction {
        return createAction({
            // Built the same way as in createAddress, leaving fields not supplied out of the
            // request.
            val codes = HashMap<String, Any>()
            name?.let { codes["name"] = it }
            phone?.let { codes["phone"] = it }
            location?.let { codes["location"] = it }
            address?.let { codes["address"] = it }
            default?.let { codes["default"] = it }
            val api = Api.userAddressService
            api?.modifyAddress(id, addressId, codes)
        })
    }
}
