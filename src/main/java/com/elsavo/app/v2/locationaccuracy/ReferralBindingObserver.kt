/*
 * Fills the location-check screen from referral data: heading, subheading and two call-to-action
 * buttons. Each text view or button is shown only when its text is non-blank. The buttons' actions
 * are stored on the activity, where PermissionDeniedObserver reads primaryAction.
 */
package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.ReferralData
import kotlin.jvm.internal.Lambda

class ReferralBindingObserver(private val activity: HpCurrentLocationCheckActivity) : Lambda<Unit>(1), Function1<ReferralData?, Unit> {
    override fun invoke(value: ReferralData?) {
        // Null data leaves every view and both stored actions unchanged.
        if (value != null) {
            val binding = activity.binding

            binding.headingHitv.setData(
                text = value.header?.heading,
                isVisible = value.header?.heading.isNullOrBlank().not()
            )

            binding.subHeadingHitv.setData(
                text = value.header?.subHeading,
                isVisible = value.header?.subHeading.isNullOrBlank().not()
            )

            binding.primaryCtaBtn.setText(value.primaryCTA?.text)
            binding.primaryCtaBtn.setVisibility(
                ViewUtils2.toVisibility(
                    value.primaryCTA?.text.isNullOrBlank().not()
                )
            )
            // The action is stored even when the button is hidden, so a missing primary CTA sets
            // primaryAction back to null.
            activity.primaryAction = value.primaryCTA?.action

            binding.secondaryCtaBtn.setText(value.secondaryCTA?.text)
            binding.secondaryCtaBtn.setVisibility(
                ViewUtils2.toVisibility(
                    value.secondaryCTA?.text.isNullOrBlank().not()
                )
            )

            activity.secondaryAction = value.secondaryCTA?.action
        }
    }
}
