/*
 * A rounded card that shows one remote image. The url and corner radius are read from XML
 * attributes at construction; onFinishInflate then styles the card, inflates the inner image
 * layout and loads the url through FrescoLoader. setComponentUrl later goes through the same
 * loading path.
 */
package com.valberix.project.ux.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.facebook.drawee.view.SimpleDraweeView
import com.valberix.project.R
import com.valberix.project.media.image.FrescoLoader
import com.valberix.project.ux.extensions.dpToPx

class ImageComponent : CardView {
    private var mComponentUrl: String? = null
    private var mCardRadius: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ImageComponent,
                defStyleAttr,
                0
            )
        // Index 0: component url, index 1: card radius
        mComponentUrl = a.getString(
            0
        )
        // When the attribute is absent, the radius falls back to 5 dp converted to pixels.
        mCardRadius = a.getDimensionPixelSize(
            1, 5.dpToPx()
        )
        a.recycle()
    }

    fun setComponentUrl(componentUrl: String?) {
        setImageUrl(componentUrl)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        radius = mCardRadius.toFloat()
        cardElevation = 0f
        setContentPadding(1, 1, 1, 1)

        // The image view with id sdComponent exists only once this merge layout is inflated into
        // the card, so the load on the next line must come after it.
        inflate(context, R.layout.merge_image, this)
        setImageUrl(mComponentUrl)
    }

    private fun setImageUrl(imageUrl: String?) {
        // A null or empty url is skipped, which leaves any image already shown in place. The check
        // also makes the !! below non-throwing.
        if (!TextUtils.isEmpty(imageUrl)) {
            FrescoLoader.load(findViewById<SimpleDraweeView>(R.id.sdComponent), imageUrl!!)
        }
    }
}
