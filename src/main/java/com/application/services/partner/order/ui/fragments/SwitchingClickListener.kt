/*
 * Click listener serving two cases chosen by kind, with target and payload cast to the types that
 * kind expects. Kind 0 restarts a pulse on the offline icon with haptic feedback. Any other kind
 * forwards a rider radio-button tap to the renderer's interaction. A wrong pairing of kind and
 * objects throws ClassCastException.
 */
package com.application.services.partner.order.ui.fragments

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.services.partner.databinding.PosDetailsBinding
import com.application.services.partner.order.ui.viewrenderers.AssignRiderVR
import com.application.services.partner.ui.viewrenderers.DeliveryStaffListRVData
import com.application.services.uikit.animations.ViewAnimations
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class SwitchingClickListener(private val kind: Int, private val target: Any, private val payload: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as PosPlaceHolderOrderFragment
                val binding = payload as PosDetailsBinding
                // The old animator is cancelled before it is replaced, so a previous pulse does
                // not keep running beside the new one.
                fragment.bellAnimator?.cancel()
                fragment.bellAnimator = ViewAnimations.pulse(binding.offlineIcon as SushiIconTextView)
                fragment.bellAnimator?.start()
                binding.toggleContainer.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, 2)
            }

            else -> {
                val holder = target as ViewBindingViewHolder<*>
                val box = payload as AssignRiderVR
                val radioButton = view as SushiRadioButton
                val isChecked = radioButton.isChecked
                // Items that are not DeliveryStaffListRVData make the safe cast yield null and are
                // ignored.
                val itemData = holder.item as? DeliveryStaffListRVData
                if (itemData != null) {
                    // True only when the item's flag equals false, so an already selected item
                    // yields false.
                    val isSelected = itemData.isSelected == false
                    // Forwarded only when the item was unselected, the button is now checked and
                    // it reports a pressed state. For example, tapping an already selected row
                    // sends nothing.
                    if (isSelected && isChecked && radioButton.isPressed) box.interaction?.onItemClicked(
                        holder.item as ListItem,
                        holder.adapterPosition
                    )
                }
            }
        }
    }
}
