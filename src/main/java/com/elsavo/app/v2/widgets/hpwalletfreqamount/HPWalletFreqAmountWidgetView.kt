/*
 * Inflates a shimmer card layout into this view and fills it from an
 * HPWalletFreqAmountWidgetConfig. The binding is created lazily, when init first touches it, and
 * its root is added as a child. Each bind then uses the config's enabled flag to choose between
 * the root and shimmer layouts, and sets the title and subtitle from the top-up rail.
 */
package com.elsavo.app.v2.widgets.hpwalletfreqamount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elsavo.app.databinding.ShimmerCardBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPWalletFreqAmountWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching to this view, because init adds the root itself with addView.
     */
    private val binding: ShimmerCardBinding by lazy {
        ShimmerCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    override fun getScrollStateKey(): String? =
        null

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // The cast is unchecked, so any other config type throws ClassCastException.
        val widgetConfig = config as HPWalletFreqAmountWidgetConfig
        binding.apply {
            if (widgetConfig.enabled) {
                this.rootLayout.isVisible = true
                this.shimmerLayout.isVisible = false
            } else {
                this.rootLayout.isVisible = false
                this.shimmerLayout.isVisible = true
                val topUpRail = widgetConfig.walletTopUpRail
                // A null rail, a null tag or an empty tag all give an empty subtitle.
                val subTitle = topUpRail?.tag?.takeIf { it.isNotEmpty() } ?: ""
                this.subtitleText.text = subTitle
                val title = topUpRail?.displayText
                // This is set even when it is null, which clears any title left from an earlier
                // bind.
                this.titleText.text = title
                this.cardView.setOnClickListener { }
            }
        }
    }
}
