package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Text view of the ordering module's UI kit that carries icons as compound drawables next to its
 * text: the drawables are set by loaders (StartDrawableApplier, EndDrawableApplier, IconUrlLoader),
 * which then call [onCompoundDrawablesSet].
 */
open class HPIconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HPTextView(context, attrs, defStyleAttr) {

    /**
     * Called once new compound drawables are in place: keeps a gap between the icons and the text
     * and lays the view out again for their size.
     */
    fun onCompoundDrawablesSet() {
        if (compoundDrawablePadding == 0) {
            compoundDrawablePadding = (DRAWABLE_PADDING_DP * resources.displayMetrics.density).toInt()
        }
        requestLayout()
        invalidate()
    }

    /**
     * Shows the text as a tag: coloured text on a coloured background whose corners are rounded
     * by the given radii (dp, clockwise from top-left). The view is gone when showClose is false.
     */
    fun show(
        title: String?,
        textColor: String? = null,
        bgColor: String? = null,
        tl: Float = 0f,
        tr: Float = 0f,
        bl: Float = 0f,
        br: Float = 0f,
        showClose: Boolean = true
    ) {
        visibility = if (showClose) View.VISIBLE else View.GONE
        if (!showClose) return
        text = title
        textColor?.let { setTextColor(Color.parseColor(it)) }
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            bgColor?.let { setColor(Color.parseColor(it)) }
            cornerRadii = floatArrayOf(
                tl * density, tl * density,
                tr * density, tr * density,
                br * density, br * density,
                bl * density, bl * density
            )
        }
    }

    companion object {
        private const val DRAWABLE_PADDING_DP = 4

        /**
         * Fills the view from server values: the view shows only when isTextVisible; colours are
         * hex strings, paddings are in dp, and the background (fill and a 1dp stroke) is drawn
         * only when one of its colours is given. With isVisible the image at leftImageUrl is
         * loaded as the start icon.
         */
        @JvmStatic
        fun bind(
            view: HPIconTextView,
            text: CharSequence?,
            textColor: String? = null,
            backgroundColor: String? = null,
            paddingTop: Float = 0f,
            paddingBottom: Float = 0f,
            paddingRight: Float = 0f,
            paddingLeft: Float = 0f,
            isVisible: Boolean = false,
            isTextVisible: Boolean = true,
            leftImageUrl: String? = null,
            strokeColor: String? = null
        ) {
            view.visibility = if (isTextVisible) View.VISIBLE else View.GONE
            view.text = text
            textColor?.let { view.setTextColor(Color.parseColor(it)) }
            val density = view.resources.displayMetrics.density
            view.setPadding(
                (paddingLeft * density).toInt(),
                (paddingTop * density).toInt(),
                (paddingRight * density).toInt(),
                (paddingBottom * density).toInt()
            )
            if (backgroundColor != null || strokeColor != null) {
                view.background = GradientDrawable().apply {
                    backgroundColor?.let { setColor(Color.parseColor(it)) }
                    strokeColor?.let { setStroke(density.toInt(), Color.parseColor(it)) }
                }
            }
            if (isVisible && !leftImageUrl.isNullOrBlank()) {
                Glide.with(view.context).load(leftImageUrl).into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        StartDrawableApplier(view).invoke(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            }
        }
    }
}
