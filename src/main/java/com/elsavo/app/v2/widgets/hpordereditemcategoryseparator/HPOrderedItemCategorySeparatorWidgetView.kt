/*
 * Renders the category separator as a full-width, wrap-height ConstraintLayout that hosts a layout
 * from a generated view binding. The binding is lazy but is first read in init, which adds its
 * root as the sole child, so the layout exists once the view is constructed.
 */
package com.elsavo.app.v2.widgets.hpordereditemcategoryseparator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpOrderedItemCategorySeparatorBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPOrderedItemCategorySeparatorWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr
), HPWidgetView {
    private val binding by lazy {
        AdapterItemHpOrderedItemCategorySeparatorBinding.inflate(LayoutInflater.from(context), this, false)
    }
    init{
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }
    override fun bind(config: HPWidgetConfig) {
        // The cast throws ClassCastException when a config of any other type is passed.
        val data = (config as HPOrderedItemCategorySeparatorWidgetConfig)

    }
    override fun getScrollStateKey(): String? {
        return null
    }
}
