/*
 * Handles a tap on one role row: it unchecks every row in the CTA container and hides each row's
 * warning, then checks the tapped row and passes its role warning to setTextOrHide. Finally it
 * asks the fragment to re-check whether the form can be submitted.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.application.services.partner.databinding.UserRoleBinding
import com.application.services.partner.screens.contactdetailszfb.data.InviteRole
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class AddUserRadioClickHandler(
    val fragment: AddUserFragment,
    val view: UserRoleBinding,
    val data: InviteRole?,
) : (View, View) -> Unit {
    override fun invoke(clickedView: View, it: View) {
        // Clear the selection and warning of every role row before selecting this one
        fragment.binding?.ctaContainer?.let { parentLinearLayout ->
            for (currentView in parentLinearLayout.children) {
                val binding = UserRoleBinding.bind(currentView)
                (binding.roleRadioButton as SushiRadioButton).isChecked = false
                binding.tvWarning.visibility = View.GONE
            }
        }
        (view.roleRadioButton as SushiRadioButton).isChecked = true
        (view.tvWarning as TextView).setTextOrHide(data?.warning)
        // This runs last so the check sees the new selection along with the current phone and name
        // text.
        fragment.updateSubmissionState(fragment.binding?.phoneInput?.text?.toString(), fragment.binding?.nameInput?.text?.toString())
    }
}
