/*
 * Shows the notification list in a recycler view fed by the ProfileViewModel that the activity
 * shares. onCreate gets the view model from the activity, and onBeginViewTransactions asks it to
 * change the notification status. onViewCreated sets up the title, the back button and top
 * load-more, then subscribes to the "ACTION_USER_NOTIFICATIONS" state. Each state update either
 * shows a loading indicator, or hides it and renders one of three outcomes: an error view, an
 * empty layout, or the bound message rows.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.MessageBean
import com.valberix.project.databinding.ItemNotificationBinding
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.addSpace
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.getColor
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.vm.ProfileViewModel

/**
 * @describe 消息中心
 */
class MessageListFragment : RecyclerViewFragment() {

    /**
     * Created once per fragment and returned by getAdapter, so every notification update rebinds
     * this same adapter instead of replacing it.
     */
    private val mAdapter: DataBindingAdapter = createDataBingAdapter()

    private var mViewModel: ProfileViewModel? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_recycler_view
    }

    override fun getRecyclerView(): RecyclerView? {
        return requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed by the activity's hashCode in the activity's ViewModelProvider, so fragments in
        // the same activity that use this key get the same instance; stays null when the fragment
        // has no activity yet.
        mViewModel = activity?.let {
            ViewModelProviders.of(it).get(it.hashCode().toString(), ProfileViewModel::class.java)
        }
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        // Does nothing when onCreate found no activity, because mViewModel is then null.
        mViewModel?.changeNotificationStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
                .setBackgroundColor(getColor(R.color.primaryMessageBackground))
        // Title
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text = "系统通知"
        // LeftButton
        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }
        // Load more messages.
        requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent).setOnTopLoadMore {
            // Triggered by the list's top load-more; the results arrive through the same observer
            // registered below.
            mViewModel?.loadMoreNotifications()
        }
        // The throwable argument is never read; any state other than Loading is judged only by
        // whether data carries a message collection.
        mViewModel?.observe("ACTION_USER_NOTIFICATIONS", viewLifecycleOwner,
                object : Observer<Flavor.Notification> {
                    override fun onStateChanged(state: State, data: Flavor.Notification?, throwable: Throwable?) {
                        if (state == State.Loading) {
                            // The loading indicator is offset by 51 dp, converted to pixels here.
                            showLoading(this@MessageListFragment, 51.dpToPx())
                        } else {
                            hideLoading(this@MessageListFragment)
                            // A null notification and a null messages field both end in the error
                            // view below.
                            val collection = data?.messages
                            if (collection != null) {
                                if (collection.isEmpty()) {
                                    // 空列表
                                    requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
                                            .withAnyEmpty(R.layout.item_notification_empty)
                                } else {
                                    // Rows are rebuilt from the whole list on each update; for
                                    // example, 3 messages give 3 item_notification rows followed
                                    // by the addSpace(20) spacer.
                                    mAdapter.onBind {
                                        val beans: Array<MessageBean> = collection.list.toTypedArray()
                                        bindData(R.layout.item_notification, null, { binding: ViewDataBinding, _: Int, bean: MessageBean ->
                                            if (binding is ItemNotificationBinding) {
                                                binding.message = bean
                                            }
                                        }, *beans)
                                        addSpace(20)
                                    }
                                    // Passes hasMore() to the list so top load-more follows
                                    // whether more pages exist; the empty and error branches never
                                    // make this call.
                                    requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
                                            .withTopLoadMore(collection.hasMore())
                                }
                            } else {
                                // 数据错误
                                requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
                                        .withError()
                            }
                        }
                    }
                }
        )
    }
}
