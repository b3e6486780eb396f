/*
 * Renders a home banner widget from an HPHomeBannerType2WidgetConfig. The layout is inflated and
 * attached once during construction, and each bind call copies the banner's header, body, progress
 * and footer fields into the bound child views. Images load through Glide against the application
 * context, and each text view hides itself when its text is null or empty. The two CTA views hide
 * only when their CTA object is absent. Click handlers on the primary CTA container, the close
 * icon and the right image pass an action string to the config's view model.
 */
package com.elsavo.app.v2.widgets.hphomebannertype2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpHomeBannerType2Binding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import android.view.LayoutInflater

class HPHomeBannerType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflated with attachToRoot false, so init has to add the root itself; init is the first to
     * read the lazy, so inflation happens during construction.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.inflate<AdapterItemHpHomeBannerType2Binding>(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_home_banner_type2,
            this,
            false
        )
    }

    private val binding by bindingLazy

    override fun getScrollStateKey(): String? =
        null

    init {
        // Full width, with the height following the banner content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // Unchecked cast: any other config type throws ClassCastException here, so this view can
        // only be bound with its own config class.
        val typedConfig = config as HPHomeBannerType2WidgetConfig
        val binding = this.binding
        val bannerData = typedConfig.homeBanner

        // The application context is used so these image requests are not tied to a single
        // activity's lifecycle.
        Glide.with(context.applicationContext)
            .load(bannerData?.cardBackgroundImage)
            .into(binding.imageView)
        Glide.with(context.applicationContext)
            .load(bannerData?.header?.bgImage)
            .into(binding.leftImage)
        binding.headerIconHpmv.bindMedia(bannerData?.header?.mediaUrl)

        // A gradient heading needs at least two colours whose first and last differ.
        val headingGradient = bannerData?.header?.heading?.textGradientColors
        // For example, [#FF0000, #0000FF] counts as a gradient, while [#FFFFFF, #FFFFFF] or a
        // one-element list does not.
        val isGradientHeading = headingGradient != null && headingGradient.size > 1 &&
            headingGradient[0] != headingGradient[headingGradient.size - 1]
        val headingText = bannerData?.header?.heading?.text
        // A gradient heading gets 16f and the bold font, and a plain heading gets 15f and
        // semibold, so size and font must change together.
        val headingFontSize = if (isGradientHeading) 16f else 15f

        binding.titleIcon.bindData(
            bodyText = headingText, bodyFontSize = headingFontSize,
            bodyTextGradientColors = headingGradient, isBodyVisible = true,
            isVisible = !headingText.isNullOrEmpty()
        )
        binding.titleIcon.typeface = ResourcesCompat.getFont(
            context,
            if (isGradientHeading) R.font.ginger_bold else R.font.ginger_semibold
        )

        Glide.with(context.applicationContext)
            .load(bannerData?.header?.dismissableCTA?.imageURL)
            .into(binding.rightImage)

        val primaryText = bannerData?.body?.primaryText
        binding.primaryTextHitv.bindData(
            bodyText = primaryText,
            isBodyVisible = true,
            isVisible = !primaryText.isNullOrEmpty()
        )
        val secondaryText = bannerData?.body?.secondaryText
        binding.secondaryTextHitv.bindData(
            bodyText = secondaryText,
            isBodyVisible = true,
            isVisible = !secondaryText.isNullOrEmpty()
        )

        // A missing progress block falls back to 0 and shows an empty bar.
        val progressPercentage = bannerData?.body?.progress?.percentage ?: 0
        binding.progressBar.progress = progressPercentage
        // A null or malformed progress colour string leaves that tint unset.
        binding.progressBar.progressTintList =
            colorStateListOrNull(bannerData?.body?.progress?.progressColor)
        binding.progressBar.progressBackgroundTintList =
            colorStateListOrNull(bannerData?.body?.progress?.bgColor)
        binding.progressIconHpmv.bindMedia(bannerData?.body?.progress?.mediaUrl)

        val footerText = bannerData?.footer?.text
        binding.footerTextHitv.bindData(
            bodyText = footerText,
            isBodyVisible = true,
            isVisible = !footerText.isNullOrEmpty()
        )

        val primaryCTA = bannerData?.footer?.primaryCTA
        // Visibility depends only on the CTA object existing, so a CTA with null text still shows.
        // The 12dp padding is converted to pixels before it is passed in.
        binding.subtitleIcon.bindData(
            bodyText = primaryCTA?.text, topEnd = 4f, bottomEnd = 4f,
            bottomStart = 4f, topStart = 4f,
            horizontalPadding = dpFloatToPxInt(12f), verticalPadding = dpFloatToPxInt(12f),
            isVisible = primaryCTA != null,
            iconUrl = primaryCTA?.imageURL, bgColor = primaryCTA?.bgColor,
            textColor = primaryCTA?.textColor
        )

        val secondaryCTA = bannerData?.footer?.secondaryCTA
        binding.closeIcon.bindData(
            bodyText = secondaryCTA?.text,
            isVisible = secondaryCTA != null,
            iconUrl = secondaryCTA?.imageURL, bgColor = secondaryCTA?.bgColor,
            textColor = secondaryCTA?.textColor
        )

        // Each lambda captures this bind's bannerData and typedConfig, so clicks act on the data
        // from the most recent bind that set the listener.
        binding.primaryCtaLl.setOnViewClick {
            typedConfig.viewModel?.handleWidgetAction(bannerData?.footer?.primaryCTA, "action_home_banner_type2_click")
        }
        binding.closeIcon.setOnViewClick {
            typedConfig.viewModel?.handleWidgetAction(bannerData?.footer?.secondaryCTA, "action_home_banner_type2_click")
        }
        binding.rightImage.setOnViewClick {
            // Dismiss passes the whole config instead of a CTA, so the view model receives the
            // widget itself.
            typedConfig.viewModel?.handleWidgetAction(typedConfig, "action_home_banner_type2_dismiss_click")
        }
    }

    /**
     * runCatching absorbs parseColor's exception for an unrecognised string. For example,
     * "#FF5722" gives a single-colour list, while "orange" gives null and leaves that tint unset.
     */
    private fun colorStateListOrNull(color: String?): ColorStateList? =
        color?.let { runCatching { ColorStateList.valueOf(Color.parseColor(it)) }.getOrNull() }
}
