/*
 * Icon-font text view that reads two boolean flags from its layout attributes: one turns on touch
 * feedback, the other a drop shadow on the glyph. The constructor reads both flags and enables
 * antialiasing. It then attaches the feedback touch listener when asked and applies the shadow.
 * setShadowOnIconfont changes the flag later and reapplies the shadow.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.utils.dimenFloat

class ZIconFontTextView @JvmOverloads constructor(
  ctx: Context,
  set: AttributeSet? = null,
  defStyleAttr: Int = R.attr.sushiIconAppearance,
  defStyleRes: Int = 0,
) :
    SushiIconTextView(ctx, set, defStyleAttr, defStyleRes) {

    val attrs: AttributeSet? = set

    private val touchEffectEnabled: Boolean

    private var shadowOnIconFont: Boolean = false

    private var lastTextColor: Int = currentTextColor

    init {
        // Indices 0 and 1 below follow the attribute order in AtomicStyleable.labelAttrs.
        val a = context.obtainStyledAttributes(set, AtomicStyleable.labelAttrs)
        // Both flags default to false when the attribute is absent, so a plain XML view has
        // neither touch feedback nor a visible shadow.
        touchEffectEnabled = a.getBoolean(0, false)
        shadowOnIconFont = a.getBoolean(1, false)
        a.recycle()
        // OR-ing in ANTI_ALIAS_FLAG keeps every paint flag already set.
        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG
        lastTextColor = currentTextColor
        try {
            if (touchEffectEnabled) {
                setOnTouchListener { v, event ->
                    ZTouchFeedbackHelper.generateOnTouchFeedback(
                        this@ZIconFontTextView,
                        v,
                        event,
                        true
                    )
                }
            }
        } catch (e: Exception) {
        }
        applyShadow()
    }

    /**
     * Radius and offsets are the same in both branches and only the color differs. Turning the
     * shadow off applies a transparent shadow color instead of removing the layer.
     */
    fun applyShadow() {
        try {
            if (shadowOnIconFont) {
                setShadowLayer(
                    dimenFloat(R.dimen.icon_font_shadow_radius, context),
                    dimenFloat(R.dimen.icon_font_shadow_dx, context),
                    dimenFloat(R.dimen.icon_font_shadow_dy, context),
                    ContextCompat.getColor(context, R.color.text_shadow)
                )
            } else {
                setShadowLayer(
                    dimenFloat(R.dimen.icon_font_shadow_radius, context),
                    dimenFloat(R.dimen.icon_font_shadow_dx, context),
                    dimenFloat(R.dimen.icon_font_shadow_dy, context),
                    ContextCompat.getColor(context, R.color.color_transparent)
                )
            }
        } catch (e: Exception) {
        }
    }

    fun getShadowOnIconFont(): Boolean {
        return shadowOnIconFont
    }

    fun setShadowOnIconfont(show: Boolean) {
        shadowOnIconFont = show
        applyShadow()
    }

    /**
     * Records each color set, so lastTextColor stays in step with the text color shown.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        lastTextColor = color
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
