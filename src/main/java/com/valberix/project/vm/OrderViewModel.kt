/*
 * Backs the order screens. It loads order details, optionally joined with their coupon or pay-way
 * info, and checks that SKUs can still be bought before submitting orders. It also pages through
 * order lists and runs a payment countdown for one order. Each public method wraps one or two
 * OrderDataSource or CouponDataSource calls in a lambda that returns a ResponseAction, and hands
 * it either to fetchSource, refreshSource or loadMoreSource under a string key, or to request with
 * optional succeed and failed callbacks. Inside a lambda, later calls run only after an earlier
 * step returned Success, and a non-Success step is returned unchanged. The only mutable field is
 * the countdown timer, which onCleared cancels.
 */
package com.valberix.project.vm

import android.os.CountDownTimer
import android.util.Log
import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.ItemHandler
import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.beans.PayWayBean
import com.valberix.project.backend.beans.PromotionStatusBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.backend.source.CouponDataSource
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.order.CashDeskItemBean
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.extensions.getNextPage
import org.json.JSONObject

class OrderViewModel : SharedViewModel() {

    /**
     * Set by startPayTimeCountDown, where each start overwrites the reference; onCleared cancels
     * whichever timer it holds at that moment.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private val mOrderDataSource: OrderDataSource = OrderDataSource()
    private val mCouponDataSource: CouponDataSource = CouponDataSource()

    /**
     * Read from UserManager on every access, so each call sees the current login; the order-list
     * methods do nothing while it is null.
     */
    private val user: UserBean? get() = UserManager.getInstance().user

    override fun onCleared() {
        super.onCleared()
        mCountDownTimer?.cancel()
    }

    fun fetchOrderDetail(id: String) {
        fetchSource("ACTION_ORDER_DETAIL") {
            mOrderDataSource.fetchOrderDetail(id)
        }
    }

    /**
     * Stores under ACTION_ORDER_DETAIL the same key fetchOrderDetail uses, so both feed the same
     * observer; a failed order response is stored as is.
     */
    fun fetchOrderDetailByOrderId(orderId: String) {
        fetchSource("ACTION_ORDER_DETAIL") {
            val res: ResponseAction = mOrderDataSource.fetchOrderDetail(orderId)
            if (res is ResponseAction.Success) {
                val data: OrderBean? = res.data as? OrderBean
                // A coupon id of null or 0 means no coupon, so the lookup is skipped and the order
                // is wrapped with a null coupon.
                if (data != null && data.couponId != null && data.couponId != 0L) {
                    // With no logged-in user, the coupon lookup is made with userId 0.
                    val userId: Long = UserManager.getInstance().user?.userId ?: 0
                    val res2: ResponseAction = mCouponDataSource.getCouponInfoById(userId, data.couponId!!)
                    if (res2 is ResponseAction.Success) {
                        val data2: CouponBean? = res2.data as? CouponBean
                        Log.e("tag", data2?.name)
                        return@fetchSource ResponseAction.Success(
                                Flavor.OrderAndCouponBean(res.data as OrderBean, res2.data as CouponBean)
                        )
                    }
                    // The coupon lookup did not succeed, so the plain order response is returned
                    // rather than the combined bean.
                    return@fetchSource res
                }
                return@fetchSource ResponseAction.Success(Flavor.OrderAndCouponBean(res.data as OrderBean, null))
            }
            res
        }
    }

    /**
     * Loads the order and then the pay-way info. Only when both succeed is the combined bean
     * stored; otherwise the order response is returned by itself, whatever its outcome.
     */
    fun fetchPayGroups(id: String, payCode: String) {
        fetchSource("ACTION_ORDER_DETAIL") {
            val orderAction = mOrderDataSource.fetchOrderDetail(id)
            val payAction = mOrderDataSource.fetchPayWayInfo(payCode)
            if (orderAction is ResponseAction.Success && payAction is ResponseAction.Success) {
                return@fetchSource ResponseAction.Success(Flavor.OrderAndPayWayBean(orderAction.data as? OrderBean, payAction.data as? PayWayBean))
            }
            return@fetchSource orderAction
        }
    }

    /**
     * Same lookup as the one-argument overload, but the result goes to callbacks through request
     * instead of a keyed source.
     */
    fun fetchOrderDetail(id: String, succeed: ((OrderBean) -> Unit)?, failed: ((Throwable) -> Unit)?) {
        request({
            mOrderDataSource.fetchOrderDetail(id)
        }, succeed, failed)

    }

    fun refreshOrderDetail(id: String) {
        // The merge lambda receives the stored value and the fresh one. If the stored value is an
        // OrderAndCouponBean, only its orderBean is swapped, so the coupon survives a refresh;
        // otherwise the fresh response replaces it. A fresh value that is not an OrderBean leaves
        // orderBean null.
        request("ACTION_ORDER_DETAIL", {
            mOrderDataSource.fetchOrderDetail(id)
        }) { old, new -> if (old is Flavor.OrderAndCouponBean) old.copy(orderBean = new as? OrderBean) else new }
    }

    fun preparePayment(channel: Int, payOrderCode: String, succeed: (String) -> Unit, failed: ((Throwable) -> Unit)?) {
        request({
            mOrderDataSource.preparePayment(channel, payOrderCode)
        }, succeed, failed)

    }

    /**
     * Does nothing when logged out. It first confirms the course detail loads, and only then asks
     * whether this user may pay for the SKU.
     */
    fun fetchPaymentStatus(skuId: Long, succeed: ((OrderStatusBean) -> Unit)?, failed: ((Throwable) -> Unit)?) {
        val user = UserManager.getInstance().user
        user?.let { user ->
            request({
                val detailAction = mOrderDataSource.fetchCourseDetail(skuId)
                if (detailAction is ResponseAction.Success) {
                    mOrderDataSource.checkPayAvailable(user.id, skuId)
                } else {
                    // A failed course lookup shows a toast and passes the failed detail action on,
                    // without checking pay availability.
                    showToast("该课程已结束报名")
                    detailAction
                }
            }, succeed, failed)
        }
    }

    /**
     * Skipped when logged out, although the check itself takes only the SKU list.
     */
    fun fetchPaymentStatusV2(skuIds: List<Long>, succeed: ((OrderStatusBean) -> Unit)?, failed: ((Throwable) -> Unit)?) {
        val user = UserManager.getInstance().user
        user?.let { user ->
            request({
                mOrderDataSource.checkPayValid(skuIds)
            }, succeed, failed)
        }
    }

    fun submitOrder(id: Long,
                    params: JSONObject,
                    succeed: ((OrderStatusBean) -> Unit)? = null,
                    failed: ((Throwable) -> Unit)? = null
    ) {
        request({
            val skuIds = params.optJSONArray("skuId")
            // A missing or empty skuId array yields an InternalException error without any
            // data-source call.
            if (skuIds == null || skuIds.length() <= 0) {
                ResponseAction.Error(InternalException())
            } else {
                // Only the first SKU in the array is checked before the whole params object is
                // submitted.
                val skuId = skuIds.optLong(0)
                val detailAction = mOrderDataSource.checkPayAvailable(id, skuId)
                if (detailAction !is ResponseAction.Success) {
                    return@request detailAction
                }
                mOrderDataSource.submitOrder(id, params)
            }
        }, succeed, failed)
    }

    //校验商品，同时提交订单下单
    fun submitMemberOrder(id: Long,
                          params: JSONObject,
                          skuids: List<Long>,
                          succeed: ((OrderStatusBean) -> Unit)? = null,
                          failed: ((Throwable) -> Unit)? = null
    ) {
        request({
            val skuIds = params.optJSONArray("skuId")
            if (skuIds == null || skuIds.length() <= 0) {
                ResponseAction.Error(InternalException())
            } else {
                // Validates the skuids argument, not the JSON array; the array only has to be
                // present and non-empty.
                val detailAction = mOrderDataSource.checkPayValid(skuids)
                if (detailAction !is ResponseAction.Success) {
                    return@request detailAction
                }
                mOrderDataSource.submitOrder(id, params)
            }
        }, succeed, failed)
    }

    fun submitOrder(id: Long,
                    skuIds: List<Long>,
                    succeed: ((OrderStatusBean) -> Unit)? = null,
                    failed: ((Throwable) -> Unit)? = null
    ) {
        request({
            // Only the first SKU is checked, so skuIds must be non-empty, since indexing an empty
            // list throws.
            val detailAction = mOrderDataSource.checkPayAvailable(id, skuIds[0])
            if (detailAction !is ResponseAction.Success) {
                return@request detailAction
            }
            mOrderDataSource.submitOrder(id, skuIds)
        }, succeed, failed)
    }

    /**
     * Fetch, refresh and load-more should get the same key and status so that paging continues the
     * same stored list.
     */
    fun fetchOrderList(key: String, status: Int) {
        user?.let { user ->
            fetchSource(key) {
                mOrderDataSource.fetchOrderList(user.id, status)
            }
        }
    }

    fun refreshOrderList(key: String, status: Int) {
        user?.let { user ->
            refreshSource(key) {
                mOrderDataSource.fetchOrderList(user.id, status)
            }
        }
    }

    fun loadMoreOrderList(key: String, status: Int) {
        user?.let { user ->
            loadMoreSource(key, {
                // The page number comes from getNextPage for the same key the list was first
                // fetched under.
                val nextPage = getNextPage(key)
                mOrderDataSource.fetchOrderList(user.id, status, nextPage)
            }, object : ItemHandler {
                // Appends the new page's list to the stored collection in place and adopts the new
                // pagination. If either value is not a Flavor.Collection, or the stored items are
                // null, nothing is appended. For example, 20 stored items plus a 10-item page
                // leave 30 items.
                override fun handle(old: Any?, o: Any?): Any? {
                    if (old is Flavor.Collection<*> && o is Flavor.Collection<*>) {
                        (old as Flavor.Collection<Any?>).items?.addAll(o.list)
                        old.paginationBean = o.paginationBean
                    }
                    return old
                }
            })
        }
    }

    /**
     * Returns the course-name row followed by the order-number row; the price row comes separately
     * from getCashDeskPriceItem.
     */
    fun getCashDeskItem(orderBean: OrderBean): MutableList<CashDeskItemBean> {
        var cashDeskItemBeanList = mutableListOf<CashDeskItemBean>()
        val courseBean = CashDeskItemBean("课程名称：", orderBean.courseName)
        val orderNoBean = CashDeskItemBean("订单号：", orderBean.orderNo)
        cashDeskItemBeanList.add(courseBean)
        cashDeskItemBeanList.add(orderNoBean)
        return cashDeskItemBeanList
    }

    fun getCashDeskPriceItem(orderBean: OrderBean): CashDeskItemBean {
        return CashDeskItemBean("支付金额：", orderBean.actualPrice)
    }

    fun cancelOrder(id: String, succeed: ((OrderBean) -> Unit)?, failed: ((Throwable) -> Unit)?) {
        request({
            // A failed cancel is passed on as is. Success delivers the order as re-read after
            // cancelling.
            val cancelAction = mOrderDataSource.cancelOrder(id)
            if (cancelAction !is ResponseAction.Success) {
                return@request cancelAction
            }
            mOrderDataSource.fetchOrderDetail(id)
        }, succeed, failed)
    }

    /**
     * 剩余支付时间大于1秒时开始倒计时，结束后刷新订单详情
     */
    fun startPayTimeCountDown(orderBean: OrderBean) {
        // remainingTime is used as milliseconds, the unit CountDownTimer expects. At 1000 or less
        // no timer starts, so for example 800 ms leaves the countdown text unset.
        val countTime=orderBean.remainingTime
        if (countTime > 1000) {
            mCountDownTimer = object : CountDownTimer(countTime, 1000) {
                override fun onFinish() {
                    // When the time runs out, the order is re-read through refreshOrderDetail,
                    // which keeps any coupon already stored; orderNo must be non-null here.
                    refreshOrderDetail(orderBean.orderNo!!)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Each one-second tick writes the remaining time as mm:ss into the bean's
                    // countDownPay, so 125000 ms shows 02:05.
                    orderBean.countDownPay.set(("请在" + TimeUtils.getFormatDate(millisUntilFinished, "mm:ss") + "内完成支付，超时订单会自动取消"))
                }
            }
            mCountDownTimer!!.start()
        }
    }

    /**
     * Skipped while no user is logged in; the count is looked up by that user's id.
     */
    fun fetchOrderCount(succeed: ((Any?) -> Unit)? = null, failed: ((Throwable) -> Unit)? = null) {
        UserManager.getInstance().user?.let {
            request({
                mOrderDataSource.fetchOrderCount(it.id)
            }, succeed, failed)
        }
    }

    /**
     * Skipped while no user is logged in; the coupons are filtered by the given type for that
     * user.
     */
    fun fetchCouponsByType(type: Int, succeed: ((Any?) -> Unit)? = null, failed: ((Throwable) -> Unit)? = null) {
        UserManager.getInstance().user?.let {
            request({
                mOrderDataSource.fetchCouponsByType(it.id, type)
            }, succeed, failed)
        }
    }

    /**
     * Unlike the count and coupon lookups, this one needs no logged-in user; it queries by the
     * code alone.
     */
    fun fetchPromotionStatus(code: String, succeed: ((List<PromotionStatusBean>) -> Unit)? = null, failed: ((Throwable) -> Unit)? = null) {
        request({
            mOrderDataSource.fetchPromotionStatus(code)
        }, succeed, failed)
    }
}
