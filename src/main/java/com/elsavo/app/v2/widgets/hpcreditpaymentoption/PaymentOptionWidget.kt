/*
 * Draws one selectable payment option as a card. The selection state picks the stroke color, the
 * background color and the title font. The option's title, subtitle and amount fill three text
 * views, and each is hidden when its text is blank. A tap anywhere on the widget goes to a
 * WidgetClickListener built from the config.
 */
package com.elsavo.app.v2.widgets.hpcreditpaymentoption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.PaymentOptionBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

/**
 * Zero is the companion constant 0, used here as the default defStyleAttr.
 */
class PaymentOptionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = Zero
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Inflated without attaching it to a parent; init adds the root itself.
     */
    private val binding: PaymentOptionBinding by lazy {
        PaymentOptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    companion object {
        const val Zero = 0
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)

    }

    /**
     * Throws ClassCastException for any other config type. IsSelected is nullable, and the checks
     * below draw null the same as false.
     */
    override fun bind(hpWidgetConfig: HPWidgetConfig) {
        val config = hpWidgetConfig as HPCreditPaymentOptionWidgetConfig
        binding.cardView.apply {
            // When selected, the stroke is bg_color_type29 and the fill is bg_color_type7. When
            // not selected, they are bg_color_type14 and bg_color_type2.
            strokeColor = ContextCompat.getColor(
                context, if (config.isSelected == true)
                    R.color.bg_color_type29 else R.color.bg_color_type14)
            setCardBackgroundColor(
                ContextCompat.getColor(
                    context, if (config.isSelected == true)
                        R.color.bg_color_type7 else R.color.bg_color_type2)
            )
        }
        val option = config.paymentOption
        binding.titleHitv.apply {
            // A null option passes null text here and hides all three text views.
            setData(text = option?.title, visible = !option?.title.isNullOrBlank())
            typeface =
                ResourcesCompat.getFont(
                    this@PaymentOptionWidget.context,
                    if (config.isSelected == true) R.font.ginger_semibold
                    else R.font.ginger_medium
                )
        }
        binding.subtitleHitv.setData(text = option?.subtitle, visible = !option?.subtitle.isNullOrBlank())
        binding.amountTextHitv.setData(text = option?.amountText, visible = !option?.amountText.isNullOrBlank())
        // The listener is set on this widget, not on the card, so the whole row responds to
        // clicks.
        setOnClickListener(WidgetClickListener(config, 8))
    }

    override fun getScrollStateKey(): String? {
        return null
    }

}
