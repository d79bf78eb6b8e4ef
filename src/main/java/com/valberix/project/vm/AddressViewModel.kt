package com.valberix.project.vm

import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.IStore
import com.sj.arch.redux.ItemHandler
import com.sj.arch.redux.createSharedStore
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.AddressBean
import com.valberix.project.backend.source.AddressDataSource
import com.valberix.project.profile.address.IAddressManager
import com.valberix.project.vm.extensions.getNextPage

/**
 * Address state lives in a shared store under two keys: "ACTION_USER_ADDRESS_LIST" holds the paged
 * address collection, and "ACTION_USER_ADDRESS" holds the result of creating one address.
 */
class AddressViewModel : SharedViewModel() {
    private val mDataSource = AddressDataSource()

    fun getAddressName(code: Int): String {
        return mDataSource.getAddressName(code)
    }

    /**
     * 首选地址
     */
    fun getDefaultAddress(
        userId: Long?, succeed: ((AddressBean?) -> Unit)? = null,
        failed: ((Throwable) -> Unit)? = null,
    ) {
        // A null userId is sent as 0 instead of being rejected.
        request({ mDataSource.getDefaultAddress(userId ?: 0) }, succeed, failed)
    }

    /**
     *  刷新数据
     */
    fun refreshAddress(id: Long) {
        refreshSource("ACTION_USER_ADDRESS_LIST", { mDataSource.fetchAddresses(id) })
    }

    /**
     * 加载更多
     */
    fun loadMoreAddress(id: Long) {
        loadMoreSource("ACTION_USER_ADDRESS_LIST", {
            // The page number is read from the state already stored under the list key, so paging
            // follows whatever the last refresh or load-more left there.
            val nextPage = this@AddressViewModel.getNextPage("ACTION_USER_ADDRESS_LIST")
            mDataSource.fetchAddresses(id, nextPage)
        } , object: ItemHandler {
            override fun handle(old: Any?, o: Any?): Any? {
                // Pages merge only when both values are collections: the new items are appended to
                // the old list and its pagination replaced, and the old object is returned.
                if (old is Flavor.Collection<*> && o is Flavor.Collection<*>) {
                    (old as Flavor.Collection<Any?>).items?.addAll(o.list)
                    old.paginationBean = o.paginationBean
                }
                return old
            }
        })
    }

    /**
     * 删除地址
     */
    fun deleteAddress(id: Long, addressId: Long) {
        request("ACTION_USER_ADDRESS_LIST", {
            mDataSource.deleteUserAddress(id, addressId)
        }, object: ItemHandler {
            override fun handle(old: Any?, o: Any?): Any? {
                // The delete result carries the removed id as LongData, and every entry whose
                // addressId equals it is filtered out; any other result type leaves the list
                // unchanged.
                if (old is Flavor.Collection<*> && o is Flavor.LongData) {
                    (old as Flavor.Collection<Any?>).items = old.items?.filter { (it as AddressBean).addressId != o.data }?.toMutableList()
                }
                return old
            }
        })
    }

    /**
     * 创建地址
     */
    fun createAddress(
        id: Long,
        name: String? = null,
        phone: String? = null,
        location: Int? = null,
        address: String? = null,
        isDefault: Int? = null
    ) {
        // The created bean goes under the single-address key, but its handler also appends it to
        // the list state held under the other key.
        request("ACTION_USER_ADDRESS", {
            mDataSource.createAddress(id, name, phone, location, address, isDefault)
        }, object: ItemHandler {
            override fun handle(old: Any?, o: Any?): Any? {
                if (o is AddressBean) {
                    // The display string is the location's name followed by the street text, for
                    // example the name for code 110101 plus "No. 5 Road".
                    o.longAddress = mDataSource.getAddressName(o.location) + o.address
                    val collection = store.getValue("ACTION_USER_ADDRESS_LIST") as? Flavor.Collection<Any?>
                    // Inserting at index size appends, so a list of 3 items receives the bean at
                    // index 3; if no list is stored, nothing is added.
                    collection?.items?.add(collection.items?.size ?: 0, o)
                }
                return old
            }
        })
    }

    /**
     * 修改地址
     */
    fun modifyAddress(
        id: Long,
        addressId: Long,
        name: String? = null,
        phone: String? = null,
        location: Int? = null,
        address: String? = null,
        isDefault: Int? = null,
        key: String
    ) {
        // The caller picks the state key, yet the list entries are patched in place whatever key
        // is used.
        request(key, {
            mDataSource.modifyAddress(id, addressId, name, phone, location, address, isDefault)
        }, object : ItemHandler {
            override fun handle(old: Any?, o: Any?): Any? {
                if (o is AddressBean) {
                    (store.getValue("ACTION_USER_ADDRESS_LIST") as? Flavor.Collection<*>)?.let { collection ->
                        collection.items?.forEach {
                            val ad = it as AddressBean
                            // Only fields whose argument was passed non-null are copied from the
                            // server bean, so omitted fields keep their local values.
                            if (o.id == ad.id) {
                                isDefault?.let { _ -> ad.default = o.default }
                                name?.let { _ -> ad.userName = o.userName }
                                phone?.let { _ -> ad.userPhone = o.userPhone }
                                location?.let { _ ->
                                    ad.userLocation = o.userLocation
                                    ad.longAddress = mDataSource.getAddressName(o.location) + o.address
                                }
                                address?.let { _ -> ad.userAddress = o.userAddress }
                            } else if (ad.default == o.default) {
                                ad.default?.takeIf { def ->
                                    def.toInt() == 1
                                }?.let {
                                    ad.default = 0
                                }
                            }
                        }
                    }
                }
                return old
            }
        })
    }

    /**
     *  默认store
     */
    override val store: IStore get() {
        // createSharedStore() runs on every read of store.
        return createSharedStore()
    }

    override fun onCleared() {
        super.onCleared()
        // Only the single-address state is removed; the list state stays in the store.
        store.removeState("ACTION_USER_ADDRESS")
    }

    val addressManager: IAddressManager get() = mDataSource.addressDataManager

    fun checkAddressIdContains(id: String, datas: MutableList<AddressBean>) : Boolean {
        // An id of "0" or an empty list counts as not found.
        if (id == "0" || datas.size <= 0) return false
        for (i in 0 until datas.size) {
            // Ids are matched by comparing addressId as text with the given string.
            if (datas[i].addressId.toString() == id) {
                return true
            }
        }
        return false
    }
}
