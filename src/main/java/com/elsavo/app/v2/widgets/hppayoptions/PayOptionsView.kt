/*
 * Renders the pay-options widget. Each view inflates its layout binding once and attaches it
 * itself. bind then fills the cash, "OR" and online text views from a HPPayOptionsWidgetConfig.
 */
package com.elsavo.app.v2.widgets.hppayoptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AdapterItemHpPayOptionsBinding
import com.elsavo.app.v2.utilities.formatMoney
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class PayOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToRoot false so that init can add the root itself, and first touched
     * there.
     */
    private val binding: AdapterItemHpPayOptionsBinding by lazy {
        AdapterItemHpPayOptionsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config subtype fails this cast with an exception. A null orderAmount gives
        // "Pay using cash". Otherwise the formatted amount sits between the rupee sign and "using
        // cash".
        with(config as HPPayOptionsWidgetConfig) {
            val payOptions = HPPayOptionsWidgetConfig.PayOptionLabels(
                cashText = this.orderAmount?.let { "Pay \u20B9 " + "${it.formatMoney()} using cash" } ?: "Pay using cash",
                "OR",
                "Pay online"
            )
            with(binding) {
                cashHitv.setText(payOptions.cashText)
                orHitv.setText(payOptions.orText)
                onlineHitv.setText(payOptions.onlineText)
            }
        }
    }

    /**
     * This widget keeps no scroll state to restore.
     */
    override fun getScrollStateKey(): String? {
        return null
    }
}
