/*
 * Shows up to three labelled slots (left, centre and right) for an ordered-item header, each
 * filled from one CTA in the config. Construction inflates the layout and attaches it. bind then
 * only updates each slot's text and visibility.
 */
package com.elsavo.app.v2.widgets.hporderedItemheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpOrderedItemHeaderBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPOrderedItemHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching. addView in init attaches the root, and that access also forces
     * the lazy inflation during construction.
     */
    private val binding: AdapterItemHpOrderedItemHeaderBinding by lazy {
        AdapterItemHpOrderedItemHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(binding.root)
    }

    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {

        val headerConfig = config as HPOrderedItemHeaderWidgetConfig

        // A slot is visible only when its CTA text is non-blank. A null CTA gives null text, so
        // isNullOrBlank is true and the slot is hidden.
        binding.leftIcon.setData(text = headerConfig.titleCTA?.text , isVisible = !headerConfig.titleCTA?.text.isNullOrBlank())
        binding.centerIcon.setData(text = headerConfig.subTitleCTA?.text ,isVisible = !headerConfig.subTitleCTA?.text.isNullOrBlank())
        binding.rightIcon.setData(text = headerConfig.rightCTA?.text , isVisible = !headerConfig.rightCTA?.text.isNullOrBlank())
    }
}
