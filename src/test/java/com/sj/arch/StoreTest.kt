/*
 * Checks the store made by createNewStore. Each action is reduced into its own item, chosen by its
 * `type`. A Success can merge with the old value through its ItemHandler, and an Error keeps the
 * earlier data. An observer tied to a lifecycle owner hears items only while that owner is
 * started. It gets the current item when it becomes active and nothing after the owner is
 * destroyed.
 */
package com.sj.arch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.sj.arch.redux.ItemHandler
import com.sj.arch.redux.RequestAction
import com.sj.arch.redux.ResponseAction
import com.sj.arch.redux.State
import com.sj.arch.redux.createNewStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreTest {

    /**
     * A lifecycle owner the test moves by hand. Its registry begins at INITIALIZED, so an observer
     * tied to it stays inactive until ON_START.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * The store files each response under the action's type and merges it through handler when one
     * is set, so both are set on the action before dispatch.
     */
    private fun success(key: String, data: Any?, handler: ItemHandler? = null) =
        ResponseAction.Success(data).apply { type = key; this.handler = handler }

    @Test
    fun dispatchReducesByKeyAndMergesThroughTheHandler() {
        val store = createNewStore()
        store.dispatch(RequestAction.LoadMore.apply { type = "list" })
        assertEquals(State.LoadingMore, store.getState("list").state)
        assertTrue(store.getState("other").isEmpty())

        store.dispatch(success("list", listOf(1, 2)))
        // Merge example: the old value [1, 2] and the new [3] go through the handler and give [1,
        // 2, 3].
        store.dispatch(success("list", listOf(3), ItemHandler { old, new -> (old as List<*>) + (new as List<*>) }))
        assertEquals(State.Success, store.getState("list").state)
        assertEquals(listOf(1, 2, 3), store.getValue<List<Int>>("list"))

        // a handler that throws leaves the raw response
        store.dispatch(success("list", listOf(9), ItemHandler { _, _ -> throw IllegalStateException() }))
        assertEquals(listOf(9), store.getValue<List<Int>>("list"))

        // an error keeps the data, so the item does not count as an error
        store.dispatch(ResponseAction.Error(RuntimeException("down")).apply { type = "list" })
        assertEquals(State.Failure, store.getState("list").state)
        // The key below has no earlier data, so its Failure does count as an error.
        assertFalse(store.getState("list").isError())
        store.dispatch(ResponseAction.Error(RuntimeException("down")).apply { type = "empty" })
        assertTrue(store.getState("empty").isError())
    }

    @Test
    fun observersHearOnlyWhileTheirOwnerIsActive() {
        val store = createNewStore()
        val owner = Owner()
        val heard = mutableListOf<Pair<State, String?>>()
        store.subscribe<String>("user", owner, com.sj.arch.redux.Observer { state, data, _ -> heard += state to data })

        store.dispatch(success("user", "a"))
        // The owner has not started yet, so nothing is delivered.
        assertTrue(heard.isEmpty())

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Starting the owner delivers the latest item once, without a new dispatch.
        assertEquals(listOf(State.Success to "a"), heard)

        store.notifyStateChanged("user")
        assertEquals(2, heard.size)
        // Notifying a key that was never dispatched creates no value for it.
        store.notifyStateChanged("nothing-yet")
        assertNull(store.getValue<String>("nothing-yet"))

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        store.dispatch(success("user", "b"))
        assertEquals(2, heard.size)
    }
}
