/*
 * Shows one outlet search result with a status tag, name, address and an optional right arrow, and
 * sets a ClickActionHandler for taps. The layout is inflated once during construction and added
 * under this LinearLayoutCompat. bind() casts to HPOutletResultItemWidgetConfig, so another config
 * type throws, and then sets the views from its fields.
 */
package com.elsavo.app.v2.widgets.hpoutletresultitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemOutletResultItemViewBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler

class OutletResultItemIds @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching, so that init can add the root. If the root already had a parent,
     * addView would throw.
     */
    private val binding: AdapterItemOutletResultItemViewBinding by lazy {
        AdapterItemOutletResultItemViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        // LayoutParams here resolves to LinearLayoutCompat.LayoutParams: the row takes the
        // parent's full width and wraps its height.
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        this.addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPOutletResultItemWidgetConfig
        val statusText = config.outletStatusText
        binding.thirdIcon.setData(
            text = statusText,
            isVisible = !statusText.isNullOrBlank()
        )
        // drop the alpha byte of the ARGB hex string
        val backgroundColor =
            Integer.toHexString(ContextCompat.getColor(context, R.color.bg_color_type13)).substring(2)
        // An opaque color such as 0xFF112233 becomes "112233" after the substring, so this gives
        // "#112233".
        val fallbackBackgroundColor = "#$backgroundColor"
        val cornerRadius = 6f.dpFloatToPx()

        binding.listContainer.setGradientBackground(
            colorHex = fallbackBackgroundColor,
            topLeftRadius = cornerRadius,
            topRightRadius = cornerRadius,
            bottomRightRadius = cornerRadius,
            bottomLeftRadius = cornerRadius
        )
        // The container hides together with the tag text when the status is null or blank.
        binding.listContainer.visibility = (!config.outletStatusText.isNullOrBlank()).toVisibility()

        binding.firstIcon.text = config.outletName
        binding.secondIcon.text = config.outletAddress
        binding.imageView.visibility = config.showRightArrow.toVisibility()

        // Set again on every bind, so a recycled row reports its latest config.
        setOnClickListener(ClickActionHandler(config, 17))
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        /**
         * Zero means no default style attribute is looked up.
         */
        private const val DEFAULT_VALUE = 0
    }
}
