/*
 * Restyles the map screen's bottom area from a serviceability result. One enableNextFlow check
 * picks a message, an accent colour and whether the action button is enabled. The remaining views
 * get fixed text and rounded backgrounds. Every call makes the action row and thumbnail visible
 * again.
 */
package com.elsavo.app.v2.locationaccuracy

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.setCornerRadiusBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.Serviceable
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.zomato.ui.atomiclib.utils.ViewUtils2.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackground

class ServiceabilityUiUpdater(private val activity: HpMapLocationActivity)
    : (Serviceable?) -> Unit {
    override fun invoke(serviceable: Serviceable?) {
        // A null result, or a null or false enableNextFlow, takes the "do not deliver" branch, the
        // same as an explicit false.
        val text = if (serviceable?.enableNextFlow == true)
            "Your order will be delivered here"
        else
            "We do not deliver to this area yet"

        // This uses the same test as the text, so the message and colour always agree: indigo when
        // serviceable, dark red otherwise.
        val color = if (serviceable?.enableNextFlow == true)
            R.color.sushi_indigo_500
        else
            R.color.sushi_red_700

        with(activity.binding) {
            actionRow.visibility = true.toVisibility()
            thumbnail.visibility = true.toVisibility()

            val backgroundColor = ContextCompat.getColor(activity, color)
            setRoundedBackground(100f.dpFloatToPx, 100f.dpFloatToPx, backgroundColor, actionRow)

            // SRC_IN keeps the icon's shape but paints it entirely in the accent colour used for
            // the action row.
            thumbnail.setColorFilter(ContextCompat.getColor(thumbnail.context, color), PorterDuff.Mode.SRC_IN)

            // The button can proceed only when the area is serviceable, matching the message
            // shown.
            actionButton.isEnabled = serviceable?.enableNextFlow == true
            leadingIcon.setText(text)

            trailingIcon.setText("Move pin to adjust exact location")
            // Only the bottom corners are rounded
            setBackgroundWithRadii(
                bottomBar,
                ContextCompat.getColor(activity, R.color.white),
                floatArrayOf(
                    0f, 0f, 0f, 0f,
                    40f.dpFloatToPx, 40f.dpFloatToPx, 40f.dpFloatToPx, 40f.dpFloatToPx
                )
            )

            // The tag and chip row backgrounds do not depend on serviceability; they are reapplied
            // on each call.
            tagRow.setCornerRadiusBackground(
                ContextCompat.getColor(activity, R.color.color_transparent),
                24f.dpFloatToPx,
                ContextCompat.getColor(activity, R.color.bg_color_type14),
                1f.dpFloatToPxInt
            )

            chipRow.setCornerRadiusBackground(
                ContextCompat.getColor(activity, R.color.sushi_white),
                40f.dpFloatToPx,
                ContextCompat.getColor(activity, R.color.sushi_red_500),
                1f.dpFloatToPxInt
            )

        }
    }

}
