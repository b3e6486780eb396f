/*
 * Shows the dialog that a DialogData describes, using the fragment's context. Null data does
 * nothing.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog

internal class DialogDataAction(
    private val fragment: InventoryViewFragment
) : (DialogData?) -> Unit {
    override fun invoke(dialogData: DialogData?) {
        // requireContext throws when the fragment is detached, so this must run while it is
        // attached.
        dialogData?.run { showDialog(fragment.requireContext()) }
    }
}
