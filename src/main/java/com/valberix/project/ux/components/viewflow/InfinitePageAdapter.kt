/*
 * Makes a short list look endless to a ViewPager. With two or more items it reports 10000 pages
 * and maps each one back to an item by remainder. Every page gets a fresh view from onCreateView,
 * which may be wrapped in a centered RelativeLayout. The view added to the container is the object
 * the pager later matches and removes.
 */
package com.valberix.project.ux.components.viewflow

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import com.sj.arch.app.UIScope.getDisplayWidth

abstract class InfinitePageAdapter<T>(var mDataSource: List<T>) : PagerAdapter() {

    abstract fun onCreateView(container: ViewGroup): View
    abstract fun onBindView(convertView: View, position: Int)

    /**
     * 页面宽度占屏幕宽度的比例，大于 0 时将页面包裹在居中的容器中
     */
    private var mScreenRatio = 0f

    /**
     * 宽高比例
     */
    private var mWHRatio = 1.0f

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val sourcePosition = getSourcePosition(position)

        val convertView = onCreateView(container)
        getView(container.context, convertView).let {
            container.addView(it)
            onBindView(it, sourcePosition)
            return it
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return if (dataSourceSize > 1) {
            // A fixed large page count is used; with one item or none the real size is returned,
            // so there is nothing to swipe through.
            10000
        } else {
            dataSourceSize
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        container.removeView(obj as View)
    }

    fun setDataSource(dataSource: List<T>) {
        mDataSource = dataSource
        notifyDataSetChanged()
    }

    /**
     * Only pages created after this call use the new ratio, because getView reads it each time a
     * page is instantiated.
     */
    fun setMultiScreen(current: Float) {
        mScreenRatio = current
    }

    fun setWHRatio(ratio: Float) {
        this.mWHRatio = ratio
    }

    private fun getView(context: Context, view: View) = if(mScreenRatio > 0) {
        (view.parent as? ViewGroup)?.removeView(view)
        RelativeLayout(context).apply {
            // Example: display width 1080 and ratio 0.8 give an 864 px wide page, and mWHRatio 0.5
            // makes it 432 px tall.
            val with = (context.getDisplayWidth() * mScreenRatio).toInt()
            val params = RelativeLayout.LayoutParams(with, (with * mWHRatio).toInt())
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            view.layoutParams = params
            addView(view)
        }
    }else {
        view
    }

    /**
     * Example with 3 items: page 5000 maps to item 2. With an empty list the count is 0, so the
     * pager asks for no page to map.
     */
    private fun getSourcePosition(position: Int) = position % dataSourceSize

    val dataSourceSize: Int
        get() = mDataSource.size
}
