/*
 * Shows the given dialog data using the fragment's context, and does nothing for null.
 * requireContext throws if the fragment is not attached.
 */
package com.application.services.partner.menu.addons

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

class ShowDialogAction(private val fragment: MenuAddOnsOOSDetailsFragment) : (DialogData?) -> Unit {

    override fun invoke(dialogData: DialogData?) {
        dialogData?.showDialog(fragment.requireContext())
    }
}
