/*
 * Loads, refreshes and pages the current user's coupons through CouponDataSource, and also checks,
 * redeems and looks up single coupons. Every user-specific call first reads the user from
 * UserManager and silently does nothing when it is null. List loads go through the inherited
 * fetchSource, refreshSource and loadMoreSource under a string key. Single-coupon calls go through
 * request and report only to the caller's succeed and failed callbacks.
 */
package com.valberix.project.vm

import android.widget.EditText
import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.ItemHandler
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.source.CouponDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.ux.extensions.getContent
import com.valberix.project.ux.extensions.hideKeyBoard
import com.valberix.project.ux.extensions.isEmpty
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.extensions.getNextPage

class CouponViewModel : SharedViewModel() {
    private val mDataSource = CouponDataSource()

    fun fetchAllCoupons() {
        getUser()?.let { user ->
            fetchSource("ACTION_USER_COUPONS", {
                mDataSource.fetchAllCoupons(user.id)
            })
        }
    }

    fun refreshAllCoupons() {
        getUser()?.let { user ->
            refreshSource("ACTION_USER_COUPONS", {
                mDataSource.fetchAllCoupons(user.id)
            })
        }
    }

    //fetch the coupon usage rule.
    fun getCouponUseRule(type: Int) {
        fetchSource("ACTION_DETAIL_COUPONS_RULE", {
            mDataSource.fetchCouponRule(type.toInt())
        })
    }

    /**
     * The caller picks the key, so lists for different statuses can be kept apart;
     * refreshCouponListByStatus and loadMoreCouponsByStatus must be given the same key and status
     * to act on that list.
     */
    fun fetchCouponsByStatus(key: String, status: Int) {
        getUser()?.let { user ->
            fetchSource(key, {
                mDataSource.fetchCouponList(user.id, status)
            })
        }
    }

    private fun getUser(): UserBean? {
        return UserManager.getInstance().user
    }


    //获取用户优惠券列表.
    fun fetchCouponList(offset: Int = 1) {
        getUser()?.let { user ->
            fetchSource("ACTION_USER_COUPONS", {
                mDataSource.fetchCouponList(user.id, offset)
            })
        }
    }

    fun checkCouponValid(couponId: Long, skuId: Long, succeed: ((Any?) -> Unit)? = null,
                         failed: ((Throwable) -> Unit)? = null) {
        // With no user, neither callback is called.
        getUser()?.let { user ->
            request({
                mDataSource.checkCouponValid(user.id, couponId, skuId)
            }, succeed, failed)
        }
    }

    fun exchangeCoupon(content: EditText, succeed: ((Any?) -> Unit)? = null,
                         failed: ((Throwable) -> Unit)? = null) {
        getUser()?.let { user ->
             content.hideKeyBoard()
            // A 17-character code fails this check. It shows the toast, and the return leaves
            // exchangeCoupon without sending a request or calling failed.
            if (content.isEmpty() || content.getContent().length < 18) {
                "请输入正确的优惠码".showToast()
                return
            }
            request({
                mDataSource.exchangeCoupon(user.id, content.getContent())
            }, succeed, failed)
        }
    }

    fun refreshCouponList(succeed: ((Any?) -> Unit)? = null, failed: ((Throwable) -> Unit)? = null) {
       getUser()?.let { user ->
           refreshSource("ACTION_USER_COUPONS", {
                // Reloads page 1 under the shared key.
                mDataSource.fetchCouponList(user.id, 1)
           })
       }
    }

    fun refreshCoupons(succeed: ((Any?) -> Unit)? = null, failed: ((Throwable) -> Unit)? = null) {
        getUser()?.let { user ->
            refreshSource("ACTION_USER_COUPONS", {
                // Uses fetchCoupons rather than fetchCouponList, but writes to the same key.
                mDataSource.fetchCoupons(user.id, 1)
            })
        }
    }

    fun refreshCouponListByStatus(key: String, status: Int, succeed: ((Any?) -> Unit)? = null,
                                  failed: ((Throwable) -> Unit)? = null) {
        getUser()?.let { user ->
            refreshSource(key, {
                mDataSource.fetchCouponList(user.id, status)
            })
        }
    }

    fun loadMoreCoupons() {
        getUser()?.let { user ->
            loadMoreSource("ACTION_USER_COUPONS", {
                // The page is read from the state stored under the key when the loader runs, so it
                // reflects the last merged pagination.
                val nextPage = getNextPage("ACTION_USER_COUPONS")
                mDataSource.fetchCouponList(user.id, 1, page = nextPage)
            }, object : ItemHandler {
                // Appends the new page's list to the existing items in place and adopts the new
                // paginationBean, so the next getNextPage advances. If either value is not a
                // Flavor.Collection, the old value is kept and the new page is dropped. If items
                // is null, nothing is appended, but pagination still moves on.
                override fun handle(old: Any?, new: Any?): Any? {
                    if (old is Flavor.Collection<*> && new is Flavor.Collection<*>) {
                        (old as Flavor.Collection<Any?>).items?.addAll(new.list)
                        old.paginationBean = new.paginationBean
                    }
                    return old
                }
            })
        }
    }

    fun loadMoreCouponsByStatus(key: String, status: Int) {
        getUser()?.let { user ->
            loadMoreSource(key, {
                val nextPage = getNextPage(key)
                mDataSource.fetchCouponList(user.id, status, page = nextPage)
            }, object : ItemHandler {
                override fun handle(old: Any?, new: Any?): Any? {
                    // The same merge as in loadMoreCoupons, applied to the caller's key.
                    if (old is Flavor.Collection<*> && new is Flavor.Collection<*>) {
                        (old as Flavor.Collection<Any?>).items?.addAll(new.list)
                        old.paginationBean = new.paginationBean
                    }
                    return old
                }
            })
        }
    }

    fun getCouponDetailById(couponId: Long, succeed: ((Any?) -> Unit)? = null,
                            failed: ((Throwable) -> Unit)? = null) {
        // The detail is delivered only through the callbacks and is not stored under any key.
        getUser()?.let { user ->
            request({
                mDataSource.getCouponInfoById(user.id, couponId)
            }, succeed, failed)
        }
    }
}
