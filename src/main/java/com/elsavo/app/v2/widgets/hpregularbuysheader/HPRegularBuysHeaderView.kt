/*
 * Displays a single header row for the regular buys widget using the shared icon and text layout.
 * The view is added once during construction, and bind then fills in the text and colours from an
 * HPRegularBuysHeaderWidgetConfig.
 */
package com.elsavo.app.v2.widgets.hpregularbuysheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.IconTextBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPRegularBuysHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * The layout is inflated with attachToRoot false, so init must add the root with addView or
     * nothing would be shown.
     */
    private val binding by lazy {
        IconTextBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        // A config of any other class makes this cast throw ClassCastException.
        config as HPRegularBuysHeaderWidgetConfig
        binding.iconText.setData(
            text = config.header,
            topPadding = 12f,
            bottomPadding = 12f,
            textColor = config.headerColor,
        )
        // The colours are colour ints, so the background is set on the view directly.
        config.bgColor?.let { binding.iconText.setBackgroundColor(it) }
    }
}
