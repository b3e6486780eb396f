/*
 * Dismisses the popup held in the shared reference, if one is set, then finishes the activity
 * through HPBasePopupActivity.finishActivity.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.hpuikit.HPBasePopup
import kotlin.jvm.internal.Ref

internal class PopupDismissAndFinishAction(
    private val popupRef: Ref.ObjectRef<HPBasePopup?>,
    private val activity: HPBasePopupActivity
) : () -> Unit {
    override fun invoke() {
        popupRef.element?.dismiss()
        HPBasePopupActivity.finishActivity(activity)
    }
}
