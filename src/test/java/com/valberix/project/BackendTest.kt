/*
 * Calls the app's data sources directly inside runBlocking, with no screens: SMS login, a session
 * ended by the server, addresses and orders. Each test logs in with a phone number of its own,
 * because the server lives for the whole JVM and keeps its accounts from one test to the next.
 */
package com.valberix.project

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.AddressBean
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.exceptions.AuthorizationException
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.backend.source.AddressDataSource
import com.valberix.project.backend.source.AuthorizationDataSource
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.profile.UserManager
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's data sources against the stand-in server: what comes back is what the server
 * computed from their input, and bad input comes back as the error the app handles.
 */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    @Before
    fun setUp() {
        // Reading the lazy property makes sure the server is listening before the test's first
        // request.
        Backend.server
    }

    @Test
    fun loginKeepsTheSessionAndAWrongCodeIsRefused() = runBlocking {
        val auth = AuthorizationDataSource()
        auth.fetchCode("13800000002")
        // A wrong code comes back as an Error wrapping InternalException and leaves the user
        // logged out.
        val wrong = auth.loginByCode("13800000002", "000000") as ResponseAction.Error
        assertTrue(wrong.t is InternalException)
        assertFalse(UserManager.getInstance().isLogin())

        // logIn asks for a fresh code and sends the one the server recorded, so this login
        // succeeds and UserManager keeps the returned user.
        val user = AppDriver.logIn("13800000002")
        assertTrue(UserManager.getInstance().isLogin())
        assertEquals(user.id, UserManager.getInstance().user?.id)

        // the server ends the session: the next call is refused and the app logs out
        auth.logout(user.id)
        // Once the server has ended the session, an authorized call fails with
        // AuthorizationException and the app logs itself out locally.
        val after = AddressDataSource().fetchAddresses(user.id) as ResponseAction.Error
        assertTrue(after.t is AuthorizationException)
        assertFalse(UserManager.getInstance().isLogin())
    }

    @Test
    fun anAddressAddedIsListedAndAnOrderCreatedIsCancelled() = runBlocking {
        val user = AppDriver.logIn("13800000003")
        val addresses = AddressDataSource()
        assertTrue(addresses.createAddress(user.id, "张三", "13800000003", 110105, "建国路1号", 1) is ResponseAction.Success)
        @Suppress("UNCHECKED_CAST")
        val listed = ((addresses.fetchAddresses(user.id) as ResponseAction.Success).data as Flavor.Collection<AddressBean>).list
        assertEquals(listOf("建国路1号"), listed.map { it.address })

        val orders = OrderDataSource()
        // The order request sends the SKU ids as a JSON array under skuId.
        val params = JSONObject().put("skuId", JSONArray().put(102L))
        val order = (orders.submitOrder(user.id, params) as ResponseAction.Success).data as OrderStatusBean
        // The detail reports status 1 before cancelling and status 4 after, as the server records
        // it.
        assertEquals(1, (orders.fetchOrderDetail(order.code!!) as ResponseAction.Success).data.let { (it as OrderBean).status })
        assertTrue(orders.cancelOrder(order.code!!) is ResponseAction.Success)
        val detail = (orders.fetchOrderDetail(order.code!!) as ResponseAction.Success).data as OrderBean
        assertEquals(4, detail.status)
    }
}
