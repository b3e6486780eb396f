package com.zomato.sushilib.utils.widgets

import android.widget.TextView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Puts icon-font glyphs at the start or end of a text view, as compound drawables in the text's
 * colour. A null or empty code removes the drawable on that side.
 */
object DrawableWidgets {

    @JvmStatic
    fun setStartDrawable(textView: TextView, sizeSource: TextView?, iconCode: String?) =
        DrawableHelper.setPrefixIcon(textView, sizeSource, iconCode)

    @JvmStatic
    fun applyTextDrawableStart(textView: TextView, sizeSource: TextView?, iconCode: String?) =
        DrawableHelper.setPrefixIcon(textView, sizeSource, iconCode)

    @JvmStatic
    fun applyTextDrawableEnd(textView: TextView, sizeSource: TextView?, iconCode: String?) =
        DrawableHelper.setSuffixIcon(textView, sizeSource, iconCode)

    @JvmStatic
    fun setEndDrawable(textView: TextView, sizeSource: TextView?, iconCode: String?) =
        DrawableHelper.setSuffixIcon(textView, sizeSource, iconCode)

    /**
     * Puts the glyph [iconCode] at the end of [textView], [textSize] pixels high in [color] (the
     * expand/collapse arrow of a button); a null or empty code removes it.
     */
    @JvmStatic
    fun setCollapsibleDrawableTextViewData(textView: TextView, iconCode: String?, textSize: Int, color: Int) {
        val d = textView.compoundDrawablesRelative
        val icon = if (iconCode.isNullOrEmpty()) null else IconDrawable.IconDrawableBuilder(textView.context)
            .setText(iconCode)
            .setTextSize(textSize)
            .setColor(color)
            .build()
        textView.setCompoundDrawablesRelative(d[0], d[1], icon, d[3])
    }

    object DrawableHelper {

        /**
         * The icon size [sizeSource] asks for at the start, else the text size of [textView].
         */
        private fun startSize(textView: TextView, sizeSource: TextView?): Int =
            (sizeSource as? SushiButton)?.getPrefixIconResId()
                ?: (sizeSource as? SushiTextView)?.getStartIconSize()
                ?: textView.textSize.toInt()

        private fun endSize(textView: TextView, sizeSource: TextView?): Int =
            (sizeSource as? SushiButton)?.getSuffixIconResId()
                ?: (sizeSource as? SushiTextView)?.getEndIconSize()
                ?: textView.textSize.toInt()

        private fun build(textView: TextView, iconCode: String?, size: Int): IconDrawable? {
            if (iconCode.isNullOrEmpty()) return null
            return IconDrawable.IconDrawableBuilder(textView.context)
                .setText(iconCode)
                .setTextSize(size)
                .setColor(textView.currentTextColor)
                .build()
        }

        @JvmStatic
        fun setPrefixIcon(textView: TextView, sizeSource: TextView?, iconCode: String?) {
            val d = textView.compoundDrawablesRelative
            textView.setCompoundDrawablesRelative(
                build(textView, iconCode, startSize(textView, sizeSource)), d[1], d[2], d[3]
            )
        }

        @JvmStatic
        fun setSuffixIcon(textView: TextView, sizeSource: TextView?, iconCode: String?) {
            val d = textView.compoundDrawablesRelative
            textView.setCompoundDrawablesRelative(
                d[0], d[1], build(textView, iconCode, endSize(textView, sizeSource)), d[3]
            )
        }

        /** The glyph [iconCode] at the start of [textView], sized as [sizeSource] asks (as [setPrefixIcon]). */
        @JvmStatic
        fun setIconDrawable(textView: TextView, sizeSource: TextView?, iconCode: String?) =
            setPrefixIcon(textView, sizeSource, iconCode)

        /**
         * The glyph [iconCode] at the end of [textView], [sizePx] pixels in [color], as
         * [IconDrawableHelper.setEndIcon] sets it; an empty code clears it.
         */
        @JvmStatic
        fun setEndIcon(textView: TextView, iconCode: String?, sizePx: Int, color: Int) =
            IconDrawableHelper.setEndIcon(textView, iconCode, sizePx, color)
    }
}
