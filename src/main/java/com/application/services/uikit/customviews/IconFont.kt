/*
 * Text view that draws with the icon typeface from FontWrapper, with optional touch handling and a
 * text shadow set through styled attributes. Outside edit mode, the constructors that take
 * attributes read them before initialize, because initialize uses touchEnabled and
 * shadowOnIconFont. The context-only constructor skips reading, so both flags stay false.
 * setShadowOnIconfont can switch the shadow later.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.application.services.partner.R
import com.application.services.uikit.Styleable
import com.application.services.uikit.utils.FontWrapper

open class IconFont : AppCompatTextView {
    
    private var touchEnabled = false
    var shadowOnIconFont: Boolean = false
        private set
    var originalTextColor = 0
    private val fontType = FontWrapper.FontType.IconFont

    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            initialize()
        }
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        if (!isInEditMode) {
            readAttributes(attr)
            initialize()
        }
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
        context,
        attr,
        defStyle
    ) {
        if (!isInEditMode) {
            readAttributes(attr)
            initialize()
        }
    }

    fun setShadowOnIconfont(shadowOnIconFont: Boolean) {
        this.shadowOnIconFont = shadowOnIconFont
        applyShadow()
    }

    private fun readAttributes(attr: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attr, Styleable.IconFont)
        touchEnabled = ta.getBoolean(IconFont_touchEnabled, false)
        shadowOnIconFont = ta.getBoolean(IconFont_shadowOnIconFont, false)
        ta.recycle()
    }

    private fun initialize() {
        try {
            val fontWrapper = FontWrapper()
            val font = fontWrapper.loadTypeface(context, fontType)
            // A failing typeface load is swallowed and the view keeps its default typeface.
            typeface = font
        }catch (_:Throwable){}
        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG
        // Records the text color as it is at construction, before any later change.
        originalTextColor = currentTextColor
        try {
            if (touchEnabled) {
                setOnTouchListener(ViewTouchDispatcher(this, 0))
            }
        } catch (_: Exception) {

        }
        applyShadow()
    }

    private fun applyShadow() {
        try {
            if (shadowOnIconFont) {
                // Shadow radius is 2 px, offset 1 px right and down; turning it off keeps the same
                // layer with a transparent color.
                setShadowLayer(2f, 1f, 1f, resources.getColor(R.color.text_shadow))
            } else {
                setShadowLayer(2f, 1f, 1f, resources.getColor(R.color.color_transparent))
            }
        } catch (_: Exception) {

        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * Indices into the attribute array from Styleable.IconFont that readAttributes reads.
         */
        private const val IconFont_touchEnabled = 0
        private const val IconFont_shadowOnIconFont = 1
    }
}
