/*
 * Shows a DialogData through its showDialog extension, with the positive button wired to reload
 * the screen's data.
 */
package com.application.services.partner.support.screens.resoffline

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

/**
 * Shows the given dialog, if any; its primary action runs [ResOfflineRefreshHandler].
 */
internal class ResOfflineDialogHandler(
    private val fragment: ResOfflineFragment
) : (DialogData?) -> Unit {
    override fun invoke(data: DialogData?) {
        // A null value shows nothing and leaves the screen as it is.
        data?.showDialog(
            context = fragment.requireContext(),
            onPositiveButtonClick = ResOfflineRefreshHandler(fragment)
        )
    }
}
