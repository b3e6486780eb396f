/*
 * Shows and styles the first action button from a CTA, or hides the button when the CTA is null.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toVisibility

class PaymentCtaBinder(private val activity: HPPaymentV2Activity) : (CTA?) -> Unit {

    override fun invoke(cta: CTA?) {
        if (cta != null) {

            activity.binding.firstAction.visibility =
                true.toVisibility()

            // All four corners get a 4f radius. Taps are allowed only when the CTA text is
            // non-blank. A null or blank border color falls back to the text color, so a
            // borderColor of "" with a textColor of "red" gives a red border.
            activity.binding.firstAction.setData(
                text = cta.text,
                topLeftRadius = 4f,
                topRightRadius = 4f,
                bottomRightRadius = 4f,
                bottomLeftRadius = 4f,
                textColor = cta.textColor,
                bgColor = cta.bgColor,
                borderColor = cta.borderColor?.takeIf { it.isNotBlank() } ?: cta.textColor,
                imageUrl = cta.imageURL,
                isTapAllowed = !cta.text.isNullOrBlank()
            )
        } else {
            activity.binding.firstAction.visibility =
                false.toVisibility()
        }
    }

}
