/*
 * Binds an optional CTA to the fragment's action button: a CTA sets the container and button
 * visible and copies its text, colours and corner radius, while null only changes the container.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import android.graphics.Color
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.zomato.ui.atomiclib.utils.dpToPx

internal class CtaButtonBinder(private val fragment: HPItemScheduleFragment) :
    (CTA?) -> Unit {
    override fun invoke(cta: CTA?) {
        fragment.binding.apply {
            cta?.run {
                buttonContainer.visibility = true.toVisibility()
                actionButton.visibility = true.toVisibility()
                actionButton.text = text
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // textColor and bgColor must be valid colour strings.
                actionButton.setTextColor(Color.parseColor(textColor))
                actionButton.setBackgroundColor(Color.parseColor(bgColor))
                // A missing radius gives 0; otherwise the dp value goes through dpToPx and is
                // truncated to Int.
                actionButton.cornerRadius = cornerRadius?.dpToPx()?.toInt() ?: 0
            } ?: run {
                // The action button's own visibility is not touched on this path.
                buttonContainer.visibility = false.toVisibility()
            }
        }
    }
}
