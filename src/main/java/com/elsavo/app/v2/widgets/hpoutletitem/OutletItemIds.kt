/*
 * Shows one outlet row with a status tag, name, address, an optional bottom separator and an
 * optional right arrow, and sets a WidgetClickListener for taps. The layout is inflated once
 * during construction and added under this ConstraintLayout. bind() casts the config to
 * HPOutletItemWidgetConfig, so any other config type throws ClassCastException, and then sets the
 * views from its fields.
 */
package com.elsavo.app.v2.widgets.hpoutletitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemOutletItemViewBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener

class OutletItemIds @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated without attaching, so that init can add the root itself. Attaching here too would
     * give the root a parent before addView, and addView would then throw.
     */
    private val binding: AdapterItemOutletItemViewBinding by lazy {
        AdapterItemOutletItemViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        this.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        this.addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        config as HPOutletItemWidgetConfig
        val statusText = config.outletStatusText
        binding.tagHitv.setData(
            text = statusText,
            isVisible = !statusText.isNullOrBlank()
        )
        // drop the alpha byte of the ARGB hex string
        val backgroundColor =
            Integer.toHexString(ContextCompat.getColor(context, R.color.bg_color_type13)).substring(2)
        // For an opaque color 0xFF112233, the hex string is "ff112233", the substring is "112233"
        // and this gives "#112233".
        val fallbackBackgroundColor = "#$backgroundColor"
        val cornerRadius = 6f.dpFloatToPx()

        binding.tagLlc.setGradientBackground(
            colorHex = fallbackBackgroundColor,
            topLeftRadius = cornerRadius,
            topRightRadius = cornerRadius,
            bottomRightRadius = cornerRadius,
            bottomLeftRadius = cornerRadius
        )
        // Hidden under the same test as the tag text, so a null or blank status such as "  "
        // leaves no empty rounded box.
        binding.tagLlc.visibility = (!config.outletStatusText.isNullOrBlank()).toVisibility()

        binding.titleIconTextView.text = config.outletName
        binding.subtitleIconTextView.text = config.outletAddress

        // Visible only when showBottomSeparator is exactly true. False or null give INVISIBLE,
        // which still keeps the separator's space in the layout.
        binding.separatorView.visibility =
            View.INVISIBLE.takeIf { config.showBottomSeparator != true }
                ?: View.VISIBLE

        binding.imageView.visibility = config.showRightArrow.toVisibility()

        // Replaced on every bind, so a reused view reports the config it was last bound with.
        setOnClickListener(WidgetClickListener(config, 5))
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        /**
         * Used as defStyleAttr when the caller gives none. Zero means no default style attribute
         * is looked up.
         */
        private const val DEFAULT_VALUE = 0
    }
}
