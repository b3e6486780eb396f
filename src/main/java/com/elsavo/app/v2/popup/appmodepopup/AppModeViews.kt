package com.elsavo.app.v2.popup.appmodepopup

import com.elsavo.app.databinding.PromoCarouselBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground

// The app-mode popup's views under the names AppModePopupBinder reads (layout popup_hp_app_mode,
// bound by PromoBannerBinding4: container_cl, the CTA's, the delivery line's, the dismiss icon's
// and the text flipper's guidelines, dismiss_icon_hpiv, delivery_time_line_hitv, text_view_flipper_cl).
val PromoCarouselBinding.containerCl get() = rootLayout

/** The CTA (cta_llc), under the name the popup's click wiring reads. */
val PromoCarouselBinding.ctaView get() = container
val PromoCarouselBinding.ctaGuidelineStart get() = startGuideline
val PromoCarouselBinding.ctaGuidelineTop get() = endGuideline
val PromoCarouselBinding.deliveryTimeLineGuidelineStart get() = topGuideline
val PromoCarouselBinding.deliveryTimeLineGuidelineTop get() = bottomGuideline
val PromoCarouselBinding.deliveryTimeLineHitv get() = iconTextView2
val PromoCarouselBinding.dismissIconGuidelineStart get() = leftGuideline
val PromoCarouselBinding.dismissIconGuidelineTop get() = rightGuideline
val PromoCarouselBinding.dismissIconView get() = carouselImageView
val PromoCarouselBinding.backgroundLayout get() = indicatorLayout
val PromoCarouselBinding.viewFlipperGuidelineStart get() = indicatorStartGuideline
val PromoCarouselBinding.viewFlipperGuidelineTop get() = indicatorEndGuideline

/** Shows this view where [visible], else hides it (GONE). */
fun android.view.View.setVisibleIf(visible: Boolean) {
    visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
}

/** [text] in [textColor] (hex) at [textSizeSP] sp with the image [imageURL]; hidden where [visibility] is false. */
fun com.elsavo.app.hpuikit.atom.HPIconTextView.updateContent(
    text: CharSequence?,
    textColor: String? = null,
    imageURL: String? = null,
    visibility: Boolean? = null,
    textSizeSP: Float? = null
) = setData(text = text, textColor = textColor, imageURL = imageURL, isVisible = visibility, textSize = textSizeSP)

/** [bgColor] or [gradientColors] with [radius] at the top-left corner and the three other radii, and a [strokeColor] border. */
fun android.view.View.setGradientBackground(
    bgColor: String? = null,
    gradientColors: List<String>? = null,
    radius: Float,
    topRightRadius: Float,
    bottomRightRadius: Float,
    bottomLeftRadius: Float,
    strokeWidth: Int? = null,
    strokeColor: String? = null
) {
    setGradientBackground(
        bgColor = bgColor,
        gradientColors = gradientColors,
        topLeftRadius = radius,
        topRightRadius = topRightRadius,
        bottomRightRadius = bottomRightRadius,
        bottomLeftRadius = bottomLeftRadius,
        strokeWidth = strokeWidth,
        strokeColor = strokeColor
    )
}
