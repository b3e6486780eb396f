package com.application.services.partner.screens.accountmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.ui.customviews.AccountManagerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet with the outlet's account manager card (name, number and emails, as AccountManagerView
 * reads them from the stored restaurant).
 */
class AccountManagerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AccountManagerView(requireContext()).apply {
        shouldShowHeading = true
    }
}
