/*
 * Binds an onboarding header to the HpRestaurantSetupActivity header: heading and subheading
 * texts, background and header images, and a bottom tag with its own colour and icon.
 */
package com.elsavo.app.v2.documents

import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.beans.OnboardingHeader
import kotlin.jvm.internal.Lambda

/**
 * HpRestaurantSetupActivity :: binds the setup page header (texts, images and the bottom tag).
 */
class RestaurantHeaderBinder(private val activity: HpRestaurantSetupActivity) : Lambda<Unit>(1), (OnboardingHeader?) -> Unit {
    override fun invoke(it: OnboardingHeader?) {
        with(activity.binding) {
            // A null header changes nothing, so the views keep their earlier content.
            if (it != null) {
                HPIconTextView.setData(headerHitv, it.heading)
                HPIconTextView.setData(subHeaderHitv, it.subHeading)
                Glide.with(activity).load(it.backgroundImage).into(bgImage)
                Glide.with(activity).load(it.image).centerCrop().into(headerImage)
                // The tag shows only when its text is non-blank; a null bottomTag gives null text
                // and so hides the tag.
                HPIconTextView.setData(tagHitv, it.bottomTag?.text, textColor = it.bottomTag?.textColor, imagePath = it.bottomTag?.imagePath, showIcon = true, isVisible = !it.bottomTag?.text.isNullOrBlank())
            }
        }
    }
}
