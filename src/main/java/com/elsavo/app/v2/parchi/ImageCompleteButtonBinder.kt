/*
 * Shows and fills the image activity's complete button from a CTA, leaving the button untouched
 * when the CTA is null.
 */
package com.elsavo.app.v2.parchi

import android.view.View
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.nullIfBlankSafe

class ImageCompleteButtonBinder(private val activity: HPParchiImageActivity) : (CTA?) -> Unit {
    override fun invoke(primaryCta: CTA?) {
        primaryCta?.let {
            with(activity.binding.completeButton) {
                visibility = View.VISIBLE
                text = primaryCta.text
                isEnabled = primaryCta.isDisabled != true
                // Blank image URLs are turned to null before loadIconUrl receives them, together
                // with the CTA text colour and a text size of 20.
                ViewUtils2.loadIconUrl(
                    tvText = this,
                    imageUrl = primaryCta.imageURL.nullIfBlankSafe(),
                    textColor = primaryCta.textColor,
                    textSize = 20f,
                )
            }
        }
    }
}
