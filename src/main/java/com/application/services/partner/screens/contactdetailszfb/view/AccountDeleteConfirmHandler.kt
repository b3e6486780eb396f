package com.application.services.partner.screens.contactdetailszfb.view

import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.viewmodel.deleteZomatoAccountInitCoroutine
import com.application.services.uikit.customviews.MaterialDialog

/**
 * The account deletion was confirmed: the dialog closes and the deletion's verification starts;
 * its state is shown by the screen's SFA observer, which opens the verification screen.
 */
class AccountDeleteConfirmHandler(
    private val fragment: ZFBEditContactDetailsFragment,
    private val dialog: MaterialDialog
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        dialog.dismiss()
        val viewModel = fragment.viewModel ?: return
        val observer = SfaStateObserver(fragment)
        liveData<Resource<Any>> { viewModel.deleteZomatoAccountInitCoroutine(this) }
            .observe(fragment.viewLifecycleOwner) { resource ->
                @Suppress("UNCHECKED_CAST")
                observer(resource as Resource<InitiateSFAResponse>)
            }
    }
}
