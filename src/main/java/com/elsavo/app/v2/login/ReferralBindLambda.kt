/*
 * Binds referral data onto the referral activity's views: a header image, a heading and
 * subheading, then a primary and a secondary call-to-action button. Every read goes through safe
 * calls, so a null value or a missing part leaves views empty or hidden rather than failing. The
 * image and text views are shown only when their text is non-blank, and each button only when its
 * CTA object exists. Colours from the data are applied only when parseColorOrNull yields one.
 */
package com.elsavo.app.v2.login

import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.referral.ClickActionListener
import com.elsavo.app.v2.beans.ReferralData
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.parseColorOrNull

class ReferralBindLambda(val activity: HpReferralActivityV2) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val referralData = value as ReferralData?
        val binding = activity.binding
        val header = referralData?.header
        
        with(binding) {
            imageHpmv.bindMedia(header?.image)
            android.support.v4.media.DecoderSelectorAndConcatHelpers.setViewVisibility(!header?.image.isNullOrBlank(), imageHpmv)

            headingHitv.setData(
                text = header?.heading,
                isVisible = !header?.heading.isNullOrBlank()
            )
            subHeadingHitv.setData(
                text = header?.subHeading,
                isVisible = !header?.subHeading.isNullOrBlank()
            )

            val primaryCta = referralData?.primaryCTA
            primaryButton.visibility = (primaryCta != null).toVisibility()
            primaryButton.text = primaryCta?.text
            parseColorOrNull(primaryCta?.textColor)?.let { primaryButton.setTextColor(it) }
            parseColorOrNull(primaryCta?.bgColor)?.let { primaryButton.setBackgroundColor(it) }
            // The listener gets the CTA even when it is null, in which case the button is hidden.
            primaryButton.setOnClickListener(DispatchingClickListener(12, primaryCta, activity))

            val secondaryCta = referralData?.secondaryCTA
            secondaryCtaHitv.visibility = (secondaryCta != null).toVisibility()
            secondaryCtaHitv.setText(secondaryCta?.text)
            parseColorOrNull(secondaryCta?.textColor)?.let { secondaryCtaHitv.setTextColor(it) }
            // With no usable background colour the secondary CTA falls back to white, rounded with
            // a 100 dp radius converted to pixels.
            secondaryCtaHitv.setCornerRadiusBackground(
                parseColorOrNull(secondaryCta?.bgColor) ?: parseColorOrNull("#FFFFFF")!!,
                100f.dpFloatToPx(),
                null,
                null
            )
            secondaryCtaHitv.setOnClickListener(ClickActionListener(1, secondaryCta, binding, activity))
        }
    }
}
