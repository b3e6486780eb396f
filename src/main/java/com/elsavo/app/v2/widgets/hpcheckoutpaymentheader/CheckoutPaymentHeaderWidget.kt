/*
 * Hosts an inflated placeholder layout as a full-width, wrap-content widget view that keeps no
 * scroll state key.
 */
package com.elsavo.app.v2.widgets.hpcheckoutpaymentheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.elsavo.app.databinding.PlaceholderBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

internal class CheckoutPaymentHeaderWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToRoot false, so the init block below must add the root itself, and the
     * lazy value is first read there.
     */
    private val binding by lazy {
        PlaceholderBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type throws ClassCastException here.
        val data = config as HPCheckoutPaymentHeaderWidgetConfig
    }
}
