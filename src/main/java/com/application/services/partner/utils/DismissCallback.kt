/*
 * Two-string callback that ignores both arguments and tells the listener, if any, that the
 * selection was dismissed.
 */
package com.application.services.partner.utils

class DismissCallback(val listener: ClickActionHandler.ValueSelectionListener?) :
    Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        listener?.onSelectionDismissed()
    }

}
