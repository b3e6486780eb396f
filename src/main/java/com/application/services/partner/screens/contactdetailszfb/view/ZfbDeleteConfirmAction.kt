/*
 * Confirms a delete from the edit-contact screen by launching deleteUserCoroutine in the view
 * model's scope, then logs a confirm event with the edit-screen source.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.screens.contactdetailszfb.viewmodel.deleteUserCoroutine
import kotlinx.coroutines.launch
import com.application.services.partner.utils.PartnerSettings

class ZfbDeleteConfirmAction(private val fragment: ZFBEditContactDetailsFragment): (Int) -> Unit {
    override fun invoke(p1: Int) {
        // A null type or id is sent as an empty string and the third argument is null. Without a
        // view model nothing launches, yet the event still logs.
        fragment.viewModel?.let { vm -> vm.viewModelScope.launch { vm.deleteUserCoroutine(vm.userData?.contactType ?: "", vm.userData?.getId() ?: "", null) } }
        AnalyticsEvent("contact_details_delete_confirm", arrayOf("source_edit_contact_details", PartnerSettings.getPartnerId(), fragment.viewModel?.userData?.contactType)).track()
    }
}
