/*
 * A RecyclerView that drives paging in both directions and shows state indicators as head and foot
 * rows of a DataBindingAdapter. Callers arm paging with withLoadMore or withTopLoadMore. A scroll
 * listener added by every constructor records the first and last visible positions. When scrolling
 * goes idle at an end whose flag is set, it clears that flag and fires the registered callback, so
 * one arming yields one call. withAnyEmpty, withHeadAnyEmpty and withError instead replace the
 * foot with an indicator layout.
 */
package com.valberix.project.ux.components

import android.content.Context
import android.util.AttributeSet

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.valberix.project.R
import com.valberix.project.ux.extensions.getColor

class IndicatorRecyclerView : RecyclerView {
    /**
     * This is the item count recorded by the last withTopLoadMore call. It is compared with the
     * new count to choose the scroll target after rows are added above.
     */
    var count: Int = 0
    /**
     * These flags arm bottom and top paging. The scroll listener clears them before firing its
     * callback, and only the with*LoadMore calls set them again.
     */
    internal var mLoadMore: Boolean = false
    internal var mTopLoadMore: Boolean = false
    private var onLoadMore: (() -> Unit)? = null
    private var onTopLoadMore: (() -> Unit)? = null

    fun setOnLoadMore(onLoadMore: () -> Unit) { this.onLoadMore = onLoadMore }

    fun setOnTopLoadMore(onTopLoadMore: () -> Unit) { this.onTopLoadMore = onTopLoadMore }

    constructor(context: Context) : super(context) {
        addOnScrollListener(object : OnScrollListener() {
            var lastVisibleItemPosition: Int = 0
            var firstVisibleItemPosition: Int = 0

            // These positions are saved on every scroll so the idle check can use them. This needs
            // a LinearLayoutManager, because any other manager type makes the cast throw.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }


            // For example, with 25 items the total here is the last index, 24. An idle stop with
            // position 24 visible then fires onLoadMore if mLoadMore is set.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = (recyclerView.layoutManager?.itemCount ?: 0) - 1
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The flag is cleared before the callback runs, so several idle events at the
                    // bottom trigger a single load until withLoadMore(true) arms it again.
                    if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount && mLoadMore) {
                        mLoadMore = false
                        onLoadMore?.invoke()
                    }
                    // The visible-count guard keeps an empty list from firing. Because the saved
                    // positions start at 0, an idle event before any scroll still counts as being
                    // at the top.
                    if (visibleItemCount > 0 && firstVisibleItemPosition <= 0 && mTopLoadMore) {
                        mTopLoadMore = false
                        onTopLoadMore?.invoke()
                    }
                }
            }
        })
    }

    /**
     * This constructor adds the same listener as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addOnScrollListener(object : OnScrollListener() {
            var lastVisibleItemPosition: Int = 0
            var firstVisibleItemPosition: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = (recyclerView.layoutManager?.itemCount ?: 0) - 1
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount && mLoadMore) {
                        mLoadMore = false
                        onLoadMore?.invoke()
                    }
                    if (visibleItemCount > 0 && firstVisibleItemPosition <= 0 && mTopLoadMore) {
                        mTopLoadMore = false
                        onTopLoadMore?.invoke()
                    }
                }
            }
        })
    }

    /**
     * This constructor adds the same listener as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        addOnScrollListener(object : OnScrollListener() {
            var lastVisibleItemPosition: Int = 0
            var firstVisibleItemPosition: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                firstVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = (recyclerView.layoutManager?.itemCount ?: 0) - 1
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount && mLoadMore) {
                        mLoadMore = false
                        onLoadMore?.invoke()
                    }
                    if (visibleItemCount > 0 && firstVisibleItemPosition <= 0 && mTopLoadMore) {
                        mTopLoadMore = false
                        onTopLoadMore?.invoke()
                    }
                }
            }
        })
    }

    fun withTopLoadMore(loadMore: Boolean) {

        setBackgroundColor(getColor(R.color.primaryLightGrey))
        val adapter = adapter as? DataBindingAdapter

        // Any previous head is dropped first, so repeated calls never stack load-more rows.
        adapter?.removeHead()

        if (loadMore) {
            // The head uses a single placeholder item so that exactly one load-more row is bound.
            adapter?.bindHead(R.layout.item_load_more, viewDataType = *mutableListOf(Any()).toTypedArray())
        }

        val itemCount = layoutManager?.itemCount ?: 0
        // For example, a previous count of 10 and a new itemCount of 30 give position 20, which is
        // placed at the very top with zero offset.
        val toppestShowItem = itemCount - this@IndicatorRecyclerView.count

        // On the first call, or when nothing was added, the list jumps to its last item instead of
        // keeping a position.
        if (this@IndicatorRecyclerView.count == 0 || itemCount == this@IndicatorRecyclerView.count) {
            scrollToPosition(itemCount - 1)
        } else {
            // 加载完之后，定位到新加载完的item的顶部
            (layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(toppestShowItem, 0)
        }
        // The count is stored after scrolling so the next call can measure how many items were
        // prepended.
        this@IndicatorRecyclerView.count = itemCount
        adapter?.notifyDataSetChanged()

        // Top paging is armed last, after the head and scroll position are settled.
        mTopLoadMore = loadMore
    }

    /**
     * The foot is rebuilt each time: a load-more row while more data exists, otherwise a no-more
     * row when showBottomDivider is true, and no foot when both are false.
     */
    fun withLoadMore(loadMore: Boolean, showBottomDivider: Boolean = true) {

        setBackgroundColor(getColor(R.color.primaryLightGrey))
        (adapter as? DataBindingAdapter)?.removeFeet()
        when {
            loadMore -> (adapter as? DataBindingAdapter)?.bindFeet(R.layout.item_load_more, items = *mutableListOf(Any()).toTypedArray())
            showBottomDivider -> (adapter as? DataBindingAdapter)?.bindFeet(R.layout.item_no_more, items = *mutableListOf(Any()).toTypedArray())
        }
        (adapter as? DataBindingAdapter)?.notifyDataSetChanged()

        // Bottom paging is re-armed only when more data is expected.
        mLoadMore = loadMore
    }

    /**
     * The data source is reset before the indicator is shown, so the indicator foot is the only
     * content left.
     */
    fun withAnyEmpty(indicatorRes: Int, onCreate: ((ViewDataBinding) -> Unit)? = null) {
        (adapter as? DataBindingAdapter)?.resetDataSource()
        setBackgroundColor(getColor(R.color.primaryWhite))
        withIndicator(indicatorRes, onCreate)
    }

    /**
     * This works like withAnyEmpty but keeps the existing data source.
     */
    fun withHeadAnyEmpty(indicatorRes: Int, onCreate: ((ViewDataBinding) -> Unit)? = null) {
        val adapter = (adapter as? DataBindingAdapter)
        setBackgroundColor(getColor(R.color.primaryWhite))
        withIndicator(indicatorRes, onCreate)
    }

    /**
     * The error indicator uses the same foot-replacement path with a fixed layout.
     */
    fun withError(onCreate: ((ViewDataBinding) -> Unit)? = null) {
        setBackgroundColor(getColor(R.color.primaryWhite))
        withIndicator(R.layout.item_error_indicator, onCreate)
    }

    /**
     * This replaces any foot with one row of indicatorRes bound to a placeholder item, and passes
     * onCreate through to bindFeet.
     */
    private fun withIndicator(indicatorRes: Int, onCreate: ((ViewDataBinding) -> Unit)? = null) {
        (adapter as? DataBindingAdapter)?.removeFeet()
        (adapter as? DataBindingAdapter)?.bindFeet(indicatorRes, onCreate, items = *mutableListOf(Any()).toTypedArray())
        (adapter as? DataBindingAdapter)?.notifyDataSetChanged()
    }
}
