package com.application.services.partner.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.utils.showLongToast

/**
 * The generic bottom sheet's network state (null when connected): on a connection error the
 * loader is hidden and the no-internet message is shown.
 */
class GenericSheetErrorHandler(
    private val fragment: GenericBottomSheetFragment
) : (Int?) -> Unit {

    override fun invoke(state: Int?) {
        if (state == null) return
        fragment.bottomSheetBinding?.pbLoader?.isVisible = false
        fragment.context?.showLongToast(fragment.getString(R.string.app_no_internet_message))
    }
}
