/*
 * Shows one line of header text taken from an FAQ header config. The layout is inflated lazily and
 * added as the only child during init, and bind only overwrites the text, so repeat calls just
 * replace it.
 */
package com.elsavo.app.v2.widgets.hpfaqheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemFpFaqHeaderBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPFaqHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        AdapterItemFpFaqHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws a ClassCastException here.
        config as HPFaqHeaderWidgetConfig
        binding.tvText.text = config.header
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }
}
