/*
 * Passes the picker config's image click action, which may be null, to the interaction tracker. It
 * dismisses the sheet only when the tracker reports the action as handled.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class PhotoPickerConfirmClickListener(private val sheet: PhotoPickerBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        val handled: Boolean = with(sheet) {
            val interactionTracker = sheet.interactionTracker
            interactionTracker.handleClickAction(pickerConfig.value?.imageConfig?.clickAction)
        }
        if (handled) sheet.dismissAllowingStateLoss()
    }
}
