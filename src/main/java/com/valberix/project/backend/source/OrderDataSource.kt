/*
 * Wraps the order, course, payment and coupon calls of the shared Api instance as suspend
 * functions, each passing a request lambda to the inherited createAction. Where a second lambda is
 * given, it turns the server response into ResponseAction.Success or Error, often after calling
 * initExtra on course items so callers get them prepared. Every request lambda reaches the server
 * through Api.instance with a safe call, so it yields null when that instance is absent. The two
 * submitOrder overloads build the request body as a map, from a JSON object or from a plain list
 * of SKU ids.
 */
package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.exceptions.DuplicatedSkuOrderException
import com.valberix.project.backend.exceptions.InternalException
import org.json.JSONObject

class OrderDataSource : DataSource() {
    /**
     * On success, each course in the order's courseInfo has initExtra called before the data is
     * returned; a null list is treated as empty, and a failed response becomes an
     * InternalException carrying the response code.
     */
    suspend fun fetchOrderDetail(id: String) = createAction({ Api.instance?.fetchOrderDetail(id) }) {
        if (it.isSuccess) {
            (it.data?.courseInfo ?: arrayListOf()).forEach {
                it.initExtra()
            }
            ResponseAction.Success(it.data)
        } else {
            ResponseAction.Error(InternalException(it.code))
        }
    }

    suspend fun cancelOrder(id: String) =
        createAction({ Api.instance?.cancelOrder(id) })

    suspend fun fetchCourseDetail(skuId: Long) = createAction({ Api.instance?.fetchCourseDetail(skuId) }) {
        if (it.isSuccess) {
            it.data?.initExtra()
            // Only status 2 is accepted, so a successful response whose course has any other
            // status still becomes an error with the response code.
            if (it.data?.status == 2) {
                ResponseAction.Success(it.data)
            } else {
                ResponseAction.Error(InternalException(it.code))
            }
        } else {
            ResponseAction.Error(InternalException(it.code))
        }
    }

    /**
     * Paging starts at offset 1 with 10 items by default; every course of every order gets
     * initExtra(true) before the list and its pagination are wrapped in Flavor.Collection.
     */
    suspend fun fetchOrderList(
        id: Long,
        status: Int,
        offset: Int = 1,
        limit: Int = 10
    ) = createAction({ Api.instance?.fetchOrderList(id, status, offset, limit) }) {
        if (it.isSuccess) {
            (it.data ?: arrayListOf()).forEach {
                it.courseInfo.forEach {
                    it.initExtra(true)
                }
            }
            ResponseAction.Success(Flavor.Collection(it.data?.toMutableList(), it.pagination))
        } else {
            ResponseAction.Error(InternalException(it.code))
        }
    }

    suspend fun submitOrder(id: Long, params: JSONObject): ResponseAction =
        createAction({
            // Each of the three optional sections is copied into the request body only when
            // present in params, so absent sections are left out rather than sent empty.
            val addressJson = params.optJSONObject("addressInfo")
            val requestBody: HashMap<String, Any> = hashMapOf()

            val jsonId: Int?
            val couponJson: JSONObject?
            if (addressJson != null) {
                val addressInfo = hashMapOf<String, Any>()
                addressInfo["address"] = addressJson.optString("address")
                addressInfo["name"] = addressJson.optString("name")
                addressInfo["province"] = addressJson.optString("province")
                addressInfo["city"] = addressJson.optString("city")
                addressInfo["area"] = addressJson.optString("area")
                addressInfo["phoneNumber"] = addressJson.optString("phoneNumber")
                requestBody["addressInfo"] = addressInfo
            }
            val json = params.optJSONArray("skuId")
            if (json != null) {
                val list = arrayListOf<Long>()
                for (index in 0 until json.length()) {
                    list.add(json.getLong(index))
                }
                // Converts the JSON array to a Long list and then to an array; a skuId array of
                // [12, 34] is sent as two Long values.
                requestBody["skuId"] = list.toArray()
            }
            couponJson = params.optJSONObject("couponInfo")
            // optInt yields 0 when couponInfo exists without an id, so a coupon with id 0 is still
            // sent; jsonId is null only when couponInfo itself is missing.
            jsonId = couponJson?.optInt("id")
            if (jsonId != null) {
                val coupon = hashMapOf<String, Any>()
                coupon["id"] = jsonId
                requestBody["couponInfo"] = coupon
            }
            return@createAction Api.instance?.submitOrder(id, requestBody)
        })

    suspend fun checkPayAvailable(id: Long, skuId: Long) =
        createAction({ Api.instance?.fetchPaymentStatus(id, skuId) }) {
            // A payStatus of 1 or 2 becomes a DuplicatedSkuOrderException holding the status data,
            // and any other payStatus returns that data as Success.
            if (it.data != null) {
                if (it.data!!.payStatus == 1 || it.data!!.payStatus == 2) {
                    ResponseAction.Error(DuplicatedSkuOrderException(it.data!!))
                } else {
                    ResponseAction.Success(it.data)
                }
            } else {
                // With no payment status data, Success carries a bare Any placeholder.
                ResponseAction.Success(Any())
            }
        }

    suspend fun checkPayValid(skuId: List<Long>) =
        createAction({ Api.instance?.fetchPaymentStatusV2(skuId) }) {
            // Only the response code decides the result; any nonzero code gives an Error with a
            // plain Throwable.
            if (it.code != 0) {
                ResponseAction.Error(Throwable())
            } else {
                ResponseAction.Success(Any())
            }
        }


    /**
     * Sends just the SKU id list, with no address or coupon sections.
     */
    suspend fun submitOrder(id: Long, skuIds: List<Long>) =
        createAction({
            val requestBody: HashMap<String, Any> = hashMapOf()
            requestBody["skuId"] = skuIds
            return@createAction Api.instance?.submitOrder(id, requestBody)
        }) {
            if (it.isSuccess) {
                ResponseAction.Success(it.data)
            } else {
                ResponseAction.Error(InternalException(it.code))
            }
        }

    suspend fun preparePayment(channel: Int, payOrderCode: String) =
        createAction({ Api.instance?.preparePayment(channel,payOrderCode) })

    /**
     * Both branches return Success with the response data, so a failed response still reaches
     * callers as Success.
     */
    suspend fun fetchPayWayInfo(id: String) = createAction({ Api.instance?.getPayGroupDetail(id) }) {
        if (it.isSuccess) {
            ResponseAction.Success(it.data)
        } else {
            ResponseAction.Success(it.data)
        }
    }

    suspend fun fetchOrderCount(id: Long) =
        createAction({ Api.instance?.fetchOrderCount(id) })

    suspend fun fetchCouponsByType(id: Long, type: Int) =
        createAction({ Api.instance?.fetchCouponsByType(id, type = type) })

    suspend fun fetchPromotionStatus(code:String)= createAction({Api.instance?.fetchPromotionStatus(code)})
}
