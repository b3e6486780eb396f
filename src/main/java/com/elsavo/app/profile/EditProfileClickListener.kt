/*
 * Handles edit-profile clicks: type 0 saves profile info, and any other type runs the CTA action
 * from the signed-in user's PAN details.
 */
package com.elsavo.app.profile

import android.view.View

class EditProfileClickListener(
    private val type: Int,
    private val fragment: HPEditProfileFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.viewModel.saveProfileInfo(saveProfile = true)
            else -> fragment.viewModel.apply {
                // If any link in this chain is null, the click does nothing.
                signedInUser?.account?.panDetails?.cta?.action?.let {
                    handleCtaAction(it)
                }
            }
        }
    }
}
