/*
 * Shows a card with a title, a subtitle and a styled request label, and makes the whole card
 * clickable. bind casts the config to HPProductRequestWidgetConfig, writes the three texts into
 * the inflated card and attaches a WidgetClickListener built from the config.
 */
package com.elsavo.app.v2.widgets.hpproductrequest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.CardThreeTextBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener

class ProductRequestWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), HPWidgetView {

    private val binding by lazy {
        CardThreeTextBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Asks for full parent width and content height; a parent that adds this view with its own
        // params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val productRequestConfig = config as HPProductRequestWidgetConfig
        with(binding) {
            textC.text = productRequestConfig.requestTitle
            textB.text = productRequestConfig.subtitle
            // The request text goes into textA under the name priceStr; the same padding of 4f is
            // used on all four sides.
            val priceStr = productRequestConfig.requestProductText
            val padding = 4f
            textA.setData(
                text = priceStr,
                backgroundColor = "#EF4F5F",
                textColor = "#FFFFFF",
                borderColor = "#EF4F5F",
                paddingStart = padding,
                paddingEnd = padding,
                paddingTop = padding,
                paddingBottom = padding,
            )
            // Built from this config and the number 7; each bind sets a new listener, which
            // replaces the previous one on the card.
            val clickListener = WidgetClickListener(productRequestConfig, 7)
            card.setOnClickListener(clickListener)
        }
    }

    override fun getScrollStateKey(): String? = null

    companion object {
        const val INITIAL_VALUE = 0
    }
}
