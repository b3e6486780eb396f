/*
 * Shows one home-page banner widget and reports taps on it. The banner layout is inflated once and
 * added to this ConstraintLayout when the view is created. bind() must then be given an
 * HPGenericBannerType2WidgetConfig. It records an impression, then fills the rounded gradient
 * card, header, title, subtitle, media and CTA from the config's banner. It also routes taps on
 * the whole view and on the CTA through handleAction to the config's view model.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.elsavo.app.databinding.BannerBaseBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.getGradientOrientation
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPGenericBannerType2View
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    // The layout is inflated without attaching, so that init can add it exactly once.
    private val binding by lazy {
        BannerBaseBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // The widget fills its parent's width, and its height follows the banner content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun getScrollStateKey(): String? = null

    /**
     * A tap on the banner or on its CTA: the banner's card action (else its CTA's action) goes to
     * the view model as "action_generic_banner_type_2".
     */
    private fun handleAction(config: HPGenericBannerType2WidgetConfig) {
        config.viewModel?.handleWidgetAction(
            config.banner.cardAction ?: config.banner.primaryCTA?.action,
            "action_generic_banner_type_2"
        )
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here; the smart cast lets the lines
        // below read banner.
        config as HPGenericBannerType2WidgetConfig
        AnalyticsTracker.trackWidgetImpression(config)

        val data = config.banner
        val header = data.header
        val body = data.body

        // Image ratio is the width part of a "width:1" constraint ratio
        data.imageRatio?.let {
            // If the card's params are not ConstraintLayout params, the ratio is skipped; an
            // imageRatio of 2 becomes "2:1", a card twice as wide as tall.
            val layoutParams = (binding.bannerMcv.layoutParams as? ConstraintLayout.LayoutParams)
            layoutParams?.dimensionRatio="$it:1"
        }

        // All four card corners get a 12dp radius, while the header background below rounds only
        // its bottom corners.
        binding.bannerMcv.setGradientBackground(
            gradientColor = body?.backgroundGradient,
            gradientOrientation = getGradientOrientation(body?.gradientOrientation),
            topStartRadius = 12f.dpFloatToPx(),
            topEndRadius = 12f.dpFloatToPx(),
            bottomStartRadius = 12f.dpFloatToPx(),
            bottomEndRadius = 12f.dpFloatToPx()
        )

        // The header is hidden when the header, heading or text is null or blank.
        binding.headerHitv.setData(
            text = header?.heading?.text,
            textColor = header?.heading?.textColor,
            imageUrl = header?.heading?.textImage,
            paddingStart = 12f,
            paddingEnd = 12f,
            isVisible = !header?.heading?.text.isNullOrBlank()
        )

        binding.headerTextBgLl.setGradientBackground(
            gradientColor = header?.headerBgGradient,
            gradientOrientation = getGradientOrientation(header?.gradientOrientation),
            bottomStartRadius = 12f.dpFloatToPx(),
            bottomEndRadius = 12f.dpFloatToPx()
        )

        binding.titleHitv.setData(
            text = body?.title,
            singleLine = true,
            isVisible = !body?.title.isNullOrBlank()
        )

        binding.subtitleHitv.setData(
            text = body?.subtitle,
            singleLine = true,
            isVisible = !body?.subtitle.isNullOrBlank()
        )

        // The media view is hidden for a null or blank URL, though bindMedia still receives that
        // value.
        val hasMedia = !body?.mediaUrl.isNullOrBlank()
        binding.mediaHpmv.bindMedia(body?.mediaUrl)
        binding.mediaHpmv.isVisible = hasMedia

        binding.ctaHitv.setData(
            text = body?.secondaryCTA?.text,
            textColor = body?.secondaryCTA?.textColor,
            imageUrl = body?.secondaryCTA?.imageURL,
            isVisible = !body?.secondaryCTA?.text.isNullOrBlank()
        )

        // Each bind replaces both listeners, so taps always use the most recently bound config.
        setOnClickListener {
            handleAction(config)
        }

        binding.ctaHitv.setOnClickListener {
            handleAction(config)
        }
    }

}
