/*
 * Reacts to a yes/no answer in the address popup; the answer only decides whether the details
 * input group shows, while the card and font styling is the same either way.
 */
package com.elsavo.app.v2.locationaccuracy

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.hpuikit.utilities.hideKeyboard
import com.elsavo.app.hpuikit.utilities.toVisibility

/** Resets both option cards, restores the regular font, toggles the details group and hides the keyboard. */
class PopupCardStyler(private val popup: HPLocationAddressPopup) : (Boolean) -> Unit {
    override fun invoke(isYes: Boolean) {
        with(popup.binding) {
            val yesCard = yesMcv
            val noCard = noMcv

            fun restyleSelectable(
                selectedCard: MaterialCardView,
                unselectedCard: MaterialCardView,
            ) {
                // Both cards receive the same white fill and grey stroke, so after this call
                // neither card looks selected.
                selectedCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                selectedCard.setStrokeColor(Color.parseColor("#E0E4EB"))

                unselectedCard.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                unselectedCard.setStrokeColor(Color.parseColor("#E0E4EB"))
            }

            restyleSelectable(yesCard, noCard)

            // Fonts are swapped only while the popup has a context; with none, the labels keep
            // their current typeface.
            popup.context?.let { context ->
                yesHitv.setTypeface(ResourcesCompat.getFont(context, R.font.ginger_regular))
                noHitv.setTypeface(ResourcesCompat.getFont(context, R.font.ginger_regular))
            }

            inputParent.visibility = isYes.toVisibility()

            root.hideKeyboard()
        }
    }
}
