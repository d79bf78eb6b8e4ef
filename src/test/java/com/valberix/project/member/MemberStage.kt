package com.valberix.project.member

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.redux.ResponseAction
import com.valberix.project.AppDriver
import com.valberix.project.Backend
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference
import kotlinx.coroutines.runBlocking

/**
 * The member tests' stage: no session and no newer version (put back after each test), the rows
 * of the member screens, and a member whose card is paid.
 */
internal object MemberStage {
    private var version: String? = null

    fun setUp() {
        Backend.server
        AppDriver.registerServices()
        UserPreference.getInstance().markNew()
        UserManager.getInstance().logout()
        // no newer version: its dialog would hold the login dialog back in the queue
        version = AppDriver.catalog.getAsJsonObject("version").get("ver").asString
        AppDriver.catalog.getAsJsonObject("version").addProperty("ver", "1.0.6")
    }

    fun tearDown() {
        AppDriver.closeAll()
        AppDriver.catalog.getAsJsonObject("version").addProperty("ver", version)
    }

    /** The view of the [nth] row of [layout] in [list], scrolled to and laid out. */
    fun row(list: RecyclerView, layout: Int, nth: Int = 0): View = AppDriver.await("row $nth of $layout") {
        val adapter = list.adapter!!
        (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == layout }.getOrNull(nth)?.let {
            list.scrollToPosition(it)
            list.findViewHolderForAdapterPosition(it)?.itemView
        }
    }

    fun rows(list: RecyclerView, layout: Int): List<View> {
        val adapter = list.adapter!!
        return (0 until (0 until adapter.itemCount).count { adapter.getItemViewType(it) == layout }).map { row(list, layout, it) }
    }

    fun rowTexts(list: RecyclerView, layout: Int) = rows(list, layout).map { AppDriver.texts(it) }

    /** The user's orders with [status] (1 unpaid, 2 paid) as the server keeps them. */
    fun orders(uid: Long, status: Int): List<OrderBean> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        ((OrderDataSource().fetchOrderList(uid, status) as ResponseAction.Success).data as Flavor.Collection<OrderBean>).list
    }

    /** A user of [phone] who has bought [skuIds], paid. */
    fun member(phone: String, vararg skuIds: Long): Long = AppDriver.logIn(phone).id.also { AppDriver.buy(it, *skuIds) }
}
