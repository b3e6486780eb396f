/*
 * Binds the given image URL to the success media view, then shows either the image or the fallback
 * view: a blank URL shows only the fallback, and any other URL only the image.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.toVisibility

class ReferralImageHandler(private val referralActivity: HpReferralActivityV2) :
    Function1<String, Unit> {
    override fun invoke(imageUrl: String) {
        referralActivity.binding.successImageHpmv.let {
            it.bindMedia(imageUrl)
        }
        referralActivity.binding.successImageHpmv.visibility =
            imageUrl.isNotBlank().toVisibility()
        referralActivity.binding.successFallbackView.visibility =
            imageUrl.isBlank().toVisibility()
    }
}
