/*
 * Shows the user's notification summary as a pull-to-refresh list backed by ProfileViewModel.
 * fetchNotifications runs when view transactions begin, and refreshNotifications runs on every
 * resume and every swipe. All results come back through one observer on the
 * ACTION_USER_NOTIFICATIONS key. It switches the loading overlay, the refresh spinner and the list
 * between the error, empty and filled states. The filled state is one row: the last message, with
 * its unread count taken from the matching status entry. Tapping that row opens
 * MessageListFragment.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.MessageBean
import com.valberix.project.backend.beans.NotificationStatusBean
import com.valberix.project.databinding.ItemMessageBinding
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLSwipeRefreshLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.getColor
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.vm.ProfileViewModel

class NotificationsFragment : RecyclerViewFragment() {
    private var mViewModel: ProfileViewModel? = null
    /**
     * Created once with the fragment and handed to RecyclerViewFragment through getAdapter. bind
     * fills it through onBind.
     */
    private val mAdapter: DataBindingAdapter = createDataBingAdapter()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_pull_to_refresh
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun getRecyclerView(): RecyclerView {
        return requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the activity's hash code as key, so this is the same instance that other fragments
        // of that activity get with this key. It stays null when there is no activity, which turns
        // every fetch, refresh and observe below into a no-op.
        mViewModel =
            activity?.run {
                ViewModelProviders.of(this).get(
                    this.hashCode().toString(),
                    ProfileViewModel::class.java
                )
            }
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        mViewModel?.fetchNotifications()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, so the summary is reloaded after
        // coming back from MessageListFragment.
        mViewModel?.refreshNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).setBackgroundColor(getColor(R.color.primaryWhite))
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = "提醒消息"

        requireView().findViewById<ImageView>(R.id.ivLeft).setOnClickListener {
            this@NotificationsFragment.finish()
        }

        requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController)
            .setOnRefreshListener {
                mViewModel?.refreshNotifications()
            }


        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, and
        // requireView() inside the callback has a live view.
        mViewModel?.observe(
            "ACTION_USER_NOTIFICATIONS",
            viewLifecycleOwner,
            object : Observer<Flavor.Notification> {
                override fun onStateChanged(
                    state: State,
                    data: Flavor.Notification?,
                    throwable: Throwable?
                ) {
                    when (state) {
                        State.Loading -> {
                            showLoading(this@NotificationsFragment, dpToPx(51))
                        }
                        State.Refreshing -> {
                            requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).isRefreshing =
                                true
                        }
                        else -> {
                            // Any state other than Loading or Refreshing stops both the spinner
                            // and the overlay before the data is read, so they stop even when the
                            // load failed.
                            requireView().findViewById<SKLSwipeRefreshLayout>(R.id.srlController).isRefreshing =
                                false

                            hideLoading(this@NotificationsFragment)
                            // Null data or null messages show the error view, and an empty result
                            // shows the item_notification_empty indicator. Only a non-empty result
                            // reaches bind.
                            data?.messages?.let { result ->
                                if (result.isEmpty()) {
                                    requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
                                        .withAnyEmpty(indicatorRes = R.layout.item_notification_empty)
                                } else {
                                    bind(data.status, result.list)
                                }

                            } ?: run {
                                requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
                                    .withError()
                            }

                        }
                    }
                }
            })

    }

    private fun bind(notificationStatus: List<NotificationStatusBean>?, data: List<MessageBean>) {
        // Binds a single row, the last element of data. data must not be empty, or this index
        // throws.
        val message = data[data.size - 1]
        // Copies unreadCount from every status whose type equals the message's type, so with
        // several matches the last one wins. For example, statuses of types 1 and 2 with counts 3
        // and 5 give a type-2 message an unreadCount of 5. With no match or a null list, the
        // message keeps its own count.
        notificationStatus?.forEach { status ->
            if (message.type == status.type) {
                message.unreadCount = status.unreadCount
            }
        }

        // The row is bound only when the generated binding is an ItemMessageBinding. A throttled
        // tap on the row opens MessageListFragment.
        onBind(mAdapter = mAdapter, body = {
            bindData(R.layout.item_message, null, { binding, _, item ->
                if (binding is ItemMessageBinding) {
                    binding.message = item
                }

                binding.root.throttleClick(action = {
                    start(MessageListFragment())
                })
            }, message)
        })
    }
}
