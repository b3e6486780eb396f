/*
 * Binds a see-all tile for a horizontal product rail. bind casts the config to
 * HPHorizontalProductSeeAllWidgetConfig, shows the CTA text and color in the icon-text view, and
 * makes the whole tile clickable through WidgetClickListener.
 */
package com.elsavo.app.v2.widgets.hphorizontalproductseeall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.IconTextBaseBinding
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener

class HPHorizontalProductSeeAllView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    scrollStateHolder: HPScrollStateHolder? = null
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        IconTextBaseBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Takes its own width and the full height of its parent.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val data = config as HPHorizontalProductSeeAllWidgetConfig
        // The text view is enabled only when the CTA text is non-blank; a null CTA passes null
        // text and null color.
        binding.seeAllIconHitv.setData(
            data.cta?.text,
            textColor = data.cta?.textColor,
            enabled = !data.cta?.text.isNullOrBlank()
        )
        // Each bind replaces the previous listener, so clicks always carry the latest config.
        setOnClickListener(WidgetClickListener(data, 4))
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
