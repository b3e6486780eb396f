/*
 * No-argument callback that dismisses the complaint renderer's popup window when one is set.
 */
package com.application.services.partner.order.ui.viewrenderers

import kotlin.jvm.internal.Lambda

class PopupDismissAction(private val holder: ComplaintItemVR) : Lambda<Unit>(0), Function0<Unit>{

    override fun invoke() {
        holder.popupWindow?.dismiss()
    }

}
