/*
 * Tab strip for a ViewPager where each tab's text view is restyled: the selected tab is bold at a
 * larger pixel size and the others are normal at a smaller one. init reads both sizes from
 * styleable attributes. setupWithViewPager then inflates the custom tab views, copies in the page
 * titles and attaches a page listener. Selection callbacks apply the final styles. During a drag,
 * the page listener interpolates the sizes and uses mLastPositionOffset to tell which way the
 * pager is moving.
 */
package com.valberix.project.ux.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.valberix.project.R

class SKLTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs),
    TabLayout.OnTabSelectedListener {

    /**
     * Layout used for each tab's custom view; it must contain a TextView with id tvTabName, and a
     * value of 0 makes setupWithViewPager skip all custom styling.
     */
    private var mCustomTabViewRes: Int = 0
    /**
     * Both sizes are in pixels; the fallbacks 20 and 16 in init are raw pixel values, not dp.
     */
    private var mSelectedTabTextSize: Int = 0
    private var mUnSelectedTabTextSize: Int = 0

    // 用一个变量来保存上一次滑动偏移量
    private var mLastPositionOffset: Float = 0.toFloat()

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        // Remove ripple background
        tabRippleColor = ContextCompat.getColorStateList(context, R.color.transparent)
        addOnTabSelectedListener(this)
        setCustomViewRes(R.layout.layout_tab_child)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SKLTabLayout, 0, 0)
        mSelectedTabTextSize = a.getDimensionPixelSize(R.styleable.SKLTabLayout_selectedTextSize, 20)
        mUnSelectedTabTextSize = a.getDimensionPixelSize(R.styleable.SKLTabLayout_unSelectedTextSize, 16)
        a.recycle()
    }

    override fun onTabReselected(tab: Tab?) {
    }

    override fun onTabUnselected(tab: Tab?) {
        setTabSelected(this.getTabTextView(tab), false)

    }

    override fun onTabSelected(tab: Tab?) {
        setTabSelected(this.getTabTextView(tab), true)
    }

    fun setCustomViewRes(customTabRes: Int) {
        mCustomTabViewRes = customTabRes;
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        // With no custom layout, the tabs built by super keep their default look and no page
        // listener is added.
        if (mCustomTabViewRes == 0)
            return
        setupOnPageChangedListener(viewPager)
        val adapter = viewPager?.adapter
        val max : Int = adapter?.count ?: 0
        for (i in 0 until max) {
            val tabAt : Tab? = getTabAt(i)
            if (tabAt != null) {
                tabAt.setCustomView(mCustomTabViewRes)
            }
            val tabTextView: TextView? = this.getTabTextView(tabAt)
            if (tabTextView != null) {
                tabTextView.setTextColor(getTabTextColors())
                val title = adapter?.getPageTitle(i)
                tabTextView.text = title

                // The first tab always starts styled as selected, whatever the pager's current
                // item is.
                setTabSelected(tabTextView, i == 0)
            }
        }
    }

    private fun setTextSize(textView: TextView?, px: Float) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
        }
    }

    private fun setTabSelected(textView: TextView?, isSelected: Boolean) {
        if (textView != null) {
            textView.isSelected = isSelected
        }
        if (isSelected) {
            setTextSize(textView, mSelectedTabTextSize.toFloat())
            if (textView != null) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        } else {
            setTextSize(textView, mUnSelectedTabTextSize.toFloat())
            if (textView != null) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * Returns null when the tab is null, has no custom view, or its layout lacks tvTabName.
     */
    private fun getTabTextView(tab: Tab?): TextView? {
        if (tab != null) {
            val customView: View? = tab.customView
            if(customView != null) {
                val textView: TextView? = customView.findViewById(R.id.tvTabName)
                return textView
            }
        }
        return null
    }

    private fun setupOnPageChangedListener(viewPager: ViewPager?) {
        viewPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // At rest the offset is 0; resetting here means the first frame of the next drag
                // only records its offset, because finding the direction needs two frames.
                if (positionOffset == 0f) {
                    mLastPositionOffset = 0f
                    return
                }

                if (mLastPositionOffset!= 0f) {
                    val max = mSelectedTabTextSize - mUnSelectedTabTextSize

                    var startText: TextView?
                    var endText: TextView?
                    var textSize: Double

                    // A rising offset means dragging toward position+1, so the tab at position
                    // shrinks and position+1 grows; a falling offset reverses the roles.
                    if (positionOffset > mLastPositionOffset) {
                        // 向左侧滑动，position是左侧的tab, position+1是右侧即将成为选中的tab
                        startText = getTabTextView(getTabAt(position))
                        endText = getTabTextView(getTabAt(position + 1))

                        // Example: sizes 20 and 16 give max 4; offset 0.3 yields rint(1.2) = 1, so
                        // the growing tab targets 17 and the shrinking tab 19.
                        textSize = Math.rint((max * positionOffset).toDouble())
                    } else {
                        // 向右侧滑动，position是左侧即将成为选中的Tab，position+1是右侧的tab
                        startText = getTabTextView(getTabAt(position + 1))
                        endText = getTabTextView(getTabAt(position))

                        // Measured from the far end, so an offset of 0.7 while moving back also
                        // gives rint(1.2) = 1.
                        textSize = Math.rint((max * (1 - positionOffset)).toDouble())
                    }
                    val size = textSize.toFloat()

                    val startTextSize = mUnSelectedTabTextSize + size
                    val endTextSize = mSelectedTabTextSize - size

                    // startTextSize goes to the growing tab (endText), and only when it is larger
                    // than that tab's current pixel size, so sizes never step backwards mid-drag;
                    // a null view compares against 0, and setting its size does nothing.
                    if (startTextSize > if (endText?.textSize != null) {
                            endText.textSize
                        } else {
                            0f
                        }
                    )
                    {
                        setTextSize(endText, startTextSize)
                    }

                    // Likewise, the shrinking tab only ever gets smaller.
                    if (endTextSize < if (startText?.textSize != null) {
                            startText.textSize
                        } else {
                            0f
                        }
                    )
                    {
                        setTextSize(startText, endTextSize)
                    }
                }
                // Stored after the comparison, so the next frame sees this frame's offset as the
                // previous one.
                mLastPositionOffset = positionOffset;
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }
}
