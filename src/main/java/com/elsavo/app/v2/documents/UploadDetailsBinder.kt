/*
 * Fills the upload details screen from a details response: title, image, headings, an optional
 * bottom nudge card and the primary button label. The nudge card is shown only when bottomMessage
 * exists, and its image loads only for a non-blank URL. Every read uses safe calls, so a null
 * response leaves the text values null.
 */
package com.elsavo.app.v2.documents

import android.graphics.Color
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import kotlin.jvm.internal.Lambda

class UploadDetailsBinder(private val activity: HpUploadDetailsActivity) :
    Lambda<Unit>(1), Function1<DocumentDetailsResponse?, Unit> {

    override fun invoke(response: DocumentDetailsResponse?) {
        val binding = activity.getViewBinding()

        binding.titleView.text = response?.title
        Glide.with(activity).load(response?.titleImage).into(binding.titleImageView)

        binding.titleHitv.bind(text = response?.heading)
        binding.subTitleHitv.bind(text = response?.subHeading)

        val nudge = response?.bottomMessage
        binding.nudgeContainer.visibility = (nudge != null).toVisibility()

        // Content is filled under the same null check that set visibility above, so a hidden card
        // is never filled.
        if(nudge != null) {
            binding.nudgeTitle.text = nudge.title
            if (!nudge.imageURL.isNullOrBlank())
                Glide.with(activity).load(nudge.imageURL).into(binding.nudgeImage)
        }

        // This styling runs even when the card is hidden. Of the eight radii, the first four are
        // 20dp and the last four 0dp, each converted to pixels, and a second color and a 1dp width
        // go with them.
        binding.nudgeContainer.setRoundedBackground(
            Color.parseColor("#FFFFFF"),
            floatArrayOf(
                20f.dpFloatToPx(), 20f.dpFloatToPx(), 20f.dpFloatToPx(), 20f.dpFloatToPx(),
                0f.dpFloatToPx(), 0f.dpFloatToPx(), 0f.dpFloatToPx(), 0f.dpFloatToPx()
            ),
            Color.parseColor("#F2F4F7"), 1.dpIntToPxInt()
        )

        val cta = response?.primaryCTA
        // The enabled state is not set here; UploadDetailsButtonEnabler sets it on its own.
        binding.primaryButton.visibility = true.toVisibility()
        binding.primaryButton.text = cta?.text
    }
}
