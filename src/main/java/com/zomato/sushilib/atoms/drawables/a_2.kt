package com.zomato.sushilib.atoms.drawables

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Holder of the icon drawable builder [a_3].
 */
class a_2 {

    /**
     * The [IconDrawable.IconDrawableBuilder] under the names its callers use: the drawable [b], its
     * glyph ([c] a string, [f] a string resource), its colour ([b] a colour resource; b.a takes a
     * colour int) and its size ([d] pixels, [e] a dimension resource).
     */
    class a_3(private val context: Context) : IconDrawable.IconDrawableBuilder(context) {
        @JvmField
        val b: IconDrawable = drawable

        fun c(icon: String?): a_3 {
            setText(icon)
            return this
        }

        fun f(@StringRes iconRes: Int): a_3 = c(context.getString(iconRes))

        fun b(@ColorRes colorRes: Int): a_3 {
            setColor(ContextCompat.getColor(context, colorRes))
            return this
        }

        fun d(sizePx: Int): a_3 {
            setTextSize(sizePx)
            return this
        }

        fun e(@DimenRes sizeRes: Int): a_3 = d(context.resources.getDimensionPixelSize(sizeRes))
    }
}
