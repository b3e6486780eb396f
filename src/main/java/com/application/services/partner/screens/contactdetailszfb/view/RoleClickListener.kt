package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View
import androidx.core.view.children
import com.application.services.partner.databinding.ViewSelectUserRoleBinding
import com.application.services.partner.screens.contactdetailszfb.data.InviteRole

/**
 * A role row tap on the invite screen (the view_select_user_role rows the invite config observer
 * adds to llRolesContainer): only this row stays checked and its role becomes the invite's role.
 */
class RoleClickListener(
    val fragment: AddUserFragment,
    val view: ViewSelectUserRoleBinding,
    val data: InviteRole?,
) : (View, View) -> Unit {
    override fun invoke(clickedView: View, it: View) {
        fragment.binding?.llRolesContainer?.let { container ->
            for (row in container.children) {
                ViewSelectUserRoleBinding.bind(row).btnRadio.isChecked = false
            }
        }
        view.btnRadio.isChecked = true
        fragment.viewModel?.inviteConfig = data
    }
}
