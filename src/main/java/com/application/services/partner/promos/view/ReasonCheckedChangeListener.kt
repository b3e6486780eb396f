/*
 * Updates the reasons form when a radio option is picked. It shows or hides the recommendation
 * message and the free-text field from the chosen reason, and enables submit unless that reason
 * needs user input.
 */
package com.application.services.partner.promos.view

import android.view.View
import android.widget.RadioGroup
import com.application.services.partner.promos.databinding.FragmentReasonsBinding
import com.application.services.partner.promos.models.network.deliverypromos.Reason

class ReasonCheckedChangeListener(private val reasons: List<Reason>?, private val binding: FragmentReasonsBinding) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val binding = this.binding
        val reasons = this.reasons
        // The checked ID is used directly as a list index, so each radio button's ID must match
        // its reason's position. An out-of-range ID gives null.
        var action = reasons?.getOrNull(checkedId)?.action
        val bottomMessage = binding.tvBottomMsg
        var recommendation = reasons?.getOrNull(checkedId)?.recommendation
        // A blank recommendation counts as absent and hides the message.
        if (recommendation != null) {
            if (recommendation.isBlank()) {
                recommendation = null
            }
            if (recommendation != null) {
                bottomMessage.text = recommendation
                bottomMessage.setVisibility(View.VISIBLE)
            } else {
                bottomMessage.setVisibility(View.GONE)
            }
        } else {
            bottomMessage.setVisibility(View.GONE)
        }
        val otherReasonField = binding.etOtherReason
        if (action != null) {
            if (action.isBlank() == true) {
                action = null
            }
            if (action != null) {
                // Both actions are compared ignoring case. Any non-blank action other than
                // TAKE_USER_INPUT clears and hides the free-text field.
                if (action.equals("TAKE_USER_INPUT", true)) {
                    otherReasonField.setVisibility(View.VISIBLE)
                } else {
                    otherReasonField.getEditText().setText("")
                    otherReasonField.setVisibility(View.GONE)
                }
                // This overrides the recommendation step: any non-blank action other than
                // NOTIFY_USER hides the message even when a recommendation was shown. With no
                // action, the recommendation step decides alone.
                if (action.equals("NOTIFY_USER", true)) {
                    bottomMessage.setVisibility(View.VISIBLE)
                } else {
                    bottomMessage.setVisibility(View.GONE)
                }
            } else {
                otherReasonField.setVisibility(View.GONE)
            }
        } else {
            otherReasonField.setVisibility(View.GONE)
        }
        // True xor x equals not x, so submit is disabled only when the action is TAKE_USER_INPUT.
        // For example, "take_user_input" disables it, while a null action enables it.
        this.binding.submitButton.setEnabled(true xor "TAKE_USER_INPUT".equals(action, true))
        return
    }
}
