/*
 * Shows a wallet filter option as a card whose font, background and text colour switch on the
 * config's isSelected flag, and attaches a click handler to the card on every bind.
 */
package com.elsavo.app.v2.widgets.hpwalletfilter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemHpWalletFilterBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class HPWalletFilterWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated without attaching. init forces the binding and adds its root itself, so the layout
     * exists from construction.
     */
    private val bindingLazy = lazy {
        AdapterItemHpWalletFilterBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    private val binding by bindingLazy

    init {
        // Both dimensions wrap content until a parent replaces these params.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        widgetConfig as HPWalletFilterWidgetConfig
        binding.run {
            // Selected gives medium weight, a #E5F3F3 card and #12A2AB text. Unselected gives
            // regular weight, a #FFFFFF card and #696969 text.
            text.typeface = ResourcesCompat.getFont(context,
                if(widgetConfig.isSelected) R.font.ginger_medium
                else R.font.ginger_regular
                ,
            )
            val newColor = Color.parseColor(if(widgetConfig.isSelected) "#E5F3F3" else "#FFFFFF")
            card.setCardBackgroundColor(newColor)
            val newTextColor = Color.parseColor(if(widgetConfig.isSelected) "#12A2AB" else "#696969")
            text.setTextColor(newTextColor)
            // A null walletFilter shows empty text rather than keeping the label from the previous
            // bind.
            text.text = widgetConfig.walletFilter?.value
            // A new handler is created on each bind, replacing the previous listener and holding
            // the current config.
            card.setOnClickListener(ClickActionHandler(widgetConfig, 21))
        }
    }
    override fun getScrollStateKey(): String? = null
    companion object{
        const val defaultValue = 0
    }
}
