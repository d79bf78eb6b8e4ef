/*
 * Turns coupon requests into suspend actions: each method hands the inherited createAction a
 * lambda that calls the shared Api.instance, and the safe call makes that lambda yield null when
 * no instance is set. fetchCouponList and getCouponInfoById also pass a mapper that picks
 * ResponseAction.Success or Error from the response's isSuccess flag.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.exceptions.InternalException

/**
 * 优惠券模块：
 *      查看所有的优惠券
 *      某一个状态优惠券
 *      优惠券详情
 *      获取优惠券使用规则
 *      获取当前订单的可使用的优惠券
 */
class CouponDataSource : DataSource() {
    suspend fun fetchAllCoupons(id: Long) = createAction({ Api.instance?.fetchAllCoupons(id) })

    suspend fun fetchCoupons(id: Long, status: Int) = createAction({
        Api.instance?.fetchCoupons(id, status)
    })

    suspend fun fetchCouponDetail(id: Long) = createAction({ Api.instance?.fetchCouponDetail(id) })

    /**
     * 获取优惠券使用规则
     */
    suspend fun fetchCouponRule(type: Int) = createAction({ Api.instance?.getCouponRule(type) })

    /**
     * 用于判断当前商品是否存在可用优惠券
     */
    suspend fun checkCouponValid(userId: Long, couponId: Long, skuId: Long) = createAction({
        Api.instance?.checkCouponValid(userId, couponId, skuId)
    })

    /**
     * 获取某一个状态的优惠券，还有页码信息
     */
    suspend fun fetchCouponList(userId: Long, status: Int? = 1, page: Int = 1) =
        createAction({
            // 每页固定 10 条
            Api.instance?.fetchCoupons(userId, status ?: 1, page, 10)
        }) {
            // A null status was sent as 1; on success the data is copied into a mutable list (null
            // when data is null) and paired with the pagination, otherwise the response code
            // becomes an InternalException.
            if (it.isSuccess) ResponseAction.Success(Flavor.Collection(it.data?.toMutableList(), it.pagination))
            else ResponseAction.Error(InternalException(it.code))
        }


    /**
     * 使用优惠券兑换码兑换优惠券
     */
    suspend fun exchangeCoupon(userId: Long, couponExchangeNum: String) = createAction({
        Api.instance?.exChangeCoupon(userId, couponExchangeNum)
    })

    /**
     * 获取优惠券信息根据id
     */
    suspend fun getCouponInfoById(userId: Long, couponId: Long) = createAction({
        Api.instance?.getCouponDetail(userId, couponId)
    }) {
        // The success result carries the data as is, without the list and pagination wrapper that
        // fetchCouponList builds.
        if (it.isSuccess) ResponseAction.Success(it.data)
        else ResponseAction.Error(InternalException(it.code))
    }
}
