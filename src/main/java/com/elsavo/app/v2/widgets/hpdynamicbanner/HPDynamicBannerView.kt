/*
 * Draws a dynamic banner from an HPDynamicBannerWidgetConfig. bind loads the background image and
 * sets a title, a subtitle and a second subtitle whose positions follow guideline percentages from
 * the banner data. It also shows or hides a dismiss image and paints a background with rounded top
 * corners. The whole view gets one click handler and the dismiss image another, both built from
 * the same config. Every field is read through the nullable banner, so a null banner gives
 * guidelines at 0, a hidden dismiss image and the default radius of 20.
 */
package com.elsavo.app.v2.widgets.hpdynamicbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpDynamicBannerBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.dpIntToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils

class HPDynamicBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    override fun getScrollStateKey(): String? {
        return null
    }

    /**
     * This is inflated on first access in init. Passing this as parent without attaching gives the
     * root ConstraintLayout params before addView adds it.
     */
    private val binding by lazy {
        AdapterItemHpDynamicBannerBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(widgetConfig: HPWidgetConfig) {
        (widgetConfig as HPDynamicBannerWidgetConfig).apply {
            binding.apply {

                Glide.with(context.applicationContext)
                    .load(banner?.backgroundImageURL)
                    .into(leftImage)

                ViewUtils.setTextData(
                    titleText,
                    TextData3.factory.fromTextModel(13, banner?.headingV2)
                )
                // The guideline is always set, so a recycled view never keeps a previous banner's
                // position; a missing percentage gives 0.
                topGuideline.setGuidelinePercent(banner?.headingStartPercentage ?: 0F)

                ViewUtils.setTextData(
                    subtitleText,
                    TextData3.factory.fromTextModel(13, banner?.subHeadingV2)
                )
                endGuideline.setGuidelinePercent(banner?.subHeadingStartPercentage ?: 0F)

                val subHeading2TextData = TextData3.factory.fromTextModel(13, banner?.subHeading2V2)
                StaticViewBinder.bindText(
                    textData = subHeading2TextData,
                    view = subHeading2Text,
                )
                // A gap of 4 dp, converted to pixels, goes between the second subtitle's text and
                // any compound drawable.
                val drawablePadding = 4.dpIntToPxInt()

                subHeading2Text.compoundDrawablePadding = drawablePadding

                // This runs after bindText and receives the same TextData3, applying the banner's
                // gradient to the second subtitle's raw text.
                ViewUtils2.setGradientText(
                    subHeading2Text,
                    banner?.subHeading2V2?.text,
                    subHeading2TextData,
                    banner?.subHeading2V2?.gradient
                )
                startGuideline.setGuidelinePercent(banner?.subHeading2StartPercentage ?: 0F)

                // A click on the banner root goes through ViewClickHandler built with this config.
                setOnClickListener(ViewClickHandler(widgetConfig, 28))


                // ─── Close Button (Right Image) ──────────────────────────
                val dismissCta = banner?.dismissableCTA
                rightImage.apply {
                    if (dismissCta == null) {
                        visibility = GONE
                    } else {
                        visibility = VISIBLE
                        Glide.with(context.applicationContext)
                            .load(dismissCta.imageURL)
                            .into(this)
                    }
                    // The listener is attached whether or not the image is visible, but a gone
                    // view takes no touches, so it fires only when a dismiss CTA exists.
                    setOnClickListener(HPCheckoutDeliveryItemClickListener(widgetConfig, 6))
                }

                // A missing or non-positive radius uses 20: cornerRadius 12 gives dpIntToPx(12),
                // while 0 or -3 gives dpIntToPx(20).
                val cornerValue =
                    dpIntToPx(banner?.cornerRadius?.takeIf { it > 0 } ?: 20)
                // Only the top corners are rounded. A blank or missing colour falls back to fully
                // transparent white (alpha 00). A string parseColor cannot parse falls back the
                // same way.
                ViewUtils.setRoundedBackground(
                    topLeft = cornerValue,
                    topRight = cornerValue,
                    bgColor = runCatching {
                        android.graphics.Color.parseColor(
                            banner?.backgroundColor?.nullIfBlankSafe() ?: "#00FFFFFF"
                        )
                    }.getOrElse { android.graphics.Color.parseColor("#00FFFFFF") },
                    view = rootCl
                )
            }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
