/*
 * Renders an order-number config as text beside a clickable icon, in a layout that fills the
 * parent's width and wraps its content's height.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusordernumber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.ImageTextBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener

class HPPayStatusOrderNumberWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultFlags
) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    companion object {
        internal const val defaultFlags = 0
    }

    /**
     * Inflated without attaching so that init can add the root itself; the init block forces this
     * lazy value at construction.
     */
    private val binding by lazy { ImageTextBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here; after the cast, config is
        // smart-cast for the lines below.
        config as HPPayStatusOrderNumberWidgetConfig
        // A null orderNo leaves the text empty.
        binding.text.text = config.orderNo
        binding.icon.setOnClickListener(WidgetClickListener(5, this, config))
    }


    override fun getScrollStateKey(): String? = null
}
