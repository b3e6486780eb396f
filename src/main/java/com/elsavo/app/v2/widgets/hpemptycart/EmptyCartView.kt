package com.elsavo.app.v2.widgets.hpemptycart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.CartClearBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class EmptyCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    private val binding: CartClearBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_hp_empty_cart, this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPEmptyCartWidgetConfig
        binding.iconTextView.bindText(config.title)
        binding.iconTextView.setOnClickListener(ClickActionHandler(config, 9))
    }

    override fun getScrollStateKey(): String? = null
}
