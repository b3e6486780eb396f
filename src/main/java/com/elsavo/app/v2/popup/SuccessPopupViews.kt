package com.elsavo.app.v2.popup

import com.elsavo.app.databinding.MediaPairBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPMediaView

/*
 * The success popup's views (dialog_fragment_hp_success_popup_with_background_lottie, bound as
 * MediaPairBinding) by the names the popup uses.
 */

/** The background animation (bg_media_hpmv). */
val MediaPairBinding.bgMediaHpmv: HPMediaView
    get() = primaryMedia

/** The image over the card (image_hpmv). */
val MediaPairBinding.imageHpmv: HPMediaView
    get() = secondaryMedia

/** The heading (heading_hitv) and the text under it (text_hitv). */
val MediaPairBinding.headingHitv: HPIconTextView
    get() = secondaryIcon

val MediaPairBinding.textHitv: HPIconTextView
    get() = badgeIcon

/** The CTA (cta_hitv). */
val MediaPairBinding.ctaHitv: HPIconTextView
    get() = primaryIcon

/** Shows [text] in the hex [textColor]; hidden when [isVisible] is false. */
fun HPIconTextView.setConfig(text: CharSequence?, textColor: String? = null, isVisible: Boolean? = null) =
    setData(text = text, textColorHex = textColor, isVisible = isVisible)
