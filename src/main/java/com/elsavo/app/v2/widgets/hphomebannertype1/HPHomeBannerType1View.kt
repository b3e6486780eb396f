/*
 * Renders a home banner card from a widget config. It fills images, a header title, body texts, a
 * badge and two call-to-action items, and routes taps back to the config's view model. The layout
 * is inflated once at construction. Each bind call loads images through Glide, sets text on child
 * views and attaches click handlers. Binding requires the config to be an
 * HPHomeBannerType1WidgetConfig, and taps do nothing when its viewModel is null.
 */
package com.elsavo.app.v2.widgets.hphomebannertype1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpHomeBannerType1Binding
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPHomeBannerType1View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * The lazy binding is first read in init, so inflation still happens during construction; it
     * is inflated with attachToParent false, which is why init adds the root explicitly.
     */
    private val binding: AdapterItemHpHomeBannerType1Binding by lazy {
        AdapterItemHpHomeBannerType1Binding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        // The cast is unchecked, so any other HPWidgetConfig subtype throws ClassCastException
        // here.
        val widgetConfig = config as HPHomeBannerType1WidgetConfig
        binding.apply {
            // Every field is read through safe calls, so a missing bannerData or header yields
            // null values rather than throwing.
            Glide.with(context).load(widgetConfig.bannerData?.cardBackgroundImage).into(leftImage)
            Glide.with(context).load(widgetConfig.bannerData?.header?.bgImage).into(centerImage)
            headerIconHpmv.bindMedia(widgetConfig.bannerData?.header?.mediaUrl)
            val textGradientColors = widgetConfig.bannerData?.header?.heading?.textGradientColors
            // A gradient needs at least two colours whose first and last differ
            val isTitleTypeGradient =
                (!textGradientColors.isNullOrEmpty() && textGradientColors.size > 1 && textGradientColors[0] != textGradientColors[textGradientColors.size - 1])
            // With colours [red, blue] the title is a gradient, so it gets 16f and the bold font;
            // [red, red] or a single colour gives 15f and the semibold font.
            val iconSize = if (isTitleTypeGradient) 16f else 15f
            // Null and empty heading text both count as no text.
            itemTitle.setText(
                text = widgetConfig.bannerData?.header?.heading?.text,
                iconSize = iconSize,
                colorGradient = textGradientColors,
                isDropShadowReq = true,
                hasText = !widgetConfig?.bannerData?.header?.heading?.text.isNullOrEmpty()
            )
            itemTitle.typeface = ResourcesCompat.getFont(
                context,
                if (isTitleTypeGradient) R.font.ginger_bold else R.font.ginger_semibold
            )
            Glide.with(context)
                .load(widgetConfig.bannerData?.header?.dismissableCTA?.imageURL)
                .into(rightImage)
            titleHitv.setText(
                text = widgetConfig.bannerData?.body?.title,
                hasText = !widgetConfig.bannerData?.body?.title.isNullOrEmpty(),
                isDropShadowReq = true,
            )
            primaryTextHitv.setText(
                text = widgetConfig.bannerData?.body?.primaryText,
                hasText = !widgetConfig.bannerData?.body?.primaryText.isNullOrEmpty(),
                isDropShadowReq = true
            )
            // Visibility is set after the load request, and it hides the badge when the URL is
            // null, empty or only whitespace; a blank value like " " is hidden here, though the
            // texts above use isNullOrEmpty.
            Glide.with(context)
                .load(widgetConfig.bannerData?.body?.mediaUrl)
                .into(badgeImage).also {
                    badgeImage.isVisible =
                        !(widgetConfig.bannerData?.body?.mediaUrl.isNullOrBlank())
                }
            // Only padB and padH are converted from 12 dp to pixels, while the other paddings pass
            // raw floats; hasText depends on the CTA object existing, not on its text.
            itemSubtitle.setText(
                text = widgetConfig.bannerData?.body?.primaryCTA?.text,
                iconTextColor = widgetConfig.bannerData?.body?.primaryCTA?.textColor,
                iconUrl = widgetConfig.bannerData?.body?.primaryCTA?.imageURL,
                bgIconColor = widgetConfig.bannerData?.body?.primaryCTA?.bgColor,
                padALl = 4f,
                padT = 4F,
                padV = 4F,
                padR = 4F,
                padB = dpFloatToPxInt(12f),
                padH = dpFloatToPxInt(12f),
                hasText = widgetConfig.bannerData?.body?.primaryCTA != null
            )
            iconTwo.setText(
                text = widgetConfig.bannerData?.body?.secondaryCTA?.text,
                iconTextColor = widgetConfig.bannerData?.body?.secondaryCTA?.textColor,
                iconUrl = widgetConfig.bannerData?.body?.secondaryCTA?.imageURL,
                bgIconColor = widgetConfig.bannerData?.body?.secondaryCTA?.bgColor,
                hasText = widgetConfig.bannerData?.body?.secondaryCTA != null
            )
            // The primary CTA's tap is taken on its container primaryCtaLl, while the secondary
            // uses iconTwo itself; both send the same action name, so the view model tells them
            // apart only by the CTA object it receives.
            primaryCtaLl.setOnViewClick {
                widgetConfig.viewModel?.onWidgetAction(
                    widgetConfig.bannerData?.body?.primaryCTA, "action_home_banner_type1_click"
                )
            }
            iconTwo.setOnViewClick {
                widgetConfig.viewModel?.onWidgetAction(
                    widgetConfig.bannerData?.body?.secondaryCTA, "action_home_banner_type1_click"
                )
            }
            // Dismiss passes the whole config rather than a CTA, under its own action name.
            rightImage.setOnViewClick {
                widgetConfig.viewModel?.onWidgetAction(
                    widgetConfig, "action_home_banner_type1_dismiss_click"
                )
            }
        }
    }

    /**
     * Returning null means this widget supplies no key for saving scroll state.
     */
    override fun getScrollStateKey(): String? = null
}
