/*
 * Callback that dismisses the popup held in a shared mutable reference, read at call time, then
 * finishes the popup activity.
 */
package com.elsavo.app.v2.popup

import com.elsavo.app.hpuikit.HPBasePopup
import kotlin.jvm.internal.Ref

class DismissPopupAndCloseAction(
    private val popupRef: Ref.ObjectRef<HPBasePopup?>,
    private val activity: HPBasePopupActivity
) : () -> Unit {
    override fun invoke() {
         popupRef.element?.dismiss()
             HPBasePopupActivity.finishPopup(activity)
    }
}
