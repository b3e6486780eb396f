/*
 * Renders a site-wide message banner from an HPSiteWideMessageWidgetConfig. The view inflates its
 * binding once and attaches it in init. bind then styles the container in one of two modes.
 * Edge-to-edge mode has no dividers, no padding and a plain background colour. Card mode has
 * dividers, 16dp padding and a rounded, bordered background. Each child view is shown only when
 * its banner text or URL is non-blank. Clicks go to the config's viewModel as named actions.
 */
package com.elsavo.app.v2.widgets.hpsitewidemessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.elsavo.app.databinding.AdapterItemHpSiteWideMessageBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPSiteWideMessageWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    HPWidgetView {

    /**
     * Inflated with attachToParent false and then added by hand in init, so the root is attached
     * exactly once.
     */
    private val bindingLazy = lazy {
        AdapterItemHpSiteWideMessageBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val binding by bindingLazy

    init {
        layoutParams = ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }


    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        config as HPSiteWideMessageWidgetConfig

        val body = config.banner?.body
        with(binding) {
            val dividerPadding = 16f.dpFloatToPxInt()

            // Both branches set every padding, divider and background value, so a recycled view
            // does not keep the previous mode's styling.
            if (config.isEdgeToEdgeBanner) {
                dividerBottom.isVisible = false
                dividerTop.isVisible = false
                itemsContainer.setPadding(0f.dpFloatToPxInt(), 0f.dpFloatToPxInt(), 0f.dpFloatToPxInt(), 0f.dpFloatToPxInt())
                contentCl.updatePadding(left = 0f.dpFloatToPxInt(), right = 0f.dpFloatToPxInt(), top = 0f.dpFloatToPxInt(), bottom = 0f.dpFloatToPxInt())
                contentCl.setGradientBackground(color = body?.bgColor)
            } else {
                dividerBottom.isVisible = true
                dividerTop.isVisible = true
                itemsContainer.setPadding(16f.dpFloatToPxInt(), 16f.dpFloatToPxInt(), 16f.dpFloatToPxInt(), 16f.dpFloatToPxInt())

                // The vertical padding equals dividerPadding (16dp), and the horizontal padding is
                // zero; the 16dp side inset comes from itemsContainer instead.
                contentCl.updatePadding(left = 0f.dpFloatToPxInt(), right = 0f.dpFloatToPxInt(), top = dividerPadding, bottom = dividerPadding)
                // Corners are 16dp as float pixels, while the stroke width is 1dp as integer
                // pixels. The border colour comes from the banner, not its body.
                contentCl.setGradientBackground(
                    color = body?.bgColor,
                    topStart = 16f.dpFloatToPx(),
                    topEnd = 16f.dpFloatToPx(),
                    bottomStart = 16f.dpFloatToPx(),
                    bottomEnd = 16f.dpFloatToPx(),
                    strokeWidth = 1f.dpFloatToPxInt(),
                    strokeColor = config.banner?.cardBorderColor,
                )
            }

            textHitv.bindTextView(
                iconText = body?.primaryText,
                isBold = true,
                visibility = body?.primaryText.isNullOrBlank().not()
            )

            // A null or blank mediaUrl gives false, which toVisibility maps to hidden. bindMedia
            // is still called with that value.
            mediaView.visibility = body?.mediaUrl.isNullOrBlank().not().toVisibility()
            mediaView.bindMedia(
                body?.mediaUrl,
            )

            // Visibility comes from the raw CTA text rather than the formatted string, so the CTA
            // is hidden whenever the text is null or blank.
            ctaTextHitv.bindTextView(
                "${body?.primaryCTA?.text} ",
                colorString = body?.primaryCTA?.textColor,
                drawableEnd = body?.primaryCTA?.imageURL,
                visibility = body?.primaryCTA?.text.isNullOrBlank().not()
            )
            // The whole widget and the CTA report different actions. If viewModel is null, the
            // safe call makes the click do nothing.
            this@HPSiteWideMessageWidgetView.setOnViewClick {
                config.viewModel?.onWidgetAction(config, "action_site_wide_message_click")
            }
            ctaTextHitv.setOnViewClick {
                config.viewModel?.onWidgetAction(config, "action_site_wide_cta_click")
            }

        }
    }

    /**
     * Returns null, so no scroll state is saved for this widget.
     */
    override fun getScrollStateKey(): String? = null

}
