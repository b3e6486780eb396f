package com.zomato.sushilib.utils.widgets

import android.widget.TextView

/**
 * [DrawableWidgets] under another name; [DrawableHelper] is its drawable helper.
 */
class DrawableWidgetAliases {
    object DrawableHelper {
        /**
         * [DrawableWidgets.DrawableHelper.setSuffixIcon]: the icon font glyph [iconCode] at the
         * end of [textView], sized from [sizeSource]; an empty code clears it.
         */
        @JvmStatic
        fun setSuffixIcon(textView: TextView, sizeSource: TextView?, iconCode: String?) =
            DrawableWidgets.DrawableHelper.setSuffixIcon(textView, sizeSource, iconCode)
    }
}
