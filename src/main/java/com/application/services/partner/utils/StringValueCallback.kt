/*
 * Two-string callback that ignores the first argument and passes the second to onValueSelected.
 */
package com.application.services.partner.utils

class StringValueCallback(val listener: ClickActionHandler.ValueSelectionListener?) :
    Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        listener?.onValueSelected(p2)
    }
}
