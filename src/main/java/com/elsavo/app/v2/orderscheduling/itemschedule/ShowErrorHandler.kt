/*
 * Forwards any error, null included, to the fragment's showError without further handling.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.v2.utilities.HPError

internal class ShowErrorHandler(private val fragment: HPItemScheduleFragment) :
    (HPError?) -> Unit {
    override fun invoke(hpError: HPError?) {
        fragment.showError(hpError)
    }
}
