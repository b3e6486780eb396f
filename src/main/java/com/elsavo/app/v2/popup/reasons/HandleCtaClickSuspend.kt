/*
 * Submits the selected reason widget and reports the outcome through toastData or popupData. It
 * sets isLoading to true first, and back to false at each early return and at the normal end.
 */
package com.elsavo.app.v2.popup.reasons

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.InformationPopupPOJO
import com.elsavo.app.v2.widgets.hpreasonwidget.HPReasonWidgetConfig

internal suspend fun HPReasonsVM.handleCtaClickSuspend() {
    isLoading.setValue(true)
    val selectedIndex = widgets
        .indexOfFirst { it is HPReasonWidgetConfig && it.isSelected == true }
    if (selectedIndex == -1) {
        isLoading.setValue(false)
        return
    }
    val selectedWidget = widgets[selectedIndex] as HPReasonWidgetConfig
    if (selectedWidget.reason.commentRequired == true) {
        // A null comment counts as length 0, so when a comment is required a 9-character comment
        // is rejected and a 10-character one passes.
        if (selectedWidget.commentStr == null || (selectedWidget.commentStr?.length
                ?: 0) < 10
        ) {
            toastData.setValue(HPToastPOJO("Please enter minimum 10 characters"))
            isLoading.setValue(false)
            return
        }
    }
    val response = submitReason(
        selectedWidget
    )

    // An error shows a message only if it carries a toast, and success data is cast to
    // InformationPopupPOJO.
    if (response.error != null) {
        response.error?.error?.toastPOJO?.let { toastData.setValue(it) }
    } else {
        (response.data as InformationPopupPOJO?)?.response?.let { popupData.setValue(it) }
    }
    isLoading.setValue(false)
}
