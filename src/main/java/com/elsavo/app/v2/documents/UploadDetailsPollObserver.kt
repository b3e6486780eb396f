/*
 * Updates the upload details screen from each poll response. The button gets the CTA text, and the
 * bottom message container is shown only when the response has a bottom message, whose title and
 * image fill it. The container's white rounded background with a 1 dp border is redrawn on every
 * call, including null responses. Views come from binding(), which reads the activity's current
 * binding.
 */
package com.elsavo.app.v2.documents

import android.graphics.Color
import com.elsavo.app.databinding.AbstractDocumentShareBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.UploadDocumentPollResponse
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.bumptech.glide.Glide

class UploadDetailsPollObserver(private val activity: HpUploadDetailsActivity) :
    (UploadDocumentPollResponse?) -> Unit {
    override fun invoke(p1: UploadDocumentPollResponse?) {
        val binding = binding(activity)
        val ctaText = p1?.cta?.text
        binding.button.text = ctaText
        // A null response hides the container and sets the button text to null.
        binding.containerGroup.visibility = toVisibility(p1?.bottomMessage != null)
        if (p1 != null) {
            val nudge = p1.bottomMessage
            if (nudge != null) {
                val callee2 = activity
                binding.textTitle.text = nudge.title
                val imageUrl = nudge.imageURL
                // A null or blank image URL skips loading, so imageView keeps whatever image it
                // had before.
                if (imageUrl != null && !imageUrl.isBlank()) {
                    Glide.with(callee2).load(nudge.imageURL).into(binding.imageView)
                }
            }
        }
        // The first four radius values are 20 dp and the last four 0 dp, all converted to pixels
        // before being passed on.
        binding.containerGroup.setRoundedBackground(
            color = Color.parseColor("#FFFFFF"),
            cornerRadius = floatArrayOf(
                dpFloatToPx(20.0F),
                dpFloatToPx(20.0F),
                dpFloatToPx(20.0F),
                dpFloatToPx(20.0F),
                dpFloatToPx(0.0F),
                dpFloatToPx(0.0F),
                dpFloatToPx(0.0F),
                dpFloatToPx(0.0F)
            ),
            strokeColor = Color.parseColor("#F2F4F7"),
            strokeWidth = dpIntToPxInt(1)
        )
    }

    private fun binding(callee: HpUploadDetailsActivity): AbstractDocumentShareBinding {
        return callee.binding
    }
}
