/*
 * Shows the dialog described by each non-null DialogData it receives, using the fragment's context
 * and the fragment itself, with actions routed to a RemoveTagResultListener for the same fragment.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.utils.AppContextHolder
import kotlin.jvm.internal.Lambda

/**
 * Shows the dialog described by the received DialogData on the edit catalogue screen.
 */
class EditCatalogueDialogHandler(val fragment: EditCatalogueFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val dialogData = value as DialogData?
        if (dialogData != null) {
            // requireContext throws when the fragment is not attached to a context; the icon size
            // is read in pixels from a dimension resource.
            dialogData.showDialog(
                fragment.requireContext(),
                fragment,
                onAction = RemoveTagResultListener(fragment),
                iconSize = AppContextHolder.mContext.getResources().getDimensionPixelSize(R.dimen.dialog_icon_bg_size)
            )
        }
    }
}
