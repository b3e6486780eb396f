/*
 * Dismiss callback that acts only while the sheet is added and its activity is neither finishing
 * nor destroyed; otherwise it does nothing.
 */
package com.zomato.android.zcommons.genericbottomsheet


class SafeDismissAction(val sheet: BaseGenericBottomSheet?) : Function0<Unit> {
    override fun invoke() {
        sheet?.let { bottomSheet ->
            (if (bottomSheet.isAdded) bottomSheet else null)
                ?.activity
                ?.takeUnless { it.isFinishing }
                ?.takeUnless { it.isDestroyed }
                ?.let { bottomSheet.dismissSafely(null) }
        }
    }
}
