/*
 * Shows one sort-order option as a text title with a divider, and is the view the order factory
 * builds. The binding is inflated once and attached in init. Each bind call replaces the layout
 * params, fills the title from the config's order value, and sets the selected look and the click
 * listener.
 */
package com.elsavo.app.v2.widgets.hpfilterorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.TextOverlayBinding
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class HPFilterOrderWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), HPWidgetView {

    /**
     * Inflated against this layout but not attached to it, so init adds the root itself; reading
     * binding in init forces inflation at construction.
     */
    private val binding: TextOverlayBinding by lazy {
        TextOverlayBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.container)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        val filterOrderConfig = config as HPFilterOrderWidgetConfig
        val layoutParams = ConstraintLayout.LayoutParams(-2, -2)
        // only the first item gets a leading margin
        layoutParams.marginStart = DimensionUtils.dpToPx(context, if (filterOrderConfig.span == 0) 6.0f else 0.0f)
        layoutParams.marginEnd = DimensionUtils.dpToPx(context, 0.0f)
        layoutParams.topMargin = DimensionUtils.dpToPx(context, 0.0f)
        layoutParams.bottomMargin = DimensionUtils.dpToPx(context, 0.0f)
        this.layoutParams = layoutParams
        val itemBinding = binding
        itemBinding.titleText.text = filterOrderConfig.keyValue?.value
        // A selected option shows a disabled title and a visible divider. INVISIBLE, not GONE,
        // keeps the divider's space, so the height stays the same in both states.
        itemBinding.titleText.isEnabled = !filterOrderConfig.isSelected
        itemBinding.divider.visibility = if (filterOrderConfig.isSelected) View.VISIBLE else View.INVISIBLE
        setOnClickListener(WidgetClickListener(filterOrderConfig, 12))
    }
}
