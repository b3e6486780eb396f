package com.zomato.sushilib.utils.widgets

import android.widget.TextView

/**
 * [DrawableWidgets] under its short name; [a_2] is its drawable helper.
 */
class c_2 {
    object a_2 {
        /**
         * [DrawableWidgets.DrawableHelper.setSuffixIcon]: the icon font glyph [iconCode] at the
         * end of [textView], sized from [sizeSource]; an empty code clears it.
         */
        @JvmStatic
        fun c(textView: TextView, sizeSource: TextView?, iconCode: String?) =
            DrawableWidgets.DrawableHelper.setSuffixIcon(textView, sizeSource, iconCode)
    }
}
