/*
 * Fills the sheet's header from an InvalidStateData. The heading, subheading and media each show
 * only when their text or imagePath is non-blank. The secondary button's visibility is derived
 * from whether the data is null.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import android.support.v4.media.DecoderSelectorAndConcatHelpers
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.InvalidStateData

class HeaderBinder(private val sheet: HPSwitchOutletBottomSheet) : (InvalidStateData?) -> Unit {
    override fun invoke(header: InvalidStateData?) {
        sheet.binding.run {
            secondaryButton.visibility = (header == null).toVisibility()
            headerHitv.setData(text = header?.heading, isVisible = header?.heading.isNullOrBlank().not())
            subHeaderHitv.setData(text = header?.subHeading, isVisible = header?.subHeading.isNullOrBlank().not())
            mediaHpmv.bindMedia(imageOrLottieUrl = header?.imagePath)
            DecoderSelectorAndConcatHelpers.setViewVisibility(header?.imagePath.isNullOrBlank().not(), mediaHpmv)
        }
    }
}
