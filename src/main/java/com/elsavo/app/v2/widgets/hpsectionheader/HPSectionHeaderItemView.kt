/*
 * A header row that inflates its binding into itself once, then on each bind casts the generic
 * config to the section-header config, applies vertical padding from dp values, sets a parsed or
 * transparent background, and shows the title only when it is not blank.
 */
package com.elsavo.app.v2.widgets.hpsectionheader

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpSectionHeaderItemBinding
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPSectionHeaderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated without attaching, then added exactly once in init.
     */
    private val binding by lazy {
        AdapterItemHpSectionHeaderItemBinding.inflate(LayoutInflater.from(context), this, false)
    }
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }


    override fun bind(config: HPWidgetConfig) {
        // A config of any other type throws ClassCastException here.
        val strConfig = config as HPSectionHeaderItemWidgetConfig
        binding.container.setPadding(
            0,
            strConfig.paddingTop.dpFloatToPxInt(),
            0,
            strConfig.paddingBottom.dpFloatToPxInt()
        )

        // With a null bgColor, the background is cleared. Color.parseColor throws
        // on a string it can't parse.
        strConfig.bgColor?.let {
            binding.container.setBackgroundColor(Color.parseColor(it))
        } ?: binding.container.setBackgroundColor(Color.TRANSPARENT)

        with(binding.icon) {
            setText(
                text = strConfig.headerTitle,
                forceRequestLayout = true,
                isVisible = !strConfig.headerTitle.isNullOrBlank()
            )
        }
    }

    /**
     * Returning null means the widget framework keeps no scroll state for this row.
     */
    override fun getScrollStateKey(): String? = null

}
