/*
 * Maps the checked reject-reason radio button to the sheet's next state and enables or disables
 * its action button.
 */
package com.application.services.partner.order.ui.fragments

import android.widget.RadioGroup
import com.application.services.partner.order.databinding.FooterHeaderListBinding
import com.application.services.uikit.customviews.ZButton

class RejectReasonCheckedListener2(
    private val fragment: RejectBottomSheetFragment,
    private val binding: FooterHeaderListBinding
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, id: Int): Unit = fragment.run {
        // The checked id is used directly as the key into reasons, so button ids must match those
        // keys.
        selectedReasonIndex = id

        val checkedId = reasons[id]?.id

        // The cast throws if actionView is not a ZButton.
        val button = this@RejectReasonCheckedListener2.binding.actionView as ZButton
        // Reason id 1 leads to marking items, 12 to time selection; a missing reason or null id
        // disables the button; any other id allows plain rejection.
        when (checkedId) {
            1 -> {
                button.isEnabled = true
                state = RejectState.STATE_MARK_ITEMS
            }
            12 -> {
                button.isEnabled = true
                state = RejectState.STATE_TURN_ON_TIME_SELECTION
            }
            null -> {
                button.isEnabled = false
                state = RejectState.STATE_REJECT_ORDER
            }
            else -> {
                button.isEnabled = true
                state = RejectState.STATE_REJECT_ORDER
            }
        }
    }
}
