/*
 * Places a ZLottieImageView and a text view side by side in a horizontal row. The image sits at
 * the start with a small end margin, and the text is centred vertically. setData passes the image
 * part of the model to the image view and the title part to the text view. A null model reaches
 * both as null.
 */
package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.zdatainterfaces.ImageTextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.updateMargins

class ZLottieImageTextView : LinearLayout, DataBindable<ImageTextData2> {
    val lottieImageView = ZLottieImageView(context).apply {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.START
        params.setMarginEnd(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
        layoutParams = params
    }
    val title = ZTextView(context).apply {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER_VERTICAL
        layoutParams = params
    }

    @JvmOverloads
    constructor(
        ctx: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(ctx, attrs, defStyleAttr, defStyleRes) {
        addView(lottieImageView)
        addView(title)
        orientation = HORIZONTAL
    }

    /**
     * Applies the size and the start and end margins to the inner animation view when isLottie is
     * true, and to the inner image view otherwise. The margins are passed to updateMargins as
     * given.
     */
    fun applyImageLayout(width: Int, height: Int, startMargin: Int?, endMargin: Int?, isLottie: Boolean) {
        val view = if (isLottie) lottieImageView.lottieAnimationView else lottieImageView.imageView
        view.layoutParams = LayoutParams(width, height)
        view.updateMargins(start = startMargin, end = endMargin)
    }

    /**
     * Changes only the gravity of the image view's current params and assigns them back, so a new
     * layout is requested.
     */
    fun setLottieImageViewGravity(gravity: Int) {
        lottieImageView.layoutParams = (lottieImageView.layoutParams as? LayoutParams)?.apply {
            this.gravity = gravity
        }
    }

    override fun setData(data: ImageTextData2?) {
        lottieImageView.setData(data?.zImageData)
        title.bindTextData(data?.zTitleData)
    }
}
